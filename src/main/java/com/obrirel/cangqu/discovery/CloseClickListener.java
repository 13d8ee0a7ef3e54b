/*
 * Closes CreateLabelActivity when its close image is tapped and plays the exit animation.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

import com.obrirel.cangqu.R;

/**
 * 点击关闭按钮
 */
class CloseClickListener implements View.OnClickListener {
    final CreateLabelActivity activity;

    CloseClickListener(CreateLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                // The isFinishing check stops repeated taps from finishing the activity again and
                // rerunning the exit transition.
                if (!activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, R.anim.browse_activity_exit);
                }
                break;
        }
    }
}
