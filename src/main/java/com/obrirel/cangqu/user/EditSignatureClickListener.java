/*
 * Handles the title bar of UserEditSignature. The back view closes with the page_back_out
 * animation, and the save view returns the trimmed signature as "signatureInfo" with RESULT_OK.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.R;

class EditSignatureClickListener implements View.OnClickListener {

    final UserEditSignature userEditSignature;

    EditSignatureClickListener(UserEditSignature signature) {
        this.userEditSignature = signature;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                if (!userEditSignature.isFinishing()) {
                    userEditSignature.finish();
                    userEditSignature.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
            // save button
            case R.id.title_right_butten:
                String text = userEditSignature.signatureEdit.getText().toString().trim();
                // Blank or whitespace-only text is ignored with no message, so the screen stays
                // open and nothing is returned. Input "  hi " comes back as "hi".
                if (!TextUtils.isEmpty(text)) {
                    Intent intent = userEditSignature.getIntent();
                    intent.putExtra("signatureInfo", text);
                    userEditSignature.setResult(Activity.RESULT_OK, intent);
                    userEditSignature.finish();
                }
                break;
        }
    }
}
