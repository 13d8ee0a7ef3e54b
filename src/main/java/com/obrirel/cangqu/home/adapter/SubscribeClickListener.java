/*
 * Sends a click on a row's subscribe button to LabelListAdapter.subscribe or unsubscribe, chosen
 * by the label's current subscribed flag.
 */
package com.obrirel.cangqu.home.adapter;

import android.view.View;
import android.widget.Button;

import com.obrirel.cangqu.protocol.mode.CqLabelVO;

class SubscribeClickListener implements View.OnClickListener {

    final LabelListAdapter adapter;

    final CqLabelVO label;   // 点击的标签

    final Button button; // 标签的订阅按钮

    final int position; //标签所在列表的位置

    SubscribeClickListener(LabelListAdapter adapter, CqLabelVO label, Button button, int position) {
        this.adapter = adapter;
        this.label = label;
        this.button = button;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // true为已订阅过的标签,false为未订阅的标签
        if (label.getIsSubscribed()) {
            adapter.unsubscribe(label, button);
        } else {
            // This path looks the label up in the adapter's list by the stored position rather
            // than using the label field.
            adapter.subscribe(adapter.labels.get(position), button);
        }
    }
}
