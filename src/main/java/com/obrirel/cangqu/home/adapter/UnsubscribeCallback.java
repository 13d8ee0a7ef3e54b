/*
 * Handles the server reply to an unsubscribe request started by LabelListAdapter.unsubscribe,
 * which has already switched the button to the unsubscribed look.
 */
package com.obrirel.cangqu.home.adapter;

import android.widget.Button;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnsubscribeCallback implements Callback<SimpleResp> {

    final LabelListAdapter adapter;
    final CqLabelVO label;
    final Button button;

    UnsubscribeCallback(LabelListAdapter adapter, CqLabelVO label, Button button) {
        this.adapter = adapter;
        this.label = label;
        this.button = button;
    }

    @Override
    public void success(SimpleResp simpleResp, Response response) {
        handleResult(simpleResp,response);
    }

    public void handleResult(SimpleResp simpleResp, Response response) {
        // Only a non-null response with resultCode 0 clears the label's subscribed flag; any other
        // reply leaves the flag set.
        if (null != simpleResp && simpleResp.resultCode == 0) {
            label.setIsSubscribed(false);
        }

    }

    @Override
    public void failure(RetrofitError error) {
        // 取消订阅失败，恢复
        button.setText("已订阅");
        // Restores the subscribed look; the label flag was not changed, so it still reads
        // subscribed.
        button.setBackgroundResource(R.drawable.label_followed_bg);
    }
}
