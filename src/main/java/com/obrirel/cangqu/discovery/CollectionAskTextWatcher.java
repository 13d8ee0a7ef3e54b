package com.obrirel.cangqu.discovery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the ask screen's submit text in step with the question field: blue and clickable while
 * the question holds more than whitespace, grey and unclickable otherwise.
 */
class CollectionAskTextWatcher implements TextWatcher {
    final CollectionAskActivity activity;

    CollectionAskTextWatcher(CollectionAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Watchers run on the UI thread, so the runnables are run directly.
        if (activity.questionEdit.getText().toString().trim().isEmpty()) {
            new DisableTextRunnable(activity).run();
        } else {
            new EnableTextRunnable(activity).run();
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
