/*
 * Adapts a list of recommended or nearby users for a list view. Each row is bound by
 * RecommendUserViewHolder2. The list can be replaced or added to, but neither action refreshes the
 * view.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.widget.RecommendUserViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<CqRecommendOrNearUserVO> users;

    public UserListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        users = new ArrayList<CqRecommendOrNearUserVO>();
    }


    /**
     * A null argument leaves the current users unchanged, rather than clearing them.
     */
    public void setUsers(List<CqRecommendOrNearUserVO> users) {
        if (users != null) {
            this.users.clear();
            this.users.addAll(users);
        }
    }

    /**
     * New users are appended after the existing ones, with no check for duplicates.
     */
    public void addUsers(List<CqRecommendOrNearUserVO> users) {
        if (users != null) {
            this.users.addAll(users);
        }
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendUserViewHolder2 holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommend_user_item_card, null);
            // The holder is built with the fixed value 4.
            holder = new RecommendUserViewHolder2(context, convertView, 4);
            convertView.setTag(holder);
        } else {
            holder = (RecommendUserViewHolder2) convertView.getTag();
        }

        holder.bind(users.get(position));

        return convertView;
    }
}
