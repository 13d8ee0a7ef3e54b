/*
 * Shows a ranking from the caller's list, without copying, as numbered rows with an avatar and
 * nickname. The type given at construction picks what the right side shows: 1 shows the value as a
 * shell count text, and 2 shows a level icon computed from the same value. Each bind also gives
 * the whole row a new listener that opens the entry's user profile.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.RankingItemVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

public class RankingListAdapter extends BaseAdapter {

    Context context;
    private int type;
    private List<RankingItemVO> rankings;

    public RankingListAdapter(Context context, List<RankingItemVO> rankings, int type) {
        this.context = context;
        this.rankings = rankings;
        this.type = type;
    }

    @Override
    public int getCount() {
        return rankings != null ? rankings.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return rankings != null ? rankings.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RankingHolder holder = null;

        if (view == null) {
            holder = new RankingHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_ranking, null);
            holder.rankText = (TextView) view.findViewById(R.id.rank);
            holder.avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
            holder.nicknameText = (TextView) view.findViewById(R.id.nickname);
            holder.valueText = (TextView) view.findViewById(R.id.value);
            holder.levelIcon = (ImageView) view.findViewById(R.id.level);
            view.setTag(holder);
        } else {
            holder = (RankingHolder) view.getTag();
        }

        RankingItemVO itemVO = rankings.get(i);

        // The addition happens before the conversion to text, so position 0 shows "1" and position
        // 9 shows "10".
        holder.rankText.setText(i + 1 + "");
        holder.nicknameText.setText(itemVO.getNickName());
        holder.avatar.setImageURI(Uri.parse(itemVO.getUserPortrait() + "@1o_200w_90Q_1x.jpg"));

        // Each branch sets both visibilities because rows are reused. With any other type neither
        // view is touched, and both stay as the layout defines them.
        if(type == 1) {
            holder.valueText.setVisibility(View.VISIBLE);
            holder.levelIcon.setVisibility(View.GONE);
            holder.valueText.setText("贝壳数：" + itemVO.getValue());
        } else if(type == 2) {
            holder.valueText.setVisibility(View.GONE);
            holder.levelIcon.setVisibility(View.VISIBLE);
            // A result of -1 means no icon for that level, and the icon is cleared.
            int level = Utils.getImageResourceByLevel(itemVO.getValue());
            if(level != -1)
                holder.levelIcon.setImageResource(level);
            else
                holder.levelIcon.setImageDrawable(null);
        }

        // A new listener on each bind makes a recycled row open the user it now shows.
        view.setOnClickListener(new RankingItemClickListener(this, itemVO));
        return view;
    }
}
