/*
 * Opens ThingsActivity from CreateLabelActivity for a result, passing fromactivity set to 1 in its
 * extras and playing the enter animation.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.Things.ThingsActivity;

/**
 * 点击跳转至爱藏页面
 */
class OpenThingsClickListener implements View.OnClickListener {
    final CreateLabelActivity activity;

    OpenThingsClickListener(CreateLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 跳转至爱藏页面
        Bundle bundle = new Bundle(); //创建一个Bundle
        bundle.putInt("fromactivity", 1);
        Intent intent = new Intent(activity, ThingsActivity.class);
        intent.putExtras(bundle); //利用Bundle传递
        // Request code 0 identifies this launch when ThingsActivity returns its result to
        // CreateLabelActivity.
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.browse_activity_enter, 0);
    }
}
