/*
 * After the follow-all success dialog, starts RecommendLabelActivity and then finishes
 * RecommendActivity, which removes it from the back stack.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.widget.CompleteListener;

class FollowAllDismissListener implements CompleteListener {

    final FollowAllCallback parent;

    FollowAllDismissListener(FollowAllCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.activity.startActivity(new Intent(parent.activity, RecommendLabelActivity.class));
        parent.activity.finish();
    }
}
