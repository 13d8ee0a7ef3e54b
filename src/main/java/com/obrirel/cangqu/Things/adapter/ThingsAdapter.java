/*
 * List adapter that shows items read-only: each row has a square thumbnail, the item name and a
 * hidden check icon, and tapping a row opens the item's detail screen. Rows are recycled through a
 * ViewHolder stored as the view's tag. Every bind attaches a new click listener carrying the row's
 * current position.
 */
package com.obrirel.cangqu.Things.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.ThingsMap;

import java.util.ArrayList;
import java.util.List;

public class ThingsAdapter extends BaseAdapter{
    /**
     * Package-visible so ThingClickListener can start activities from this context and read the
     * tapped item.
     */
    Context context;
    List<ThingsMap> things;
    private LayoutInflater inflater;
    private int itemSize;
    private ArrayList<Integer> iconIds;

    public ThingsAdapter(Context context, List<ThingsMap> list, int itemSize) {
        this.context = context;
        this.things = list;
        inflater = LayoutInflater.from(this.context);
        this.itemSize = itemSize;
        iconIds = new ArrayList<>(this.things.size());
    }

    @Override
    public int getCount() {
        return things.size();
    }

    @Override
    public Object getItem(int position) {
        return things.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.bs_item_things, null);
            holder.thumbnail = (SimpleDraweeView) view.findViewById(R.id.tm_thumbnail);
            holder.checkIcon = (ImageView) view.findViewById(R.id.tm_check_icon);
            holder.title = (TextView) view.findViewById(R.id.tm_name);
            // Hidden only when a row is first created; recycled rows stay hidden because this
            // adapter never shows the icon again.
            holder.checkIcon.setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.thumbnail.setImageURI(Uri.parse(things.get(position).thingImageUrl+ "@1o_"+"400"+"w_90Q_1x.jpg"));
        // The thumbnail is forced to an itemSize by itemSize square pinned to the parent's right
        // edge, so itemSize 300 gives a 300x300 pixel image.
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(itemSize, itemSize);
        imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.thumbnail.setLayoutParams(imageParam);
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.thumbnail.setAdjustViewBounds(false);
        holder.title.setText(things.get(position).thingName);
        view.setOnClickListener(new ThingClickListener(this, position));
        return view;
    }
}
