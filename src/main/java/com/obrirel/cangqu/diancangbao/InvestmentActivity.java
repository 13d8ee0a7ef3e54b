/*
 * Investment form for one project, passed in the intent as a CqInvestmentProjectVO under
 * ProjectVO. initViews shows the project's title, remaining amount, costs, duration and yield, and
 * wires the submit and back buttons. Submit rounds the typed amount up past the next multiple of
 * 100 and sends it with the project id to InvestmentService.investment, with an InvestmentCallback
 * built on this activity.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;
import com.obrirel.cangqu.protocol.service.InvestmentService;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

public class InvestmentActivity extends CangquBaseActivity implements View.OnClickListener {

    private TextView titleView, fundingRemainView, transactionCostsView, durationView, yieldView;
    private Button submitButton;
    private TitleBar titleBar;
    private EditText amountInput;
    private String amount;
    private CqInvestmentProjectVO project;

    //扩大到 大于 且最接近的100倍数
    private void roundUpAmount(String source) {
        int s = Integer.parseInt(source);
        // Always adds a step, so exact multiples go up too: 250 gives 300, 300 gives 400 and 0
        // gives 100. The result is stored in the amount field instead of being returned.
        // Integer.parseInt throws NumberFormatException for text that is not a whole number within
        // int range.
        s = ((s / 100) + 1) * 100;
        amount = s + "";
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.investment_title_bar);
        titleView = (TextView) findViewById(R.id.project_title);
        fundingRemainView = (TextView) findViewById(R.id.funding_remain_project);
        transactionCostsView = (TextView) findViewById(R.id.transaction_costs_project);
        durationView = (TextView) findViewById(R.id.duration_days_project);
        yieldView = (TextView) findViewById(R.id.vannualized_yield_project);
        amountInput = (EditText) findViewById(R.id.amount_input);
        submitButton = (Button) findViewById(R.id.investment_submit_button);
        submitButton.setOnClickListener(this);
        titleBar.getLeftButton().setOnClickListener(this);
        bindData();
    }

    /**
     * Without a project nothing is written and the layout defaults remain. The labels get text
     * prefixes, and the duration and yield get day and percent suffixes.
     */
    private void bindData() {
        if (project != null) {
            titleView.setText(project.getTitle());
            fundingRemainView.setText("可投金额：" + project.getFundingRemain());
            transactionCostsView.setText("交易费用：" + project.getTransactionCosts());
            durationView.setText("理财天数：" + project.getDurationDays() + "天");
            yieldView.setText("预期年化：" + project.getAnnualizedYield() + "%");
        }
    }

    /**
     * Does nothing at all when no project was passed. An empty or whitespace-only entry only shows
     * a toast. Otherwise the rounded value is sent instead of the typed text, and the project id
     * becomes a string by concatenation.
     */
    private void submit() {
        String amountStr = amountInput.getText().toString().trim();
        if (project != null) {
            if (amountStr.equals("")) {
                Utils.showToast(this, "请输入有效金额！");
            } else {
                roundUpAmount(amountStr);
                loadingDialog.setMessage("数据请求中...");
                ProtocolManager.getInstance().getService(InvestmentService.class).investment(project.getProjectId() + "", amount,
                        new InvestmentCallback(this));
            }
        }
    }

    final void showLoadError() {
        RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_fail, "数据请求失败，请重试！", 2000, true, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.investment_submit_button:
                submit();
                break;
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);
        // Read before initViews because bindData, called from there, needs it; it is null when the
        // extra is absent.
        project = (CqInvestmentProjectVO) getIntent().getSerializableExtra("ProjectVO");
        initViews();
    }

}
