/*
 * Feeds a list with three kinds of label rows: a heading, an unsubscribed label with a subscribe
 * button, and a subscribed label without one. getView picks the layout and view holder from the
 * label's isTitleItem and getIsSubscribed flags, and reuses a recycled row only when its tag holds
 * the matching holder type. Each bound row gets a LabelDetailClickListener, and unsubscribed rows
 * also get a SubscribeClickListener that calls subscribe or unsubscribe here. Those methods change
 * the button at once and send the request through LabelsService. The callbacks then update the
 * label's flag on success or restore the button on failure.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.service.LabelsService;

import java.util.List;

public class LabelListAdapter extends BaseAdapter {

    /**
     * Backing list, shared by reference with the click listeners, which read it by position;
     * clear() empties this same list object, so the caller's list is emptied as well.
     */
    List<CqLabelVO> labels;

    /**
     * Used to inflate rows, and cast to Activity in LabelDetailClickListener to start the detail
     * screen.
     */
    Context context;

    public LabelListAdapter(Context context, List<CqLabelVO> labels) {
        this.labels = labels;
        this.context = context;
    }

    /**
     * 订阅标签并且修改标签item上按键的显示.
     */
    final void subscribe(final CqLabelVO label, Button button) {
        // The button shows the subscribed look before the request returns.
        // SubscribeCallback.failure switches it back, and the label's subscribed flag changes only
        // when the server reports resultCode 0.
        button.setText("已订阅");
        button.setBackgroundResource(R.drawable.label_followed_bg);
        ProtocolManager.getInstance().getService(LabelsService.class).subscribeLabel(
                label.getLabelId(), new SubscribeCallback(this, label, button));
    }

    /**
     * 取消订阅标签并修改标签item上按键的显示.
     */
    final void unsubscribe(final CqLabelVO label, Button button) {
        // Mirrors subscribe: the unsubscribed look is shown at once, and UnsubscribeCallback
        // restores the subscribed look if the request fails.
        button.setText("订阅");
        button.setBackgroundResource(R.drawable.label_unfollowed_bg);
        ProtocolManager.getInstance().getService(LabelsService.class).delSubscribedLabel(
                label.getLabelId(), new UnsubscribeCallback(this, label, button));
    }

    // 清除LabelList的数据
    public void clear() {
        // Does not notify the list of the change, and labels must be non-null here or this call
        // throws.
        labels.clear();
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list never asks getView for a position in
        // that state.
        return (null != labels && 0 != labels.size() ? labels.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be in range or List.get
        // throws.
        return (null != labels && 0 != labels.size() ? labels.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses the row view for position, then binds the label's data and attaches fresh
     * click listeners.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LabelViewHolder labelViewHolder = null;
        SubscribedLabelViewHolder subscribedLabelViewHolder = null;
        TitleViewHolder titleViewHolder = null;

        CqLabelVO label = labels.get(position);

        // With no recycled view, the title check comes first, so a title item never reaches the
        // subscribed check and always gets the heading layout.
        if (view == null) {
            if(label.isTitleItem()) {   //如果数据为标题项
                titleViewHolder = new TitleViewHolder(LabelListAdapter.this);
                view = LayoutInflater.from(context).inflate(R.layout.label_list_title_item, null);
                titleViewHolder.titleView = (TextView)view.findViewById(R.id.labelItem_name);
                view.setTag(titleViewHolder);

            } else if (!label.getIsSubscribed()) {     //如果是未被订阅过的标签
                labelViewHolder = new LabelViewHolder(LabelListAdapter.this);
                view = LayoutInflater.from(context).inflate(
                        R.layout.label_list_item_subscribe, null);
                labelViewHolder.coverView = (SimpleDraweeView) view
                        .findViewById(R.id.labelItem_cover);
                labelViewHolder.nameView = (TextView) view
                        .findViewById(R.id.labelItem_name);
                labelViewHolder.countView = (TextView) view
                        .findViewById(R.id.labelItem_count);
                labelViewHolder.subscribeButton = (Button) view
                        .findViewById(R.id.labelItem_button);
                view.setTag(labelViewHolder);
            } else {        //如果是已被订阅过的标签
                subscribedLabelViewHolder = new SubscribedLabelViewHolder(LabelListAdapter.this);
                view = LayoutInflater.from(context).inflate(
                        R.layout.label_list_item, null);
                subscribedLabelViewHolder.coverView = (SimpleDraweeView) view
                        .findViewById(R.id.labelItem_cover);
                subscribedLabelViewHolder.nameView = (TextView) view
                        .findViewById(R.id.labelItem_name);
                subscribedLabelViewHolder.countView = (TextView) view
                        .findViewById(R.id.labelItem_count);
                view.setTag(subscribedLabelViewHolder);
            }

        } else if(label.isTitleItem()){
            // A recycled view may come from a different kind of row, so its tag type is checked.
            // On a mismatch a new layout is inflated and the recycled view is dropped; for
            // example, a view tagged LabelViewHolder that is passed in for a title row gets
            // replaced.
            Object tag = view.getTag();
            if(null != tag && tag instanceof TitleViewHolder) {
                titleViewHolder = (TitleViewHolder) view.getTag();
            } else {
                titleViewHolder = new TitleViewHolder(LabelListAdapter.this);
                view = LayoutInflater.from(context).inflate(R.layout.label_list_title_item, null);
                titleViewHolder.titleView = (TextView)view.findViewById(R.id.labelItem_name);
                view.setTag(titleViewHolder);
            }
        } else if (!label.getIsSubscribed()) {     //如果是未被订阅过的标签
            // Same reuse rule for unsubscribed rows: only a view tagged LabelViewHolder is kept.
            Object tag = view.getTag();
            if (null != tag && tag instanceof LabelViewHolder) {
                labelViewHolder = (LabelViewHolder) view.getTag();
            } else {
                labelViewHolder = new LabelViewHolder(LabelListAdapter.this);
                view = LayoutInflater.from(context).inflate(
                        R.layout.label_list_item_subscribe, null);
                labelViewHolder.coverView = (SimpleDraweeView) view
                        .findViewById(R.id.labelItem_cover);
                labelViewHolder.nameView = (TextView) view
                        .findViewById(R.id.labelItem_name);
                labelViewHolder.countView = (TextView) view
                        .findViewById(R.id.labelItem_count);
                labelViewHolder.subscribeButton = (Button) view
                        .findViewById(R.id.labelItem_button);
                view.setTag(labelViewHolder);
            }

        } else {     //如果是已被订阅过的标签
            // Subscribed rows reuse only a view tagged SubscribedLabelViewHolder and otherwise
            // inflate the layout without a button.
            Object tag = view.getTag();
            if (null != tag && tag instanceof SubscribedLabelViewHolder) {
                subscribedLabelViewHolder = (SubscribedLabelViewHolder) view
                        .getTag();
            } else {
                subscribedLabelViewHolder = new SubscribedLabelViewHolder(LabelListAdapter.this);
                view = LayoutInflater.from(context).inflate(
                        R.layout.label_list_item, null);
                subscribedLabelViewHolder.coverView = (SimpleDraweeView) view
                        .findViewById(R.id.labelItem_cover);
                subscribedLabelViewHolder.nameView = (TextView) view
                        .findViewById(R.id.labelItem_name);
                subscribedLabelViewHolder.countView = (TextView) view
                        .findViewById(R.id.labelItem_count);
                view.setTag(subscribedLabelViewHolder);
            }
        }

        // 设置控件内容
        if(label.isTitleItem()) {    //判断是否为标题条目
            // Title rows always show the fixed heading text; none of the title label's own fields
            // are read.
            titleViewHolder.titleView.setText("推荐标签");
        } else if (label.getIsSubscribed()) { // 已被订阅过的标签
            // A fixed suffix is appended to the label's cover URL before the result is parsed and
            // handed to the drawee view to load.
            subscribedLabelViewHolder.coverView.setImageURI(Uri.parse(
                    labels.get(position).getLabelCoverUrl()+"@1o_200w_90Q_1x.jpg"));
            subscribedLabelViewHolder.nameView
                    .setText(labels.get(position).getLabelName());
            subscribedLabelViewHolder.countView.setText(labels.get(position)
                    .getSubscribedCount() + "人订阅");

        } else { // 未被订阅过的标签
            labelViewHolder.coverView.setImageURI(Uri.parse(
                    labels.get(position).getLabelCoverUrl()+"@1o_200w_90Q_1x.jpg"));
            labelViewHolder.nameView.setText(labels.get(position).getLabelName());
            labelViewHolder.countView.setText(labels.get(position)
                    .getSubscribedCount() + "人订阅");
            // Text and background are reset on every bind, because a reused view may still show
            // the subscribed look left by an earlier click.
            labelViewHolder.subscribeButton.setText("订阅");
            labelViewHolder.subscribeButton
                    .setBackgroundResource(R.drawable.label_unfollowed_bg);
            final Button button = labelViewHolder.subscribeButton;
            // A new listener replaces the one from the view's previous row on every bind, so a
            // click acts on the label shown now.
            labelViewHolder.subscribeButton
                    .setOnClickListener(new SubscribeClickListener(LabelListAdapter.this, label,
                            button, position));
        }

        // view的点击监听器
        Object tag = view.getTag();
        // The tag read here is the holder set above, which LabelDetailClickListener uses to ignore
        // clicks on title rows.
        view.setOnClickListener(new LabelDetailClickListener(LabelListAdapter.this, tag, label));

        return view;
    }

}
