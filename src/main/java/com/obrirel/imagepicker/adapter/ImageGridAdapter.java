package com.obrirel.imagepicker.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obrirel.cangqu.R;
import com.obrirel.imagepicker.loader.ImageLoader2;
import com.obrirel.imagepicker.ui.PhotoWallActivity;

import java.util.ArrayList;

/**
 * Grid of local image paths for the photo wall. Each cell has a check box; the selection is kept
 * by grid position in a SparseBooleanArray that holds only selected positions. Together with the
 * images picked before the wall opened, no more than maxImage can be selected.
 */
public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> imagePaths;
    private SparseBooleanArray selectionMap = new SparseBooleanArray();
    /**
     * Images the caller already holds; they count against maxImage.
     */
    private int selectedCount;
    private int maxImage;

    public ImageGridAdapter(Context context, ArrayList<String> imagePaths, int selectedCount, int maxImage) {
        this.context = context;
        // Kept by reference: the wall replaces the list's contents and then notifies.
        this.imagePaths = imagePaths;
        this.selectedCount = selectedCount;
        this.maxImage = maxImage;
    }

    /**
     * Only selected positions are present, so size() is the number of selected images.
     */
    public SparseBooleanArray getSelectionMap() {
        return selectionMap;
    }

    public void clearSelection() {
        selectionMap.clear();
    }

    @Override
    public int getCount() {
        // The wall's list is null when the gallery query found nothing.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageCellHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_wall_item, parent, false);
            holder = new ImageCellHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.photo_wall_item_photo);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.photo_wall_item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ImageCellHolder) convertView.getTag();
        }

        String path = imagePaths.get(position);
        // The tag lets the loader drop a late bitmap that belongs to a recycled cell.
        holder.imageView.setTag(path);
        ImageLoader2.getInstance().display(4, path, holder.imageView);

        // A recycled cell must show this position's state, not the previous one's.
        holder.checkBox.setChecked(selectionMap.get(position));
        // The cell handles the toggle, so the check box itself takes no touches.
        holder.checkBox.setClickable(false);
        convertView.setOnClickListener(new CellClickListener(position, holder.checkBox));
        return convertView;
    }

    /**
     * Selects or unselects a position. Selecting past the limit shows the wall's notice and
     * changes nothing.
     */
    final void toggle(int position, CheckBox checkBox) {
        if (selectionMap.get(position)) {
            // Deleted rather than set false, so size() stays the selected count.
            selectionMap.delete(position);
            checkBox.setChecked(false);
        } else if (selectionMap.size() + selectedCount >= maxImage) {
            if (context instanceof PhotoWallActivity) {
                ((PhotoWallActivity) context).showMaxImageNotice();
            }
            checkBox.setChecked(false);
        } else {
            selectionMap.put(position, true);
            checkBox.setChecked(true);
        }
    }

    /**
     * Views of one grid cell, kept as the cell's tag.
     */
    static class ImageCellHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

    /**
     * Toggles the selection of the position captured when the cell was bound.
     */
    class CellClickListener implements View.OnClickListener {
        final int position;
        final CheckBox checkBox;

        CellClickListener(int position, CheckBox checkBox) {
            this.position = position;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            toggle(position, checkBox);
        }
    }
}
