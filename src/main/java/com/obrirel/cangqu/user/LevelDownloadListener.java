package com.obrirel.cangqu.user;

import com.obrirel.cangqu.home.SubjectDownloadListener;

/**
 * Hands downloads started from the level page to the system, as SubjectDownloadListener does.
 */
class LevelDownloadListener extends SubjectDownloadListener {

    LevelDownloadListener(UserLevelInfoActivity activity) {
        super(activity);
    }
}
