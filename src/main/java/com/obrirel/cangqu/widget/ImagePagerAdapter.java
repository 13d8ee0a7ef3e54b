/*
 * Supplies one PhotoViewFragment per URL to the image pager, appending "@1o" to each URL unless
 * the activity's useOriginalUrl flag is set.
 */
package com.obrirel.cangqu.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> urls;
    final ImagePagerActivity activity;

    public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm,
                             ArrayList urls) {
        super(fm);
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager instead of throwing.
        return this.urls == null ? 0 : this.urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // For example "a.jpg" becomes "a.jpg@1o"; the flag is read each time a page is created.
        String url = this.urls.get(position) + "@1o";
        return PhotoViewFragment.newInstance(this.activity.useOriginalUrl ? this.urls.get(position) : url);
    }
}
