/*
 * Feeds a row of avatars of users who liked a publish, plus one extra cell that shows a count. The
 * total can be capped by maxCount. Avatar cells open the user's profile. Once users are loaded,
 * the count cell opens SpeculationListActivity for the publish.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.mode.vo.GoodViewUserVo;

import java.util.ArrayList;
import java.util.List;

public class LikeUserAdapter extends BaseAdapter {

    Context context;
    List<GoodViewUserVo> users = new ArrayList<GoodViewUserVo>();
    CqPublishVOV2 publish;

    public LikeUserAdapter(Context context) {
        this.context = context;
        // -1 means there is no cap.
        maxCount = -1;
        likeCount = 0;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    private int maxCount;
    private int likeCount;

    /**
     * An empty or null list clears the users but returns early, so publish and likeCount keep
     * their values from the previous call.
     */
    public void setLikeData(List<GoodViewUserVo> userList, CqPublishVOV2 publish) {
        users.clear();
        if(userList == null || userList.isEmpty()) {
            return;
        }
        this.publish = publish;
        likeCount = publish.getLikeCount();
        users.addAll(userList);
    }

    @Override
    public int getCount() {
        // Example: with 5 users and maxCount 4, the count is 6, capped to 4. That shows avatars at
        // positions 0 to 2 and the count cell at position 3.
        int count = users.size() + 1; // 加一个查看所有尖尖
        // maxCount < 0, 不限制最大值
        if(maxCount >=0 && count > maxCount) {
            count = maxCount;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recommend_like_item, null);
            holder = new LikeViewHolder(this);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.home_like_item_simpleDraweeView);
            holder.countText =  (TextView) convertView.findViewById(R.id.home_like_item_text);

            convertView.setTag(holder);
        } else {
            holder = (LikeViewHolder) convertView.getTag();
        }
        // The count cell is the last cell when the cap applies (maxCount - 1), or the cell just
        // after the last user.
        if((position == (maxCount -1))  || position == users.size()) {
            // The text shows users.size(), the number of users in this list.
            holder.setCount(users.size());
            if (users.size() != 0) {
                holder.countText.setOnClickListener(new SpeculationClickListener(this));
            }else{
                holder.setCount(0);
            }

        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.GONE);
            holder.image.setImageURI(Uri.parse(users.get(position).getPortrait() + "@1o_100w_90Q_1x.jpg"));
        }
        // A UserClickListener is attached to every cell, with the position captured at bind time.
        holder.image.setOnClickListener(new UserClickListener(this, position));
        return convertView;
    }


}
