package com.obrirel.cangqu.widget;

import android.view.View;

/**
 * Click listener for the banner layout; clicks are ignored.
 *
 * @see com.obrirel.cangqu.widget.ICQBannerLayout
 */
class BannerClickListener implements View.OnClickListener {

    final ICQBannerLayout layout;

    BannerClickListener(ICQBannerLayout layout) {
        this.layout = layout;
    }

    /**
     * Empty body: clicks on the banner have no effect through this listener.
     */
    @Override
    public void onClick(View v) {
    }
}
