/*
 * Handles a tap on one banner. For a type 0 banner it reports the click and opens its link in
 * SubjectActivity. For any other type it opens HomeLabelDetailActivity with the label that the
 * adapter has already loaded for the banner's label id.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.mode.CqBannerAd;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;

class BannerClickListener implements View.OnClickListener {
    final BannerViewHolder holder;
    final CqBannerAd banner;

    BannerClickListener(BannerViewHolder holder, CqBannerAd banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (banner.getType() == 0) {
            // report 统计点击率
            holder.reportClick(banner.getId());
            // With an empty or null link the click is still reported, but no screen opens.
            String adUrl = banner.getLinkUrl();
            if (!TextUtils.isEmpty(adUrl)) {
                Intent intent = new Intent();
                intent.setClass(holder.adapter.context, SubjectActivity.class);
                intent.putExtra("adUrl", adUrl);
                intent.putExtra("isBannerHtml", true);
                // The whole banner is passed along with the URL, so the opened screen has the full
                // ad object.
                intent.putExtra("ShareBanner", banner);
                holder.adapter.context.startActivity(intent);
            }
        } else {
            CqLabelVO currentLabelVo = null;
            // The label is present only after its LabelInfoCallback has succeeded. Until then, or
            // after a failed request, a tap on a label banner does nothing.
            if (holder.adapter.labels.containsKey(banner.getLabelId())) {
                currentLabelVo = holder.adapter.labels.get(banner.getLabelId());
            }
            if (currentLabelVo != null) {
                //已获取到此标签信息时打开标签详情
                Intent intent = new Intent();
                intent.setClass(holder.adapter.context, HomeLabelDetailActivity.class);
                intent.putExtra("labelDetail", currentLabelVo);
                holder.adapter.context.startActivity(intent);
            }
        }
    }


}
