package com.obrirel.cangqu.user;

import android.content.DialogInterface;

/**
 * Handles the "more" action sheet of UserInfoFragment; its only row files a report against the
 * user being viewed.
 */
class MoreMenuListener implements DialogInterface.OnClickListener {

    final UserInfoFragment fragment;

    MoreMenuListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 0 is the report entry, the only one showMoreMenu adds.
        switch (which) {
            case 0:
                fragment.openReport();
                break;
            default:
                break;
        }
    }
}
