/*
 * Opens the full-screen image pager when an image in the header list is tapped, passing the tapped
 * index and the header's whole URL list.
 */
package com.obrirel.cangqu.discovery.holder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.widget.ImagePagerActivity;

import java.util.ArrayList;

class HeaderItemClickListener implements AdapterView.OnItemClickListener {
    final IdentifyHeaderHolder holder;

    HeaderItemClickListener(IdentifyHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = (String) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.setClass(holder.context, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // The holder's items list must be an ArrayList for this cast, and bindAdapter must have
        // set it before any tap.
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) holder.items);
        holder.context.startActivity(intent);
    }
}
