/*
 * Handles the server reply to an answer submitted from AnswerActivity. The success and failure
 * paths both dismiss the activity's loading dialog first and then show a 1500 ms timed dialog.
 * Only a non-null reply with resultCode 0 marks the launching intent and sets RESULT_OK; that
 * success dialog closes through a DialogCloseListener that holds this callback.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AnswerSubmitCallback implements Callback<CommonResp> {
    final AnswerActivity activity;

    AnswerSubmitCallback(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(CommonResp simpleResp, Response response) {
        handleSubmitResult(simpleResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_check, activity.getString(R.string.answer_fail), 1500, true, null);
    }

    public void handleSubmitResult(CommonResp simpleResp, Response response) {
        activity.loadingDialog.dismiss();
        // A null body or any nonzero resultCode falls to the failure dialog, and no activity
        // result is set.
        if (simpleResp != null && simpleResp.resultCode == 0) {
            // handle result
            Intent i = activity.getIntent();
            // The activity's own launching intent is reused as the result data, so the extras it
            // arrived with go back along with the flag.
            if (i != null) {
                i.putExtra("askQuestionResultString", true);
                activity.setResult(Activity.RESULT_OK, i);
            }
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_check, activity.getString(R.string.answer_success), 1500, true, new DialogCloseListener(this));
        } else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_check, activity.getString(R.string.answer_fail), 1500, true, null);
        }
    }
}
