/*
 * Shows the user's asset totals, refreshes on swipe, and links to the fund, trade, investment,
 * bank-card and security screens. Data arrives asynchronously: the asset, recharge and withdrawal
 * requests hand this activity to callback objects in the same package. Those callbacks can reach
 * the package-visible fields assetVo and cardVo and the package-visible final methods. assetVo
 * acts as the loaded flag: onResume schedules a refresh only while it is null, and the
 * safe-setting entry proceeds only once it holds a phone number. The three totals can be filled
 * from assetVo or from the session User.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentAssetVO;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentCardBindVO;
import com.obrirel.cangqu.protocol.service.AssetService;
import com.obrirel.cangqu.protocol.service.PaymentService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

public class MyAssetCenterActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private TitleBar titleBar;
    private LinearLayout fundManagerLayout;
    private RelativeLayout bankCardLayout;
    private RelativeLayout dealRecordLayout;
    private RelativeLayout investmentRecordLayout;
    private RelativeLayout rechargeLayout;
    private RelativeLayout toReallyLayout;
    private RelativeLayout safeSettingLayout;

    private TextView totalAssetText;
    private TextView availableBalanceText;
    private TextView totalIncomeText;

    /**
     * Null until something assigns it; onResume, showAssetFromVo, saveUserAsset and the
     * fund-manager and safe-setting clicks all depend on its state.
     */
    CqInvestmentAssetVO assetVo;
    /**
     * Nothing in this class assigns it; it is forwarded as the "CardVO" extra when the bank-card
     * row is tapped.
     */
    CqInvestmentCardBindVO cardVo;

    SwipeRefreshLayout refreshLayout;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);

        totalAssetText = (TextView) findViewById(R.id.total_asset_text);
        availableBalanceText = (TextView) findViewById(R.id.available_balance_text);
        totalIncomeText = (TextView) findViewById(R.id.total_income_text);

        fundManagerLayout = (LinearLayout) findViewById(R.id.fund_manager_layout);
        rechargeLayout = (RelativeLayout) findViewById(R.id.recharge_layout);
        toReallyLayout = (RelativeLayout) findViewById(R.id.to_really_layout);
        bankCardLayout = (RelativeLayout) findViewById(R.id.bank_card_layout);
        investmentRecordLayout = (RelativeLayout) findViewById(R.id.investment_record_layout);
        safeSettingLayout = (RelativeLayout) findViewById(R.id.safe_setting_layout);
        dealRecordLayout = (RelativeLayout) findViewById(R.id.deal_record_layout);

        refreshLayout.setOnRefreshListener(this);

        dealRecordLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        toReallyLayout.setOnClickListener(this);
        fundManagerLayout.setOnClickListener(this);
        investmentRecordLayout.setOnClickListener(this);
        safeSettingLayout.setOnClickListener(this);

        titleBar.getLeftButton().setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
    }

    /**
     * Fetches asset-center data through the AssetService obtained from ProtocolManager; the
     * AssetCenterCallback is given this activity so the result can reach it.
     */
    final void requestAssetCenter() {
        AssetService service = ProtocolManager.getInstance().getService(AssetService.class);
        service.getAssetCenter(new AssetCenterCallback(this));
    }

    private void requestRechargeInfo() {
        // Only the message of the inherited loading dialog is set here before the payment request;
        // the AssetRechargeCallback receives this activity.
        loadingDialog.setMessage("数据请求中...");
        PaymentService paymentService = ProtocolManager.getInstance().getService(PaymentService.class);
        paymentService.getRechargeInfo(new AssetRechargeCallback(this));
    }

    private void requestToReallyInfo() {
        loadingDialog.setMessage("数据请求中...");
        PaymentService paymentService = ProtocolManager.getInstance().getService(PaymentService.class);
        paymentService.getToReallyInfo(new AssetWithdrawCallback(this));
    }

    /**
     * 更新用户资产信息改变后保存的资产信息
     **/
    final void saveUserAsset() {
        // Writes assetVo, null or not, into the session's current user and stores that user back
        // with setUser; with no logged-in user nothing is saved.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            user.setUserAsset(assetVo);
            UserSession.getInstance().setUser(user);
        }
    }

    final void showAssetFromVo() {
        // Requires a non-null assetVo. Each value becomes text through concatenation with an empty
        // string, so a total of 1200.5 is shown as "1200.5".
        totalAssetText.setText(assetVo.getTotalAsset() + "");
        availableBalanceText.setText(assetVo.getAvailableBalance() + "");
        totalIncomeText.setText(assetVo.getTotalIncome() + "");
    }

    final void showAssetFromUser() {
        // Fills the same three fields from the session user instead of assetVo, and leaves them
        // unchanged when no user is logged in.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            totalAssetText.setText(user.getTotalAsset() + "");
            availableBalanceText.setText(user.getAvailableBalance() + "");
            totalIncomeText.setText(user.getTotalIncome() + "");
        }
    }

    final void showLoadError() {
        // A two-second timed dialog with the load-failed image, the same call used by the other
        // activities in this package.
        RegionPickerDialogs.showTimedDialog(this, R.drawable.common_image_load_failed, "数据请求失败，请重试！", 2000, true, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_my_asset_center_activity);

        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every window focus change, gained or lost, so each change issues another asset
        // request.
        requestAssetCenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only a resume before any asset data has been stored, such as the first one, triggers a
        // refresh.
        if (assetVo == null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the main thread, so AssetCenterRefreshTask runs there after
        // 100 ms; each swipe or null-data resume posts a new task.
        Handler handler = new Handler();
        handler.postDelayed(new AssetCenterRefreshTask(this), 100);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.deal_record_layout:
                intent = new Intent(this, DealRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.fund_manager_layout:
                intent = new Intent(this, FundManagerActivity.class);
                // assetVo may still be null here and is passed on as is.
                intent.putExtra("AssetVo", assetVo);
                startActivity(intent);
                break;
            case R.id.recharge_layout:
                requestRechargeInfo();
                break;
            case R.id.to_really_layout:
                requestToReallyInfo();
                break;
            case R.id.investment_record_layout:
                intent = new Intent(this, InvestmentRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.safe_setting_layout:
                // Requires loaded asset data carrying a phone number, which travels as the "Phone"
                // extra read by SafeSettingActivity. Otherwise a confirm dialog asks the user to
                // complete the account, and AssetCenterCompleteInfoListener handles the answer.
                if (assetVo != null && assetVo.getPhoneNumber() != null) {
                    intent = new Intent(this, SafeSettingActivity.class);
                    intent.putExtra("Phone", assetVo.getPhoneNumber());
                    startActivity(intent);
                } else {
                    RegionPickerDialogs.showConfirmDialog(this, "您尚未注册资金账户，请完善信息！", new AssetCenterCompleteInfoListener(this));
                }
                break;
            // The title bar's left button carries this id, since initViews registered this
            // listener on it.
            case R.id.title_left_back: {
                finish();
            }
            break;
            case R.id.bank_card_layout:
                intent = new Intent(this, MyBankCardActivity.class);
                // "CardVO" is the key MyBankCardActivity reads in onCreate; a null cardVo makes
                // that screen show its add-card row.
                intent.putExtra("CardVO", cardVo);
                startActivity(intent);
                break;
        }
    }


}
