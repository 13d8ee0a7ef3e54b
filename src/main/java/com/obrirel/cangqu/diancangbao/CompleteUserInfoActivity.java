/*
 * Collects a name, an ID number, a phone number and one of two card-type codes, then sends them to
 * PaymentService.getRegisterHtml. Tapping either card-type button restyles both buttons and stores
 * the matching code in cardType. onCreate presets cardType to G1_IDCARD, so a submit with no card
 * type chosen still sends a code. Submitting first runs validateInput, which also copies the
 * trimmed text into the fields that submit passes on.
 */
package com.obrirel.cangqu.diancangbao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;
import com.obrirel.cangqu.protocol.service.PaymentService;
import com.obrirel.cangqu.utils.Utils;

public class CompleteUserInfoActivity extends CangquBaseActivity implements View.OnClickListener {

    /**
     * Set to the latest instance in onCreate and cleared in onDestroy while it still refers to
     * that instance.
     */
    public static Activity activity;
    private EditText nameInput, idNumberInput, phoneInput;
    private Button cardType1Button, cardType2Button;
    private Button submitButton;
    PaymentRequestParamVO requestParam;
    private String cardType, name, idNumber, phone;

    /**
     * Highlights the tapped button with the green border and white text, greys the other one and
     * records its code. Any other id changes nothing, so the previous cardType stays.
     */
    private void selectCardType(int id) {
        switch (id) {
            case R.id.card_type1:
                cardType1Button.setBackgroundResource(R.drawable.border_background_green);
                cardType1Button.setTextColor(getResources().getColor(R.color.cq_white));
                cardType2Button.setBackgroundColor(getResources().getColor(R.color.cq_background_grey));
                cardType2Button.setTextColor(getResources().getColor(R.color.cq_grey));
                cardType = "G1_IDCARD";
                break;
            case R.id.card_type2:
                cardType2Button.setBackgroundResource(R.drawable.border_background_green);
                cardType2Button.setTextColor(getResources().getColor(R.color.cq_white));
                cardType1Button.setBackgroundColor(getResources().getColor(R.color.cq_background_grey));
                cardType1Button.setTextColor(getResources().getColor(R.color.cq_grey));
                cardType = "G2_IDCARD";
                break;
        }
    }

    private void initViews() {
        nameInput = (EditText) findViewById(R.id.name_input);
        idNumberInput = (EditText) findViewById(R.id.id_number_input);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        cardType1Button = (Button) findViewById(R.id.card_type1);
        cardType2Button = (Button) findViewById(R.id.card_type2);
        submitButton = (Button) findViewById(R.id.submit_button);
        cardType1Button.setOnClickListener(this);
        cardType2Button.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Nothing is sent when validation fails. The arguments go in the order name, cardType,
     * idNumber, phone, with a CompleteUserInfoCallback built on this activity.
     */
    private void submit() {
        if (validateInput()) {
            ProtocolManager.getInstance().getService(PaymentService.class).getRegisterHtml(
                    name, cardType, idNumber, phone, new CompleteUserInfoCallback(this));
        }
    }

    /**
     * All three fields are read and trimmed before any check, so whitespace-only input counts as
     * empty. The checks run name, then ID number, then phone, and only the first empty one gets a
     * toast; for example, a blank name and a blank phone show only the name message. Returns true
     * only when all three are non-empty.
     */
    private boolean validateInput() {
        boolean flag = false;
        name = nameInput.getText().toString().trim();
        idNumber = idNumberInput.getText().toString().trim();
        phone = phoneInput.getText().toString().trim();
        if (name.equals("")) {
            Utils.showToast(this, "姓名不可以未空");
        } else if (idNumber.equals("")) {
            Utils.showToast(this, "身份证号码不可以未空");
        } else if (phone.equals("")) {
            Utils.showToast(this, "手机号码不可以未空");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_type1:
                selectCardType(R.id.card_type1);
                break;
            case R.id.card_type2:
                selectCardType(R.id.card_type2);
                break;
            case R.id.submit_button:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_user_info);
        // Default code, so cardType is never null even if no card-type button is tapped.
        cardType = "G1_IDCARD";
        activity = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only while it still points here, so a newer instance created
        // before this one is destroyed stays registered.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

}
