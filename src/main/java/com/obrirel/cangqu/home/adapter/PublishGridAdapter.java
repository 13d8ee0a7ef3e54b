/*
 * Adapts a list of publishes for a two-column grid. Each cell is sized to half the parent width
 * and 280 dp tall. Binding is handed to PublishGridHolder.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.publish.PublishGridHolder;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

public class PublishGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is public and is the caller's own list, not a copy. Outside changes need
     * notifyDataSetChanged.
     */
    public List<CqPublishVOV2> publishes;


    public PublishGridAdapter(Context context, List<CqPublishVOV2> newPublishes) {
        this.context = context;
        this.publishes = newPublishes;
    }

    @Override
    public int getCount() {
        return publishes != null ? publishes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An index outside the range returns null instead of throwing.
        return publishes != null && position < publishes.size() && position >= 0 ? publishes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PublishGridHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.publish_grid_item_card, null);
            // The width is half the parent minus 1 px, so with a 1080 px parent each cell is 539
            // px wide.
            convertView.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 2 - 1, (int) Utils.convertDpToPixel(280)));//设置item大小
            holder = new PublishGridHolder(context, convertView, this);
            convertView.setTag(holder);
        } else {
            holder = (PublishGridHolder) convertView.getTag();
            // Layout params are reapplied on reuse because the parent width may have changed since
            // the view was made.
            convertView.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 2 - 1, (int) Utils.convertDpToPixel(280)));
        }

        // If the index is out of range or the item is null, the recycled view keeps showing its
        // previous content.
        if (publishes.size() > 0 && publishes.size() > position && publishes.get(position) != null) {
            holder.bind(publishes.get(position));
        }
        return convertView;
    }
}
