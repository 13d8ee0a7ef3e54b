/*
 * Handles the server reply to a collect or uncollect request from the answer detail screen, and
 * re-enables the collect button first in every path. On result code 0 it stores the requested
 * state on the answer model and shows a timed success dialog, but only when collecting. Any other
 * outcome, including a null body or a network failure, calls setCollected with the opposite of the
 * requested state.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectCallback implements Callback<CommonResp> {
    final AnswerEntityDetailActivity activity;
    /**
     * True when the request was to collect, false when it was to uncollect.
     */
    final boolean isCollect;

    CollectCallback(AnswerEntityDetailActivity activity, boolean isCollect) {
        this.activity = activity;
        this.isCollect = isCollect;
    }

    @Override
    public void success(CommonResp result, Response response) {
        activity.collectButton.setEnabled(true);
        if (result != null)
            if (result.resultCode == 0) {
                // Success only records the state on the answer model and does not call
                // setCollected.
                activity.answer.setIsCollectedBool(isCollect);
                if (isCollect)
                    RegionPickerDialogs.showTimedDialog(activity,
                            R.drawable.ic_dialog_ok, "收藏成功", 1500, true,
                            null);
            } else
                activity.setCollected(!isCollect);
        else
            activity.setCollected(!isCollect);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.collectButton.setEnabled(true);
        activity.setCollected(!isCollect);
    }
}
