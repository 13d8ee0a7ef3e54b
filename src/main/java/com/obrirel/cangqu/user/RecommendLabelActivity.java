/*
 * Lists labels recommended after sign-up and lets the user subscribe to all of them at once or
 * skip straight to the main screen. `onCreate` creates the empty `labels` list before `initViews`,
 * so the adapter is bound to that same list. After that, `loadLabelsAfterReg` asks `LabelsService`
 * for the labels through a callback that holds this activity. Tapping the subscribe button sends
 * every id in `labels` as one string. The back key is swallowed, so this page can only be left
 * through skip.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.user.adapter.RecommendLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private fields let the callbacks and the adapter, which receive this activity, reach the
 * views and the list.
 */
public class RecommendLabelActivity extends CangquBaseActivity implements View.OnClickListener {

    private ListView labelList;
    private Button subscribeButton;
    TextView skipText;
    RecommendLabelAdapter adapter;

    List<CqLabelVO> labels;

    private void initViews() {
        skipText = (TextView) findViewById(R.id.skip);
        subscribeButton = (Button) findViewById(R.id.join_community);
        labelList = (ListView) findViewById(R.id.recommend_label_list);
        // The adapter gets the `labels` instance itself, so `labels` must be assigned before this
        // call, as `onCreate` does.
        adapter = new RecommendLabelAdapter(labels, this);
        labelList.setAdapter(adapter);
        skipText.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        // Skip starts unclickable, and `enableSkip` is the public hook that runs on the UI thread.
        skipText.setClickable(false);
    }

    /**
     * 加载注册后推荐的标签
     */
    private void loadLabelsAfterReg() {
        ProtocolManager protocolManager = ProtocolManager.getInstance();
        LabelsService labelsService = protocolManager.getService(LabelsService.class);
        labelsService.getLabelAfterReg(new RecommendLabelCallback(this));
    }

    /**
     * 全部订阅
     */
    private void subscribeLabels() {
        // This only sets the dialog's message text, so the dialog shows progress text for the
        // subscribe request.
        loadingDialog.setMessage(getString(R.string.loadingPerson));
        ProtocolManager protocolManager = ProtocolManager.getInstance();
        LabelsService labelsService = protocolManager.getService(LabelsService.class);
        labelsService.subscribeAllLabels(buildLabelIds(), new SubscribeAllCallback(this));
    }

    /**
     * Joins every label id with a trailing "#" after each one. For example, ids 3 and 7 give
     * "3#7#", and an empty list gives "".
     */
    private String buildLabelIds() {
        String labelIds = "";
        for (int i = 0; i < labels.size(); i++) {
            labelIds += labels.get(i).getLabelId() + "#";
        }
        return labelIds;
    }

    public void enableSkip() {
        // Callbacks may arrive off the main thread, so view work is posted through
        // `runOnUiThread`.
        runOnUiThread(new EnableLabelRunnable(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                // Finishing after the start removes this page from the back stack, so returning
                // from the main screen does not land here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.join_community:
                subscribeLabels();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_label);
        labels = new ArrayList<>();
        initViews();
        loadLabelsAfterReg();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the base class, so the default back action does not run on
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
