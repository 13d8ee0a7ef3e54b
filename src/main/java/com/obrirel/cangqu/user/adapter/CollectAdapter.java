/*
 * Backs a ListView of collected posts with one in-memory list that this adapter, CollectViewHolder
 * and DeleteCollectCallback all read or change. setCollects fills the list. getView inflates or
 * recycles a square row and lets the holder bind it. deleteCollect sends a removal request, and
 * the callback later drops the item and refreshes the list.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.protocol.service.CollectsService;
import com.obrirel.cangqu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表适配器
 */
@SuppressWarnings("unused")
public class CollectAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    Context context;
    /**
     * 收藏列表
     */
    List<CqCollectVO> collects;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public CollectAdapter(Context context) {
        this.context = context;
        // Starts empty; setCollects clears and refills this same list instead of replacing it, so
        // every holder of the reference sees the new contents.
        collects = new ArrayList<CqCollectVO>();
    }

    /**
     * 删除收藏
     *
     * @param collect 待删除收藏
     */
    void deleteCollect(CqCollectVO collect) {
        // The list is not touched here; the item leaves it only when the server reply reaches
        // DeleteCollectCallback with result code 0.
        CollectsService collectsService = ProtocolManager.getInstance().getService(CollectsService.class);
        collectsService.deleteCollection(collect.getPublishId(), new DeleteCollectCallback(this, collect));
    }

    /**
     * 设置收藏信息
     *
     * @param collectList 收藏列表
     */
    public void setCollects(List<CqCollectVO> collectList) {
        // Copies the caller's items, so later changes to collectList do not reach the adapter, and
        // a null list leaves it empty. No notifyDataSetChanged is sent here, so the caller must
        // trigger the refresh.
        collects.clear();
        if (collectList != null) {
            collects.addAll(collectList);
        }
    }

    @Override
    public int getCount() {

        if (collects == null || collects.isEmpty()) {
            return 0;
        }

        return collects.size();
    }

    @Override
    public Object getItem(int position) {
        return collects.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CollectViewHolder holder = null;
        if (convertView == null) {
            holder = new CollectViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect, null);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.publisher_avatar_view);
            holder.nameText = (TextView) convertView.findViewById(R.id.publisher_name_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.publish_time_text);
            holder.moreButton = (ImageButton) convertView.findViewById(R.id.more_action_button);
            holder.coverView = (SimpleDraweeView) convertView.findViewById(R.id.cover_view);
            holder.multiImageIcon = (ImageView) convertView.findViewById(R.id.more_image_icon);
            // Keeping the holder in the tag lets a recycled row reuse its looked-up views instead
            // of calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        // Only the first row gets a 30 dp top gap. The else branch resets padding because a
        // recycled view may still carry that gap from position 0.
        if (position == 0) {
            convertView.setPadding(0, (int) Utils.convertDpToPixel(30), 0, 0);
        } else {
            convertView.setPadding(0, 0, 0, 0);
        }

        // Each row is made square at the parent's current width; for example, a 1080 px wide list
        // gives 1080 x 1080 px rows.
        int width = parent.getWidth();
        convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));

        holder.bindView(position);
        return convertView;
    }

}
