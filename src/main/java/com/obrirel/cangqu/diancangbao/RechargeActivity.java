/*
 * Shows a loading message on open and posts a RechargeHideLoadingTask with this activity to run on
 * the main thread one second later. The package-visible loading and content containers are looked
 * up before the task is posted, so both are set by the time it runs.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

public class RechargeActivity extends CangquBaseActivity {

    LinearLayout loadingContainer;
    RelativeLayout contentContainer;

    private void initViews() {
        loadingContainer = (LinearLayout) findViewById(R.id.loading_layout);
        contentContainer = (RelativeLayout) findViewById(R.id.content_layout);

        showLoadingThenLoad();
    }

    private void showLoadingThenLoad() {
        loadingDialog.setMessage("加载中...");

        Handler handler = new Handler();
        handler.postDelayed(new RechargeHideLoadingTask(this), 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_recharge_activity);
        initViews();
    }
}
