/*
 * Watches the phone field on RegisterActivity. After every edit it sets phoneValid, styles and
 * enables the send-code button, then lets the activity recheck its submit button. Because it reads
 * phoneInput directly, it judges the whole trimmed text, not only the changed span.
 */
package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrirel.cangqu.R;

/** validates the input phone text */

class PhoneInputWatcher implements TextWatcher{

    final RegisterActivity activity;

    PhoneInputWatcher(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String phone = activity.phoneInput.getText().toString().trim();

        // Empty after trimming: the phone is invalid and the button is greyed and disabled.
        if (phone.isEmpty()) {
            activity.phoneValid = false;
            activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.grey));
            activity.sendCodeButton.setBackgroundResource(R.drawable.grey_rectangle_border);
            activity.sendCodeButton.setClickable(false);
        } else {
            // Any non-empty text counts as valid, but a code can be requested only at exactly 11
            // characters. Example: "1380013" has 7 characters, so phoneValid is true while the
            // button stays grey and unclickable.
            activity.phoneValid = true;
            if(phone.length()==11){
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setBackgroundResource(R.drawable.green_rectangle_border);
                activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.green));
            }else{
                activity.sendCodeButton.setClickable(false);
                activity.sendCodeButton.setBackgroundResource(R.drawable.grey_rectangle_border);
                activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.grey));
            }
        }
        // Called last so updateSubmitButton sees the phoneValid value just set.
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
