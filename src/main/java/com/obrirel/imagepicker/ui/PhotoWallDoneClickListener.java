/*
 * Sends the picked image paths back to the screen that opened the picker, chosen by the caller
 * name the photo wall read from its intent.
 */
package com.obrirel.imagepicker.ui;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.discovery.CollectionAskActivity;
import com.obrirel.cangqu.discovery.RequestAppreciateActivity;
import com.obrirel.cangqu.publish.PublishActivity;

import java.util.ArrayList;

class PhotoWallDoneClickListener implements View.OnClickListener {
    final PhotoWallActivity activity;
    PhotoWallDoneClickListener(PhotoWallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        ArrayList selectedPaths = activity.getSelectedPaths();
        Intent intent = new Intent();
        // Any name other than these two goes to PublishActivity; fromActivity must be non-null,
        // since equals is called on it.
        if (activity.fromActivity.equals("CollectionAskActivity")) {
            intent.setClass(activity, CollectionAskActivity.class);
        } else if (activity.fromActivity.equals("RequestAppreciateActivity")) {
            intent.setClass(activity, RequestAppreciateActivity.class);
        } else {
            intent.setClass(activity, PublishActivity.class);
        }
        // If the target is already in the task, CLEAR_TOP brings it forward and closes the picker
        // screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Code 100 whenever getSelectedPaths returns a list, even an empty one when the map holds
        // only false entries; 101 when it returns null, and the paths extra is then null.
        intent.putExtra("code", selectedPaths != null ? PhotoWallActivity.REQUEST_CODE_PICKED
                : PhotoWallActivity.REQUEST_CODE_EMPTY);
        intent.putStringArrayListExtra("paths", selectedPaths);
        activity.startActivity(intent);
    }
}
