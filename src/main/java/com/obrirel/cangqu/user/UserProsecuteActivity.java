/*
 * Lets the user report a publish, a user or a comment. The launching intent's extras set the
 * report type and target, a ReportController loads the reason list and supplies its adapter, and
 * the submit button sends the selected reason index through the controller call for that type.
 * readExtras runs first in initViews so the target is known before any click.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.user.adapter.ReportReasonAdapter;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.AutoHeightListView;

public class UserProsecuteActivity extends CangquBaseActivity implements View.OnClickListener {

    private ImageView backButton;

    private TextView submitButton;
    private AutoHeightListView reasonList;
    private ReportController presenter;

    // 数据
    private int reportType;
    private CqPublishVOV2 publishDetail;
    private String targetId;


    // ================================================================================
    // 初始化
    // ================================================================================

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        reportType = extras.getInt("reportType");
        publishDetail = (CqPublishVOV2) extras.getSerializable("publishDetail");
        //根据不同的type来获取参数
        if (reportType == 1945
                || reportType == 1946) {
            targetId = extras.getString("commentId");
        } else {
            targetId = extras.getString("userId");
        }
    }

    private void initViews() {
        readExtras();

        backButton = (ImageView) findViewById(R.id.prosecuteBackBtn);
        // The controller is built and asked for reasons before the list is bound, because the list
        // takes the controller's adapter field.
        presenter = new ReportController(this);
        presenter.loadReportReasons();
        submitButton = (TextView) findViewById(R.id.prosecuteSubmitBtn);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        reasonList = (AutoHeightListView) findViewById(R.id.reportReasonListView);
        reasonList.setAdapter(presenter.adapter);
    }

    // ================================================================================
    // consume the events
    // ================================================================================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prosecuteBackBtn:
                finish();
                break;
            case R.id.prosecuteSubmitBtn:
                // The reason adapter tracks the chosen row. A position of -1 means none is chosen,
                // so the method stops with a toast before any request.
                int position = ((ReportReasonAdapter) reasonList.getAdapter()).getSelectedPosition();
                if (position == -1) {
                    Utils.showToast(CangquApplication.getAppContext(), "请选择举报理由！");
                    return;
                }
                //进度dialog
                loadingDialog.setMessage(getString(R.string.app_tips_submitting));
                // The reason is sent as its list position. Type 1943 reports the publish by the
                // numeric id in publishDetail, 1944 reports a user, and 1945 and 1946 report
                // comments by targetId; each call is given loadingDialog.
                if (reportType == 1943) {
                    presenter.reportPublish2(publishDetail.getPublishId().intValue(), position, loadingDialog);
                } else if (reportType == 1944) {
                    presenter.reportUser2(targetId, position, loadingDialog);
                } else if (reportType == 1945) {
                    presenter.reportOtherComment2(targetId, position, loadingDialog);
                } else if (reportType == 1946) {
                    presenter.reportAnswerComment2(targetId, position, loadingDialog);
                }
                break;
        }
    }

    // ================================================================================
    // 生命周期
    // ================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_prosecute);
        initViews();
    }
}
