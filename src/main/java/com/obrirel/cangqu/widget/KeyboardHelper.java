/*
 * Attaches a custom keyboard built from R.xml.keyboard to a KeyboardView in the activity and
 * routes its key events through KeyboardActionListener, which holds this helper to reach the
 * target EditText. show and hide toggle the view's visibility.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.obrirel.cangqu.R;

public class KeyboardHelper {
    EditText editText;
    private KeyboardView keyboardView;
    private Keyboard keyboard;
    /**
     * This initializer runs before the constructor body, so editText is still null when the
     * listener is built; the listener can only reach it through the helper afterwards.
     */
    private KeyboardView.OnKeyboardActionListener actionListener = new KeyboardActionListener(this);


    public KeyboardHelper(Activity activity, Context context, EditText editText, int keyboardId) {
        this.editText = editText;
        keyboard = new Keyboard(context, R.xml.keyboard);
        keyboardView = (KeyboardView) activity.findViewById(keyboardId);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        // Key preview popups are off, and the keyboard is visible as soon as the helper is built.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setOnKeyboardActionListener(actionListener);
    }

    public void show() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            // GONE, unlike INVISIBLE, also frees the layout space the keyboard took.
            keyboardView.setVisibility(View.GONE);
        }
    }
}
