/*
 * Feeds recommended or nearby users to a list from an internal list that the adapter owns.
 * replaceUsers swaps in a new page and appendUsers adds one after the existing users; each copies
 * the given elements into the owned list. Rows cache a RecommendUserViewHolder in the view's tag,
 * and every bind passes the position's user to both of its bind methods.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.widget.RecommendUserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CqRecommendOrNearUserVO> users;

    public RecommendUserAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.users = new ArrayList<>();
    }

    /**
     * A null argument leaves the current users untouched rather than clearing them. Neither method
     * notifies the list, so the caller refreshes it afterwards.
     */
    public void replaceUsers(List<CqRecommendOrNearUserVO> users) {
        if (users != null) {
            this.users.clear();
            this.users.addAll(users);
        }
    }

    public void appendUsers(List<CqRecommendOrNearUserVO> users) {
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
        // There is no range check: the list is never null, and an out-of-range position throws.
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RecommendUserViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.discovery_recommendation_user_list_item, null);
            holder = new RecommendUserViewHolder(context, view, 4);
            view.setTag(holder);
        } else {
            holder = (RecommendUserViewHolder) view.getTag();
        }
        holder.bind(users.get(position));
        holder.bindUserInfo(users.get(position));
        return view;
    }
}
