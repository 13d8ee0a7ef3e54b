package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for the latest photos on a user's profile, one square cell per image URL.
 */
public class UserPhotoAdapter extends BaseAdapter {

    private Context context;
    private List<String> imageUrls;

    public UserPhotoAdapter(Context context) {
        this.context = context;
        this.imageUrls = new ArrayList<String>();
    }

    /**
     * Copies into the adapter's own list, and null leaves it empty. No notify happens here.
     */
    public void setImageUrls(List<String> urls) {
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        // A new cell caches its image view in an ImageHolder tag, and a recycled cell reads it back.
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cells are square, as wide as a grid column.
        int width = ((GridView) parent).getColumnWidth();
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        holder.image.setImageURI(Uri.parse(imageUrls.get(position)));
        return convertView;
    }
}
