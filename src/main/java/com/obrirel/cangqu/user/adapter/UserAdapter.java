/*
 * Backs a ListView of users with its own list, filled by setUsers. getView inflates or recycles a
 * row, attaches a row click listener for that position and hands binding to UserViewHolder2, which
 * reads the same list through the adapter.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseAdapter {

    Context context;
    List<User> users;

    public UserAdapter(Context mContext) {
        context = mContext;
        users = new ArrayList<User>();
    }

    public void setUsers(List<User> mUsers) {
        // Copies the given users, with null meaning an empty list. The adapter is not notified
        // here, so the caller triggers the refresh.
        users.clear();
        if (mUsers != null) {
            users.addAll(mUsers);
        }
    }

    @Override
    public int getCount() {

        if (users == null) {
            return 0;
        }

        if (users.isEmpty()) {
            return 0;
        }

        return users.size();
    }

    @Override
    public Object getItem(int position) {

        return users.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        UserViewHolder2 holder = null;
        if (convertView == null) {
            holder = new UserViewHolder2(this);
            convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.list_item_user, null);

            holder.nameText = (TextView) convertView.findViewById(R.id.user_name_text);
            holder.rankIcon = (ImageView) convertView.findViewById(R.id.user_rank_icon);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.user_avatar);
            holder.statusText = (TextView) convertView.findViewById(R.id.user_articleCount_text);
            holder.signatureText = (TextView) convertView.findViewById(R.id.user_signature_text);
            holder.root = convertView;
            holder.followButton = (Button) convertView.findViewById(R.id.btn_concern);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder2) convertView.getTag();
        }

        // Set on every call, not only on inflation, so a recycled row opens the user now at this
        // position.
        convertView.setOnClickListener(new UserItemClickListener(this, position));
        holder.bindUser(position);
        return convertView;

    }
}
