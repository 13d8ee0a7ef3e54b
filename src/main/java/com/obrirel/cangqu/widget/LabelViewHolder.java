/*
 * Binds a label row: a title, a subscribe button and a detail area shown only when adapterId is 3.
 * Tapping the detail area opens HomeLabelDetailActivity with the label. Tapping the button sends a
 * request through LabelsService, and the matching callback later calls updateButton, sets the
 * label's flag and re-enables the button. label must be assigned before any click, because onClick
 * reads it.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.service.LabelsService;

// Define view holder for label item.
class LabelViewHolder implements View.OnClickListener {
    public TextView titleView;
    public Button subscribeButton;
    CqLabelVO label;
    private boolean subscribed;
    private Context context;
    private RelativeLayout detailLayout;


    public LabelViewHolder(Context context, View itemView, int adapterId) {
        this.context = context;
        titleView = (TextView) itemView.findViewById(R.id.tv_label_title);
        subscribeButton = (Button) itemView.findViewById(R.id.btn_subscribe_label);
        detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_label_detail);
        detailLayout.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        if (adapterId == 3) {
            detailLayout.setVisibility(View.VISIBLE);
        } else {
            detailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The current state picks the call: subscribed sends delSubscribedLabel, otherwise
     * subscribeLabel. Each request is asynchronous and reports to a callback that holds this
     * holder.
     */
    private void requestSubscription(boolean isSubscribed) {
        Integer labelId = label.getLabelId();
        LabelsService service = ProtocolManager.getInstance().getService(LabelsService.class);
        if (isSubscribed) {
            service.delSubscribedLabel(labelId, new LabelSubscribeCallback(this));
        } else {
            service.subscribeLabel(labelId, new LabelUnsubscribeCallback(this));
        }
    }

    /**
     * Changes only the button's look and the subscribed field; the callbacks update label
     * themselves.
     */
    public void updateButton(boolean isSubscribed) {
        if (isSubscribed) {
            subscribeButton.setTextColor(context.getResources().getColor(R.color.gray_e2e2e2));
            subscribeButton.setText(R.string.follow_cancel);
            subscribeButton.setBackgroundResource(R.drawable.bg_btn_gray);
            subscribed = true;
        } else {
            subscribeButton.setTextColor(context.getResources().getColor(R.color.primary));
            subscribeButton.setText(R.string.follow);
            subscribeButton.setBackgroundResource(R.drawable.bg_btn_br_green);
            subscribed = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_label_detail:
                Intent intent = new Intent();
                intent.setClass(v.getContext(), HomeLabelDetailActivity.class);
                // The whole label object travels as the "labelDetail" extra, so CqLabelVO must be
                // Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("labelDetail", label);
                context.startActivity(intent);
                break;
            case R.id.btn_subscribe_label:
                requestSubscription(label.getIsSubscribed());
                // Disabling the button blocks repeat taps until a callback re-enables it, on
                // success or on failure.
                subscribeButton.setClickable(false);
                break;
        }
    }
}
