/*
 * Handles a tap on an image's delete area by asking the user to confirm. Confirming removes the
 * image at the position captured when its cell was bound.
 */
package com.obrirel.cangqu.publish.adapter;

import android.view.View;

import com.obrirel.cangqu.widget.RegionPickerDialogs;

class DeleteClickListener implements View.OnClickListener {
    final PublishImageAdapter adapter;
    final int position;

    DeleteClickListener(PublishImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        RegionPickerDialogs.showConfirmDialog(adapter.context, "确定删除该图片？", new DeleteConfirmListener(this));
    }
}
