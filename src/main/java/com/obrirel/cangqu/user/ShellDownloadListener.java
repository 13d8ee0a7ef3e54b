package com.obrirel.cangqu.user;

import com.obrirel.cangqu.home.SubjectDownloadListener;

/**
 * Hands downloads started from the shell page to the system, as SubjectDownloadListener does.
 */
class ShellDownloadListener extends SubjectDownloadListener {

    ShellDownloadListener(UserMyShellActivity activity) {
        super(activity);
    }
}
