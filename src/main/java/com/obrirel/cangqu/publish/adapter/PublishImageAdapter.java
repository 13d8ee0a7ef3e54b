/*
 * Feeds a grid of chosen photo URIs followed by one trailing add-photo cell. Image cells resolve
 * each URI to a file path and load it through ImageLoader2. Each image cell gets a delete area
 * wired to DeleteClickListener, which confirms and then calls removeImage. removeImage refreshes
 * the grid, while addImage only appends to the list.
 */
package com.obrirel.cangqu.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.imagepicker.loader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends BaseAdapter {

    private List<Uri> images;

    Context context;

    public PublishImageAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList<Uri>();
    }

    /**
     * Removes by index, so later images shift down one place. The index must be between 0 and
     * size-1, or the list throws.
     */
    public void removeImage(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }

    public void addImage(Uri uri) {
        images.add(uri);
    }

    // one extra slot for the add-photo item
    @Override public int getCount() {
        return images.size() + 1;
    }

    @Override public Object getItem(int position) {
        return images.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        PublishImageHolder holder;
        if (convertView == null) {
            holder = new PublishImageHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.cq_publish_image_item, null);
            holder.imageView = (ImageView)convertView.findViewById(R.id.id_publish_item_imageview);
            holder.deleteLayout = (RelativeLayout)convertView.findViewById(R.id.id_publish_item_delete_layout);
            convertView.setTag(holder);
        } else {
            holder = (PublishImageHolder)convertView.getTag();
        }
        // Image cells replace this Integer tag with the file path below. Only the add-photo cell
        // keeps the position as its tag.
        holder.imageView.setTag(new Integer(position));
        if (position < images.size()) {
            Uri uri = images.get(position);
            String image = Utils.getRealFilePath(context, uri);
            holder.imageView.setTag(image);
            ImageLoader2.getInstance().display(4, image, holder.imageView);
            holder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setImageResource(R.drawable.cq_publish_select_photo_bg);
            holder.deleteLayout.setVisibility(View.GONE);
        }
        // Every cell is a square whose side is the grid's current height, so a grid 200 px tall
        // gives 200 by 200 cells. The parent must be a GridView or the cast fails.
        int imageWidth = ((GridView)parent).getHeight();
        holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageWidth));
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fresh listener is attached on each bind so that the delete area of a recycled view
        // removes its current position, not an earlier one.
        holder.deleteLayout.setOnClickListener(new DeleteClickListener(this, position));
        return convertView;
    }
}
