/*
 * Shows the phone number from the "Phone" extra in masked form, and tapping its row opens
 * MyPhoneNumberActivity with the unmasked number. onCreate reads the extra before initViews
 * because initViews masks and displays it once.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.TitleBar;

public class SafeSettingActivity extends CangquBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private RelativeLayout phoneLayout;
    private TextView maskedPhoneText;
    private String phone;

    private String maskPhone(String phoneNumber) {
        // A null value or anything shorter than seven characters becomes an empty string, since
        // the kept tail starts at index 7.
        if (phoneNumber == null || phoneNumber.length() < 3 || phoneNumber.length() < 7) {
            return "";
        }
        String headPhone = phoneNumber.substring(0, 3);
        // The first three characters are kept, characters 3 to 6 become four asterisks, and the
        // rest follows. For example, "12345678901" becomes "123****8901", and the seven-character
        // "1234567" becomes "123****".
        String tailPhone = phoneNumber.substring(7);

        return headPhone + "****" + tailPhone;
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.safe_setting_title_bar);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
        maskedPhoneText = (TextView) findViewById(R.id.masked_phone_text);

        phoneLayout.setOnClickListener(this);
        titleBar.getLeftButton().setOnClickListener(this);

        maskedPhoneText.setText(maskPhone(phone));
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.phone_layout:
                intent = new Intent(this, MyPhoneNumberActivity.class);
                // The full number is forwarded, not the masked text.
                intent.putExtra("Phone", phone);
                startActivity(intent);
                break;
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_safe_setting_activity);

        phone = getIntent().getStringExtra("Phone");
        initViews();
    }
}
