/*
 * Shows the cash-withdrawal screen, where tapping the card container opens
 * MyBankCardDetailActivity. initViews, run from onCreate after setContentView, inflates the shared
 * bank-card view and places it in that container. The view is bound through a CardBindHolder
 * created with true and no card data.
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

public class MoneyToReallyActivity extends CangquBaseActivity implements View.OnClickListener {
    private RelativeLayout rechargeContainer;
    private CardBindHolder rechargeHelper;
    private View rechargeView;

    private void initViews() {
        rechargeContainer = (RelativeLayout) findViewById(R.id.recharge_container);

        rechargeView = LayoutInflater.from(this).inflate(R.layout.treasure_bank_card_bind_view, null);
        rechargeHelper = new CardBindHolder(this, rechargeView, true, null);

        rechargeContainer.addView(rechargeView);
        // The listener sits on the container rather than the inflated card view, which is why
        // onClick matches the recharge_container id.
        rechargeContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_container:
                Intent intent = new Intent(this, MyBankCardDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_money_to_really_activity);

        initViews();
    }
}
