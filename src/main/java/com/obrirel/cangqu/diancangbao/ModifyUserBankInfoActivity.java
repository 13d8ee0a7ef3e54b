/*
 * Shows an editable bank-account screen with a card view, a hint line and an edit row that opens a
 * region picker. initViews runs from onCreate after setContentView, because every lookup depends
 * on that layout. It inflates the shared bank-card view and binds it through a CardBindHolder that
 * gets no card data. It also colors the hint's leading label and registers this activity as the
 * click listener, whose onClick routes by view id.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.b.CardBindHolder;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

public class ModifyUserBankInfoActivity extends CangquBaseActivity implements View.OnClickListener {
    private String tipMessage = "温馨提示：准确的开户信息，将加快银行提现的到账速度。";
    private RelativeLayout bankInfoContainer;
    private RelativeLayout editBankInfoLayout;
    private CardBindHolder bankInfoHelper;
    private View bankInfoView;
    private TextView tipText;

    TextView bankNameText;

    private void initViews() {
        bankInfoContainer = (RelativeLayout) findViewById(R.id.bank_info_container);

        // Inflated with a null parent, so the root's XML layout params are not applied; addView
        // below gives it the container's default params.
        bankInfoView = LayoutInflater.from(this).inflate(R.layout.treasure_bank_card_bind_view, null);
        bankInfoHelper = new CardBindHolder(this, bankInfoView, false, null);

        editBankInfoLayout = (RelativeLayout) findViewById(R.id.edit_bank_info_layout);
        bankNameText = (TextView) findViewById(R.id.edit_bank_info_name);
        tipText = (TextView) findViewById(R.id.tip_text);

        editBankInfoLayout.setOnClickListener(this);

        bankInfoContainer.addView(bankInfoView);
        showTipText();
    }

    private void showTipText() {
        SpannableStringBuilder styleText = new SpannableStringBuilder(tipMessage);
        styleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.treasure_project_num_text_color)),
                0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tipText.setText(styleText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_bank_info_layout:
                RegionPickerDialogs dialogs = new RegionPickerDialogs();
                // The picker reports back through a BankInfoTextListener that holds this activity.
                dialogs.showRegionPicker(this, new BankInfoTextListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_modify_bank_info);

        initViews();
    }
}
