/*
 * Shows a list of image URLs as square images, each as wide as the parent view. It keeps its own
 * copy of the list, refilled by setUrls.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> urls;

    public ImageGridAdapter(Context context) {
        this.context = context;
        urls = new ArrayList<String>();
    }

    public void setUrls(List<String> urls) {
        // This copies the list, so later changes to the caller's list have no effect. A null
        // argument clears it. No notifyDataSetChanged is sent, so the caller must trigger a
        // refresh.
        this.urls.clear();
        if(urls != null) {
            this.urls.addAll(urls);
        }
    }

    @Override
    public int getCount() {
        return (urls == null || urls.isEmpty()) ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if(convertView == null) {
            holder = new ImageViewHolder(this);
            // Inflation uses the application context rather than the adapter's context.
            convertView = LayoutInflater.from(CangquApplication.getAppContext()).inflate(R.layout.home_act_card_item, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.card_view_single_image_item_main_image);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // Width and height are both the parent's current width, so each cell is square. If the
        // parent has not been laid out yet, getWidth() returns 0.
        int screentWidth = parent.getWidth();
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(screentWidth, screentWidth));
        String url = urls.get(position);
        // A fixed suffix is appended to every URL before loading.
        holder.image.setImageURI(Uri.parse(url + "@1o_600w_90Q_1x.jpg"));
        return convertView;
    }
}
