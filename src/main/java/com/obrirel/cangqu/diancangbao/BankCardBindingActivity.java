/*
 * Bank-card binding screen whose two clickable views share one onClick switch. Tapping the status
 * text opens a bank picker from RegionPickerDialogs, with a BankCardBindingListener built on this
 * activity to receive the choice. Tapping next opens AttestationPayActivity. onCreate sets the
 * layout before calling initViews, because findViewById needs that layout.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

public class BankCardBindingActivity extends CangquBaseActivity implements View.OnClickListener {

    TextView statusText;
    private Button nextButton;

    private void initViews() {
        statusText = (TextView) findViewById(R.id.status_text);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
        statusText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status_text:
                new RegionPickerDialogs().showBankPicker(this, new BankCardBindingListener(this));
                break;
            case R.id.next_button:
                startActivity(new Intent(this, AttestationPayActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_binding);
        initViews();
    }
}
