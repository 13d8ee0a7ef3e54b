package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again in the current tab of SearchUserActivity each time the search text changes.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchUserActivity activity;

    SearchTextWatcher(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // performSearch reads the field itself and trims it.
        activity.performSearch();
    }
}
