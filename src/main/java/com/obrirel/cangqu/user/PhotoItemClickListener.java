package com.obrirel.cangqu.user;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.user.adapter.UserPhotoAdapter;
import com.obrirel.cangqu.widget.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen viewer on the tapped photo of UserInfoFragment's grid, with all the grid's
 * photos to page through.
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfoFragment fragment;

    PhotoItemClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentActivity activity = fragment.getActivity();
        // A click that arrives after the fragment is detached opens nothing.
        if (activity == null) {
            return;
        }
        UserPhotoAdapter adapter = (UserPhotoAdapter) parent.getAdapter();
        List<String> urls = adapter.getImageUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // Copied, because the extra must be an ArrayList.
        intent.putStringArrayListExtra("image_urls", new ArrayList<String>(urls));
        activity.startActivity(intent);
    }
}
