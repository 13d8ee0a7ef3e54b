/*
 * Screen that only sets the activity_investment_pay layout, with no views found and no listeners
 * attached.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

public class InvestmentPayActivity extends CangquBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_pay);
    }
}
