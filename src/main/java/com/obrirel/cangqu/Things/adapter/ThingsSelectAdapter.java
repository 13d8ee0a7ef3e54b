/*
 * List adapter for picking items: rows look like the browse list but show a check icon, and
 * tapping a row toggles it. Selection state lives in iconIds, one drawable id per position;
 * getView paints it and CheckClickListener flips it through toggle. getSelectedIds and
 * getSelectedNames read the same list to build joined strings of the checked items.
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

public class ThingsSelectAdapter extends BaseAdapter{
    private Context context;
    private List<ThingsMap> things;
    private LayoutInflater inflater;
    private int itemSize;
    /**
     * Package-visible so CheckClickListener can read the icon after toggling; the checked drawable
     * id doubles as the selected flag.
     */
    ArrayList<Integer> iconIds;

    /**
     * When self is true, each row starts checked unless its status is 0; otherwise every row
     * starts unchecked. iconIds is built once here with one entry per item, so the item list must
     * keep its length for positions to line up.
     */
    public ThingsSelectAdapter (Context context, List<ThingsMap> list, int itemSize, boolean self) {
        this.context = context;
        this.things = list;
        inflater = LayoutInflater.from(this.context);
        this.itemSize = itemSize;
        iconIds = new ArrayList<>(this.things.size());
        for (int i = 0; i < this.things.size(); i++) {
            int iconId;
            if (self) {
                iconId = (list.get(i).status == 0) ? R.drawable.ic_cq_check_box_empty : R.drawable.ic_cq_check_box_checked;
            } else {
                iconId = R.drawable.ic_cq_check_box_empty;
            }
            iconIds.add(i, iconId);
        }
    }

    /**
     * Joins the thingIds of checked rows with '#', adding a separator only after something is
     * already written. For example, rows 0 and 2 checked with ids 5 and 9 give "5#9", and no
     * checked rows give an empty string.
     */
    public String getSelectedIds () {
        String s = "";
        for (int i = 0; i < iconIds.size(); i++) {
            if (R.drawable.ic_cq_check_box_checked == iconIds.get(i)) {
                if (i != 0 && s.compareTo("") != 0) {
                    s+="#";
                }
                s+=things.get(i).thingId;
            }
        }
        return s;
    }

    /**
     * Any icon other than the checked one becomes checked, and checked becomes empty.
     */
    public void toggle(int position) {
        int iconId = R.drawable.ic_cq_check_box_checked;
        if (iconIds.get(position) == R.drawable.ic_cq_check_box_checked)
            iconId = R.drawable.ic_cq_check_box_empty;
        iconIds.set(position, iconId);
    }

    /**
     * Same walk as getSelectedIds, but joins thingName values with commas.
     */
    public String getSelectedNames () {
        String s = "";
        for (int i = 0; i < iconIds.size(); i++) {
            if (R.drawable.ic_cq_check_box_checked == iconIds.get(i)) {
                if (i != 0 && s.compareTo("") != 0) {
                    s+=",";
                }
                s+=things.get(i).thingName;
            }
        }
        return s;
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
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.thumbnail.setImageURI(Uri.parse(things.get(position).thingImageUrl+ "@1o_"+"400"+"w_90Q_1x.jpg"));
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(itemSize, itemSize);
        imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.thumbnail.setLayoutParams(imageParam);
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.thumbnail.setAdjustViewBounds(false);
        holder.checkIcon.setImageResource(iconIds.get(position));
        holder.title.setText(things.get(position).thingName);
        // The holder is passed along so a click can repaint this row's icon without rebuilding the
        // list.
        view.setOnClickListener(new CheckClickListener(this, position, holder));
        return view;
    }
}
