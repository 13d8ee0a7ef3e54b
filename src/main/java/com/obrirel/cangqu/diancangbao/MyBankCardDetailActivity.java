/*
 * Shows one bank card and opens ModifyUserBankInfoActivity when the modify button is tapped. The
 * card uses the shared card-bind layout, bound by a CardBindHolder created with false and no card
 * data. initViews must follow setContentView in onCreate because it looks up detail_container and
 * modify_button in that layout.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.b.CardBindHolder;

public class MyBankCardDetailActivity extends CangquBaseActivity implements View.OnClickListener {
    private RelativeLayout detailContainer;
    private CardBindHolder cardViewHelper;
    private View detailView;
    private Button modifyButton;

    private void initViews() {
        // Inflated with a null parent, so its layout params come from addView below rather than
        // from the layout's root.
        detailView = LayoutInflater.from(this).inflate(R.layout.treasure_bank_card_bind_view, null);
        detailContainer = (RelativeLayout) findViewById(R.id.detail_container);
        cardViewHelper = new CardBindHolder(this, detailView, false, null);

        detailContainer.addView(detailView);
        modifyButton = (Button) findViewById(R.id.modify_button);
        modifyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_button:
                Intent intent = new Intent(this, ModifyUserBankInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_my_bank_card_detail_activity);

        initViews();
    }
}
