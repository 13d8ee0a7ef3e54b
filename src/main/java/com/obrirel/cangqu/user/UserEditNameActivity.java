package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * Screen for editing the nickname; the current value arrives in the "nameInfo" extra.
 */
public class UserEditNameActivity extends CangquBaseActivity {
    //控件
    private TitleBar titleBar;
    EditText nameInput;

    private void loadName() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String name = extras.getString("nameInfo");
        // An empty extra and the literal "0" both mean no name, so the field keeps its layout
        // default.
        if (!TextUtils.isEmpty(name) && !"0".equals(name)) {
            nameInput.setText(name);
            // The cursor goes to the end, ready for editing.
            nameInput.setSelection(name.length());
        }
    }

    private void initViews() {
        this.nameInput = (EditText) findViewById(R.id.edit_name_text);
        this.titleBar = (TitleBar) findViewById(R.id.tb_edit_name);
        this.titleBar.setWidgetClick(new EditNameClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_activity_edit_name);
        initViews();
        // This must follow initViews, because it writes into nameInput.
        loadName();
    }
}
