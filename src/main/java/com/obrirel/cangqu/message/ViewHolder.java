/*
 * Row tag for InquiryMessageAdapter; getView refills both text view fields on every bind.
 */
package com.obrirel.cangqu.message;

import android.widget.TextView;

public class ViewHolder {
    final InquiryMessageAdapter adapter;
    TextView messageText;
    TextView timeText;

    public ViewHolder(InquiryMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
