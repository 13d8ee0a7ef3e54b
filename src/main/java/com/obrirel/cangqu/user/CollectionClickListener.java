/*
 * Handles clicks on UserCollectionActivity. Only the back view is handled, and it finishes the
 * activity with the page_back_out exit animation.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class CollectionClickListener implements View.OnClickListener {

    final UserCollectionActivity userCollectionActivity;

    CollectionClickListener(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                // The guard stops a repeated tap from calling finish and the transition twice.
                if (!userCollectionActivity.isFinishing()) {
                    userCollectionActivity.finish();
                    userCollectionActivity.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
        }
    }
}
