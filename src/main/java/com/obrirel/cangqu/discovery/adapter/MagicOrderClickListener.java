/*
 * Opens the magic order detail page for the product captured when the listener was made. It makes
 * no shell check and passes only the product id, under "ProductId".
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.discovery.MagicOrderDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;

class MagicOrderClickListener implements View.OnClickListener {
    final CqProductVO product;
    final ProductListAdapter adapter;

    MagicOrderClickListener(ProductListAdapter adapter, CqProductVO product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // go to the magic order detail
        Intent intent = new Intent(adapter.context, MagicOrderDetailActivity.class);
        // The id is sent as text, so an id of 7 arrives as "7".
        intent.putExtra("ProductId", "" + product.getProductId());
        adapter.context.startActivity(intent);
    }
}
