/*
 * Closes UserGotShellActivity on a click on any view it is attached to, using the shell_close_out
 * exit animation. The view id is not checked.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class GotShellClickListener implements View.OnClickListener {

    final UserGotShellActivity userGotShellActivity;

    GotShellClickListener(UserGotShellActivity activity) {
        this.userGotShellActivity = activity;
    }

    @Override
    public void onClick(View v) {
        userGotShellActivity.finish();
        userGotShellActivity.overridePendingTransition(0, R.anim.shell_close_out);
    }
}
