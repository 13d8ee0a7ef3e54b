/*
 * Opens ImagePagerActivity at the tapped grid position, passing the holder's image URL list so the
 * pager starts on the same image.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final IdentifyCardHolder holder;

    ImageItemClickListener(IdentifyCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(holder.context, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // The list is cast to ArrayList because putStringArrayListExtra requires one, and
        // holder.context must be an Activity.
        intent.putStringArrayListExtra("image_urls",
                (ArrayList)holder.identification.getImageUrlList());

        Activity activity = (Activity) holder.context;
        activity.startActivity(intent);
    }
}
