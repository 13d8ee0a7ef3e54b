/*
 * Click handler that closes SpeculationListActivity with a slide-out animation when the close view
 * is tapped. Other view ids are ignored.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class SpeculationCloseListener implements View.OnClickListener {

    final SpeculationListActivity activity;

    SpeculationCloseListener(SpeculationListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_point_close:
                // The isFinishing check keeps a second tap from finishing and animating again.
                if (!activity.isFinishing()) {
                    activity.finish();
                    // Called right after finish so the exit uses slide_right_out.
                    activity.overridePendingTransition(0, R.anim.slide_right_out);
                }
                break;
        }
    }
}
