/*
 * Guards exchanging a product for shells. If the user's shell count is below the product's shell
 * count, a tap shows a failure dialog for 2000 ms; otherwise it opens the confirm order page with
 * the whole product object as an extra.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.ConfirmOrderActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class ConfirmOrderClickListener implements View.OnClickListener {
    final CqProductVO product;
    final ProductListAdapter adapter;

    ConfirmOrderClickListener(ProductListAdapter adapter, CqProductVO product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Equal counts pass: a user with 80 shells can take an 80-shell product, while a user with
        // 79 gets the dialog.
        if(product.getUserShellCount() < product.getShellCount()) {
            // pop the toast
            RegionPickerDialogs.showTimedDialog(adapter.context, R.drawable.pop_failed, "您的贝壳数不够，请加油吧...", 2000, true, null);
        } else {
            // go to the real confirm order page
            Intent intent = new Intent(adapter.context, ConfirmOrderActivity.class);
            intent.putExtra("CQProduct", product);
            adapter.context.startActivity(intent);
        }
    }
}
