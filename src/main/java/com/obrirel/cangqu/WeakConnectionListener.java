package com.obrirel.cangqu;

import com.easemob.EMConnectionListener;
import com.easemob.EMError;

import java.lang.ref.WeakReference;

/**
 * Chat connection listener of CangquBaseActivity. It holds the activity weakly, so a registered
 * listener does not keep a finished screen alive. When the account signs in elsewhere, the
 * activity shows the message and signs out.
 */
class WeakConnectionListener implements EMConnectionListener {

    private final WeakReference<CangquBaseActivity> activity;

    WeakConnectionListener(CangquBaseActivity activity) {
        this.activity = new WeakReference<CangquBaseActivity>(activity);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int error) {
        CangquBaseActivity base = activity.get();
        if (base != null && error == EMError.CONNECTION_CONFLICT) {
            base.runOnUiThread(new ForcedLogoutRunnable(base, R.string.connect_conflict));
        }
    }
}
