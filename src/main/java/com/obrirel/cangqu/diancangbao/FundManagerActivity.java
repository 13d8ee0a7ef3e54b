/*
 * Shows an account's asset figures and starts recharge or withdraw requests. The figures come from
 * a CqInvestmentAssetVO passed in the intent under the key AssetVo. onCreate reads it before
 * initViews, which finds the views, wires the back, recharge and withdraw listeners and then calls
 * bindData. Withdraw calls PaymentService.getToReallyInfo and recharge calls getRechargeInfo, each
 * with a callback built on this activity, after setting the message of the inherited loading
 * dialog.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentAssetVO;
import com.obrirel.cangqu.protocol.service.PaymentService;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

public class FundManagerActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView totalAssetView, pendingPrincipalView, availableBalanceView, pendingIncomeView, totalIncomeView, totalRechargeView,
            rechargeButton, withdrawButton;
    private CqInvestmentAssetVO asset;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.fund_manager_title_bar);
        totalAssetView = (TextView) findViewById(R.id.total_asset_amount);
        pendingPrincipalView = (TextView) findViewById(R.id.pending_principal_amount);
        availableBalanceView = (TextView) findViewById(R.id.available_balance_amount);
        pendingIncomeView = (TextView) findViewById(R.id.pending_income_amount);
        totalIncomeView = (TextView) findViewById(R.id.total_income_amount);
        totalRechargeView = (TextView) findViewById(R.id.total_recharge_amount);
        rechargeButton = (TextView) findViewById(R.id.recharge_button);
        withdrawButton = (TextView) findViewById(R.id.withdraw_button);

        titleBar.getLeftButton().setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);

        bindData();
    }

    /**
     * With no AssetVo extra, asset is null and every figure keeps the text it has in the layout.
     */
    private void bindData() {
        if (asset != null) {
            totalAssetView.setText(asset.getTotalAsset());
            pendingPrincipalView.setText(asset.getPendingPrincipal());
            availableBalanceView.setText(asset.getAvailableBalance());
            pendingIncomeView.setText(asset.getPendingIncome());
            totalIncomeView.setText(asset.getTotalIncome());
            totalRechargeView.setText(asset.getTotalRecharge());
        }
    }

    /**
     * Only the dialog message is set here; the request goes to getToReallyInfo with a
     * WithdrawCallback holding this activity.
     */
    private void loadRealInfo() {
        loadingDialog.setMessage("数据请求中...");
        ProtocolManager.getInstance().getService(PaymentService.class).getToReallyInfo(new WithdrawCallback(this));
    }

    /**
     * Same pattern as loadRealInfo, but it calls getRechargeInfo with a RechargeCallback.
     */
    private void loadRechargeInfo() {
        loadingDialog.setMessage("数据请求中...");
        ProtocolManager.getInstance().getService(PaymentService.class).getRechargeInfo(new RechargeCallback(this));
    }

    /**
     * Shows a timed dialog with the fail icon and a message saying the request failed and asking
     * the user to retry.
     */
    final void showLoadError() {
        RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_fail, "数据请求失败，请重试！", 2000, true, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.withdraw_button:
                loadRealInfo();
                break;
            case R.id.recharge_button:
                loadRechargeInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_manager);
        // getSerializableExtra returns null when the key is absent, and bindData tolerates that.
        // This line must run before initViews, because initViews binds the data.
        asset = (CqInvestmentAssetVO) getIntent().getSerializableExtra("AssetVo");
        initViews();
    }

}
