package com.obrirel.cangqu.user;

import android.view.View;

class CollectionClickListener implements View.OnClickListener {

    final UserCollectionActivity userCollectionActivity;

    CollectionClickListener(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case 2131559870:
                // The finishing check stops a second tap from finishing the screen twice.
                if (!userCollectionActivity.isFinishing()) {
                    userCollectionActivity.finish();
                    // Passing 0 gives no enter animation; only the exit animation plays.
                    userCollectionActivity.overridePendingTransition(0, 2130968621);
                }
                break;
        }
    }
}
