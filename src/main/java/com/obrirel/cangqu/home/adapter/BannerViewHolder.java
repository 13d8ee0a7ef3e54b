/*
 * Holds the image view of one banner row and binds it to a banner chosen by position modulo the
 * list size. Each bind also attaches a new click listener. That listener calls back into
 * reportClick to send click statistics through StatisticService.
 */
package com.obrirel.cangqu.home.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqBannerAd;
import com.obrirel.cangqu.protocol.service.StatisticService;

class BannerViewHolder {

    final BannerAdapter adapter;

    BannerViewHolder(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    final void reportClick(int id) {
        StatisticService ss = ProtocolManager.getInstance().getService(StatisticService.class);
        // The result is handed to StatisticCallback, whose success and failure handlers both do
        // nothing.
        ss.shareBannerClickStatistic(id, 1, new StatisticCallback(this));
    }

    public SimpleDraweeView image;
    public void bind(int position) {
        // The modulo wraps the adapter's huge positions into the list. For example, position 10
        // with 4 banners picks index 2.
        final CqBannerAd banner = adapter.banners.get(position % adapter.banners.size());
        String cover = banner.getImgUrl();
        if (!TextUtils.isEmpty(cover)) {
            int width = adapter.context.getResources().getDisplayMetrics().widthPixels;
            // The image fills the screen width at a 2:1 ratio, so a 1080 px wide screen gives 1080
            // × 540.
            int height = width / 2;
            image.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            image.setImageURI(Uri.parse(cover + "@1o_600w_90Q_1x.jpg"));
        }
        // The listener is replaced on every bind, so a recycled view opens the banner it currently
        // shows.
        image.setOnClickListener(new BannerClickListener(this, banner));
    }
}
