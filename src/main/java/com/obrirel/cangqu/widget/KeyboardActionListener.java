/*
 * Holds only the helper and reads helper.editText on every key, so the field being typed into can
 * change between keys without this listener being rebuilt. Typed text goes through insertText,
 * which replaces any selection, so a typed character overwrites selected text.
 */
package com.obrirel.cangqu.widget;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.Selection;

/**
 * Types the keys of the custom keyboard into the helper's EditText: a key's code is inserted as
 * a character at the cursor, the delete key removes the selection or the character before the
 * cursor, and the cancel and done keys hide the keyboard.
 */
class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final KeyboardHelper helper;

    KeyboardActionListener(KeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_DONE) {
            helper.hide();
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            deleteBeforeCursor();
            return;
        }
        // Other negative codes, such as the shift or mode-change keys, are ignored.
        if (primaryCode >= 0) {
            insertText(String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onText(CharSequence text) {
        if (text != null) {
            insertText(text);
        }
    }

    private void insertText(CharSequence text) {
        Editable editable = helper.editText.getText();
        // A field with no cursor reports -1; clamping to 0 inserts at the start instead of
        // failing.
        int start = Math.max(helper.editText.getSelectionStart(), 0);
        int end = Math.max(helper.editText.getSelectionEnd(), 0);
        // Min and max order the ends, since a selection dragged backwards has its start after its
        // end: with start 5 and end 2, the range 2 to 5 is replaced.
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    private void deleteBeforeCursor() {
        Editable editable = helper.editText.getText();
        if (editable == null || editable.length() == 0) {
            return;
        }
        int start = Math.max(helper.editText.getSelectionStart(), 0);
        int end = Math.max(helper.editText.getSelectionEnd(), 0);
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            editable.delete(start - 1, start);
            // Puts the cursor where the deleted character was.
            Selection.setSelection(editable, start - 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
