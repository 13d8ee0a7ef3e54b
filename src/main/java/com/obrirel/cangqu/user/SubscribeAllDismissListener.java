/*
 * Runs after subscribe-all succeeds. It starts MainActivity and then finishes
 * RecommendLabelActivity, so pressing back does not return to the label screen.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.widget.CompleteListener;

class SubscribeAllDismissListener implements CompleteListener {

    final SubscribeAllCallback parent;

    SubscribeAllDismissListener(SubscribeAllCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.activity.startActivity(new Intent(parent.activity, MainActivity.class));
        parent.activity.finish();
    }
}
