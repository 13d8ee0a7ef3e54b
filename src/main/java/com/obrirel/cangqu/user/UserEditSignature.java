/*
 * Lets the user edit a signature. onCreate inflates the layout, wires the title bar to an
 * EditSignatureClickListener, then prefills the text field from the launching intent's extras.
 * initViews must run before loadSignature, because loadSignature writes into the field that
 * initViews looks up.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.TitleBar;

public class UserEditSignature extends CangquBaseActivity {
    //控件
    private TitleBar titleBar;
    EditText signatureEdit;

    private void loadSignature() {
        Bundle extras = getIntent().getExtras();
        String signature = extras.getString("signatureInfo");
        // Only a non-empty value other than the string "0" is copied in, so both an empty extra
        // and "0" leave the field untouched.
        if (!TextUtils.isEmpty(signature) && !"0".equals(signature)) {
            signatureEdit.setText(signature);
        }
    }

    private void initViews() {
        this.signatureEdit = (EditText) findViewById(R.id.edit_signature_text);
        this.titleBar = (TitleBar) findViewById(R.id.tb_edit_signature);
        // Title bar clicks go to EditSignatureClickListener, which receives this activity.
        this.titleBar.setWidgetClick(new EditSignatureClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the content view must be set before initViews looks up its views.
        this.setContentView(R.layout.user_activity_edit_signature);
        initViews();
        loadSignature();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_edit_signature, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
