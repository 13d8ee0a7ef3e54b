/*
 * Adapts a list of publishes for a list view, with binding handed to PublishCardHolder. Replacing
 * the list goes through ListUpdateRunnable on the UI thread. The context must be an Activity for
 * both updatePublishes and getView.
 */
package com.obrirel.cangqu.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.widget.PublishCardHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishListAdapter extends BaseAdapter {

    List<CqPublishVOV2> publishes;
    private Context context;

    public PublishListAdapter(Context context, List<CqPublishVOV2> newPublishes) {
        this.context = context;
        this.publishes = new ArrayList<CqPublishVOV2>();
        // The field ends up referring to the caller's list itself, so a later in-place update also
        // changes the caller's list.
        this.publishes = newPublishes;
    }

    /**
     * synchronized covers only the posting of the runnable. The swap itself runs later on the UI
     * thread.
     */
    public synchronized void updatePublishes(final List<CqPublishVOV2> newPublishes) {
        ((Activity) context).runOnUiThread(new ListUpdateRunnable(this, newPublishes));
    }

    @Override
    public int getCount() {
        return publishes != null ? publishes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return publishes != null ? publishes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PublishCardHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.publish_list_item_card, null);
            // The holder is built with -1, or with 3 when the hosting activity is
            // HomeLabelDetailActivity.
            int from = -1;
            if(((Activity) this.context) instanceof HomeLabelDetailActivity) {
                from = 3;
            }
            holder = new PublishCardHolder(context, convertView, from);
            convertView.setTag(holder);
        } else {
            holder = (PublishCardHolder) convertView.getTag();
        }
        // The holder gets the adapter, the list and the position, rather than just one item.
        holder.bindFromPublishAdapter(this, publishes, position);
        return convertView;
    }
}
