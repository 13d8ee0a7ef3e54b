/*
 * Shows the phone number passed in as the "Phone" extra and, on confirm, sends a modify-phone
 * request through PaymentService. onCreate reads the extra before initViews, since initViews
 * copies phoneNumber into the text view once and never refreshes it. The MyPhoneNumberCallback
 * receives this activity, whose showLoadError is package-visible.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;
import com.obrirel.cangqu.protocol.service.PaymentService;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

public class MyPhoneNumberActivity extends CangquBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private TextView phoneText;
    private Button confirmButton;

    /**
     * Overwritten in onCreate by getStringExtra, which returns null when no "Phone" extra was
     * supplied, so the empty default does not survive that case.
     */
    private String phoneNumber = "";
    PaymentRequestParamVO paymentParams;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        phoneText = (TextView) findViewById(R.id.phone_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);

        titleBar.getLeftButton().setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        phoneText.setText(phoneNumber);
    }

    private void requestModifyPhone() {
        loadingDialog.setMessage("数据请求中...");
        PaymentService paymentService = ProtocolManager.getInstance().getService(PaymentService.class);
        // The request carries only the callback; the shown number is not passed along with it.
        paymentService.modifyPhoneNumber(new MyPhoneNumberCallback(this));
    }

    final void showLoadError() {
        RegionPickerDialogs.showTimedDialog(this, R.drawable.common_image_load_failed, "数据请求失败，请重试！", 2000, true, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_my_phone_activity);
        phoneNumber = getIntent().getStringExtra("Phone");
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.confirm_button:
                requestModifyPhone();
                break;
        }
    }
}
