/*
 * A long press on the photo opens a one-item list dialog; SaveDialogListener starts the download
 * when selection 1 comes back.
 */
package com.obrirel.cangqu.widget;

import android.view.View;

import com.obrirel.cangqu.R;

class ImageLongClickListener implements View.OnLongClickListener {
    final PhotoViewFragment fragment;

    ImageLongClickListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        String[] dialogMenuItems = new String[]{fragment.getString(R.string.save_voucher)};
        RegionPickerDialogs.showListDialog(fragment.getActivity(), dialogMenuItems, new SaveDialogListener(this));
        // Returning true consumes the long press so no click follows it.
        return true;
    }
}
