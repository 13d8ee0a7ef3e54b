/*
 * Caches the four text views of one transaction row, so DealRecordAdapter can refill a recycled
 * row without looking up its views again.
 */
package com.obrirel.cangqu.diancangbao;

import android.widget.TextView;

class DealRecordViewHolder {

    final DealRecordAdapter adapter;

    TextView titleView;
    TextView amountView;
    TextView timeView;
    TextView numberView;

    DealRecordViewHolder(DealRecordAdapter adapter) {
        this.adapter = adapter;
    }

}
