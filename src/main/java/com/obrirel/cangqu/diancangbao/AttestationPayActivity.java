/*
 * Shows the attestation-pay layout with one pay button, and pressing it opens SetPwdActivity, so
 * this screen only forwards the user to the next step. onCreate sets the content view before
 * initViews because initViews finds the button in that layout.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

public class AttestationPayActivity extends CangquBaseActivity implements View.OnClickListener {

    private Button payButton;

    private void initViews() {
        payButton = (Button) this.findViewById(R.id.pay_button);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_button:
                startActivity(new Intent(this, SetPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_pay);
        initViews();
    }

}
