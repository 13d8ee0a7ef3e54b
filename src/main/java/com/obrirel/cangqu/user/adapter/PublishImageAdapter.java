/*
 * Shows the first image of each publish as square cells in a GridView. getView reuses the cell's
 * ImageHolder through the view tag, sizes the image from the grid, then loads the first image URL
 * with a fixed suffix. parent is cast to GridView, so this adapter only works inside one.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

public class PublishImageAdapter extends BaseAdapter {

    private Context context;
    private List<CqPublishVOV2> publishes;

    public PublishImageAdapter(Context context, List<CqPublishVOV2> publishes) {
        this.context = context;
        this.publishes = publishes;
    }

    /**
     * A null list is ignored and the current list kept. A non-null list is kept by reference and
     * the grid redrawn.
     */
    public void setPublishes(List<CqPublishVOV2> publishes) {
        if (publishes != null) {
            this.publishes = publishes;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The list from the constructor or setPublishes must not be null.
        return publishes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the publish at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageHolder holder;

        if (convertView == null) {
            holder = new ImageHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GridView grid = (GridView) parent;
        // On API 16 and later the grid reports its column width, and the cell is made that wide
        // and tall.
        if (Build.VERSION.SDK_INT>=16) {
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(grid.getColumnWidth(), grid.getColumnWidth()));
        } else {
            int padding = (int) Utils.convertDpToPixel(5);
            int horizontal_spacing = (int) Utils.convertDpToPixel(10);
            // Below API 16, a third of the grid width is used, after taking away twice the padding
            // and one spacing, with 5 and 10 passed through Utils.convertDpToPixel. If those give
            // 15 and 30 pixels, a 1080-pixel grid yields (1080 - 30 - 30) / 3 = 340.
            int width = (grid.getWidth() - 2 * padding - horizontal_spacing) / 3;
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        }
        // Only the first image URL is used, so each publish needs at least one image URL.
        String picUrl = publishes.get(position).getPubImageUrl().get(0) + "@1o_400w_90Q_1x.jpg";
        holder.image.setImageURI(Uri.parse(picUrl), context);
        return convertView;

    }
}
