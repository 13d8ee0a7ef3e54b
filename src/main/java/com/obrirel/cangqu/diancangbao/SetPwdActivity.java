/*
 * Shows a password-entry screen with a back button that finishes it and a field that uses its own
 * keyboard. Touching the field builds a KeyboardHelper bound to the normal_keyboard view and shows
 * it instead of the system input method. onCreate stores the "Type" extra and resets the focus
 * flag before building the views.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.KeyboardHelper;
import com.obrirel.cangqu.widget.TitleBar;

public class SetPwdActivity extends CangquBaseActivity implements View.OnClickListener, View.OnTouchListener {
    private TitleBar titleBar;
    private EditText passwordInput;
    private TextView titleText;
    private boolean inputFocused;
    private String type;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.set_pwd_title_bar);
        titleText = (TextView) findViewById(R.id.title_text);

        titleBar.getLeftButton().setOnClickListener(this);
        passwordInput = (EditText) findViewById(R.id.password_input);

        passwordInput.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_set_pwd_activity);

        inputFocused = false;
        // getStringExtra on the next line replaces this value, with null when no "Type" extra is
        // present.
        type = "";
        type = getIntent().getStringExtra("Type");
        initViews();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The field's configured input type is saved so it can be restored once the touch has been
        // handled.
        int inputType = passwordInput.getInputType();
        // TYPE_NULL keeps the system soft keyboard from opening while the EditText processes this
        // touch.
        passwordInput.setInputType(InputType.TYPE_NULL);

        // A new helper is built and shown for every touch event passed here, including each down,
        // move and up.
        KeyboardHelper keyboardHelper = new KeyboardHelper(this, this, passwordInput, R.id.normal_keyboard);
        keyboardHelper.show();

        // The EditText handles the touch for focus and cursor placement while the type is TYPE_NULL.
        passwordInput.onTouchEvent(event);

        // Restoring the saved type right away means the field keeps its configured type between
        // touches.
        passwordInput.setInputType(inputType);

        // The touch has already been passed to the EditText above.
        return true;
    }
}
