/*
 * Called when the registration dialog completes: records in preferences that the user just
 * registered, then closes RegisterActivity.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

/** registration is done, finish the activity */

class RegisterDoneListener implements CompleteListener{

    final RegisterCallback host;

    RegisterDoneListener(RegisterCallback host){
        this.host=host;
    }

    @Override
    public void onComplete() {
        // commit writes synchronously, so the flag is saved before finish runs.
        host.activity.prefs.edit().putBoolean("userJustRegister", true).commit();
        host.activity.finish();
    }
}
