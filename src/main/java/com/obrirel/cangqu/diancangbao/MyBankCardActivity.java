/*
 * Shows the user's bound bank card, or an add-card row when no complete card data was passed in.
 * onCreate reads the optional "CardVO" extra before initViews, because initViews hands cardVo to
 * the CardBindHolder and then decides visibility from it. Tapping the bound card opens the card
 * detail screen, and the back button finishes. Tapping add-card requests bind-card content from
 * PaymentService through a BankCardBindCallback that receives this activity.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.b.CardBindHolder;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentCardBindVO;
import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;
import com.obrirel.cangqu.protocol.service.PaymentService;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

public class MyBankCardActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private RelativeLayout boundCardLayout;
    private RelativeLayout addCardLayout;

    private CardBindHolder cardViewHelper;
    private View boundCardView;
    PaymentRequestParamVO paymentParams;

    private CqInvestmentCardBindVO cardVo;

    private void initViews() {
        boundCardLayout = (RelativeLayout) findViewById(R.id.bound_card_layout);
        // With a null parent the inflated root gets no layout params from its XML;
        // boundCardLayout.addView supplies default ones.
        boundCardView = LayoutInflater.from(this).inflate(R.layout.treasure_bank_card_bind_view, null);
        cardViewHelper = new CardBindHolder(this, boundCardView, false, cardVo);

        boundCardLayout.addView(boundCardView);

        titleBar = (TitleBar) findViewById(R.id.bank_card_title_bar);
        addCardLayout = (RelativeLayout) findViewById(R.id.add_bank_card_layout);

        titleBar.getLeftButton().setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        boundCardLayout.setOnClickListener(this);

        updateCardVisibility();
    }

    private void requestBindCardHtml() {
        loadingDialog.setMessage("数据请求中...");
        PaymentService paymentService = ProtocolManager.getInstance().getService(PaymentService.class);
        // The callback receives this activity; showLoadError below is package-visible and shows
        // the same two-second failure dialog as the asset center.
        paymentService.getBingBankCardHtml(new BankCardBindCallback(this));
    }

    final void showLoadError() {
        RegionPickerDialogs.showTimedDialog(this, R.drawable.common_image_load_failed, "数据请求失败，请重试！", 2000, true, null);
    }

    private void updateCardVisibility() {
        // All four fields must be non-null to show the card, so a card with a bank name and number
        // but no logo URL still shows the add-card row. Exactly one of the two layouts is visible
        // after this call.
        if (cardVo != null
                && cardVo.getLogoImageUrl() != null
                && cardVo.getBankName() != null
                && cardVo.getCardNumber() != null) {
            boundCardLayout.setVisibility(View.VISIBLE);
            addCardLayout.setVisibility(View.GONE);
        } else {
            boundCardLayout.setVisibility(View.GONE);
            addCardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Created before the switch, but only the bound-card case uses it, and it carries no card
        // data to the detail screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bound_card_layout:
                intent.setClass(this, MyBankCardDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.add_bank_card_layout:
                requestBindCardHtml();
                break;
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_my_bank_card_activity);
        // The extra is fetched twice, once to test and once to cast. When it is absent, cardVo
        // keeps its null default, which updateCardVisibility turns into the add-card row.
        if (getIntent().getSerializableExtra("CardVO") != null) {
            cardVo = (CqInvestmentCardBindVO) getIntent().getSerializableExtra("CardVO");
        }
        initViews();
    }
}
