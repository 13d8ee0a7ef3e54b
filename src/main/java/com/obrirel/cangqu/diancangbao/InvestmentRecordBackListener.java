/*
 * Click listener that closes InvestmentRecordActivity by finishing it, so navigation returns to
 * whatever lies below it on the activity stack.
 */
package com.obrirel.cangqu.diancangbao;

import android.view.View;

class InvestmentRecordBackListener implements View.OnClickListener {

    final InvestmentRecordActivity activity;

    InvestmentRecordBackListener(InvestmentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
