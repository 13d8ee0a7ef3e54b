/*
 * Lists savants with an avatar, a name, a view count and a follow button; the button's state and
 * network calls live in SavantItemHolder. A new row builds the holder, finds its views and wires
 * the follow button once. Every bind then updates the holder's user id, the avatar, the button's
 * visibility and its followed look from the savant at that position.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.session.UserSession;

import java.util.List;

public class SavantFollowAdapter extends BaseAdapter {
    private List<SavantVO> savants;
    private Context context;
    private LayoutInflater inflater;
    private ItemActionListener listener;

    public SavantFollowAdapter(Context context, List<SavantVO> savants) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.savants = savants;
    }

    @Override
    public int getCount() {
        // Unlike the other adapters, this has no null guard, so the list passed in must not be
        // null.
        return savants.size();
    }

    @Override
    public Object getItem(int position) {
        return savants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SavantItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.discovery_user_list_item, null);
            holder = new SavantItemHolder(context, convertView, listener);
            holder.listener = listener;
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatarView);
            holder.followButton = (Button) convertView.findViewById(R.id.discover_add_cardview);
            holder.nameView = (TextView) convertView.findViewById(R.id.nickNameView);
            holder.viewCountView = (TextView) convertView.findViewById(R.id.viewCountView);

            // The follow listener is attached only at inflation. It reads userId and followed from
            // the holder at click time, so a reused row still acts on the current savant.
            holder.setupFollowButton();
            convertView.setTag(holder);
        } else {
            holder = (SavantItemHolder) convertView.getTag();
        }

        // The string user id is parsed to an Integer for the follow calls; a non-numeric id throws
        // NumberFormatException.
        holder.userId = Integer.parseInt(savants.get(position).getUserId());
        holder.avatar.setImageURI(Uri.parse(savants.get(position).getPortraitUrl() + "@1o_100w_90Q_1x.jpg"));
        Boolean isFollowed = savants.get(position).isFollowed();
        // On the signed-in user's own row, the button is made invisible but keeps its space.
        if (UserSession.getInstance().isCurrentUser(savants.get(position).getUserId().toString())) {
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }
        // The Boolean is unboxed here, so a null followed flag throws. This call also resets the
        // holder's followed field for a recycled row.
        holder.updateFollowState(isFollowed);
        holder.nameView.setText(savants.get(position).getLogname());
        holder.viewCountView.setText(savants.get(position).getViewCount() + "");
        return convertView;
    }
}
