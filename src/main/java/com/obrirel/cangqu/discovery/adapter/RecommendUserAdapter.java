/*
 * Shows recommended users from the caller's list, without copying, as avatar and login-name cells
 * held by RecommendUserHolder. Position 10 is special: it shows a refresh drawable and no name
 * instead of the user stored at that index.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;

import java.util.List;

public class RecommendUserAdapter extends BaseAdapter {

    private Context context;
    private List<CqRecommendOrNearUserVO> users;

    public RecommendUserAdapter(Context con, List<CqRecommendOrNearUserVO> datas) {
        context = con;
        users = datas;
    }

    @Override
    public int getCount() {
        return users != null && users.size() > 0 ? users.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return users != null && users.size() > i ? users.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RecommendUserHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_recommenduser, null);
            holder = new RecommendUserHolder(this);
            holder.container = (RelativeLayout) view.findViewById(R.id.recommend_user_container);
            holder.avatar = (SimpleDraweeView) view.findViewById(R.id.user_avatar);
            holder.nameText = (TextView) view.findViewById(R.id.user_name);

            view.setTag(holder);
        } else {
            holder = (RecommendUserHolder) view.getTag();
        }

        // The user at position 10 is still read here, so that cell appears only when the list
        // holds at least 11 entries.
        CqRecommendOrNearUserVO vo = users.get(i);

        if(i == 10) {
            // The "res" scheme with the drawable's resource id as path lets the Fresco view load
            // the local image through the same call used for network avatars.
            Uri uri = new Uri.Builder().scheme("res")
                                   .path(String.valueOf(R.drawable.recommend_refresh))
                                   .build();
            holder.avatar.setImageURI(uri);
            // Clearing the name keeps a recycled cell from showing the previous user's name.
            holder.nameText.setText("");
        } else {
            holder.avatar.setImageURI(Uri.parse(vo.getPortrait() + "@1o_200w_90Q_1x.jpg"));
            holder.nameText.setText(vo.getLogname());
        }

        return view;
    }
}
