/*
 * Feeds a RecyclerView of appraisal experts whose rows can be toggled as selected. The adapter
 * keeps the expert list and a list of selected user ids by reference. onBindViewHolder paints each
 * row from those two lists and gives it a SavantFollowListener, which edits selectedIds, repaints
 * the icon and reports the click through itemListener. Selection changes are drawn directly on the
 * clicked row, with no notify calls.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.callback.ItemCallback;
import com.obrirel.cangqu.callback.SimpleCallback;
import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.widget.PublishItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 鉴定达人适配器
 */
@SuppressWarnings("unused")
public class SavantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 鉴定达人列表
     */
    public List<SavantVO> savants;
    /**
     * 鉴定达人选择监听器
     */
    private SimpleCallback selectListener;
    /**
     * 鉴定达人条目点击事件监听器
     */
    ItemCallback itemListener;
    /**
     * 鉴定达人所在上下文
     */
    private Context context;
    /**
     * 已选鉴定达人id
     */
    public List<Integer> selectedIds;

    /**
     * 构造函数
     * @param context  鉴定达人所在上下文
     * @param savants  鉴定达人列表
     */
    public SavantAdapter(Context context, List<SavantVO> savants) {
        this.context = context;
        this.savants = savants;
        // Starts empty; setSelectedIds may later swap in the caller's own list, which is then read
        // and changed in place.
        selectedIds = new ArrayList<Integer>();
    }

    /**
     * 取消选择鉴定达人，将鉴定达人id从已选鉴定达人id列表中移除
     * @param userId  待取消的鉴定达人id
     */
    final void removeSelected(int userId){
        // Because i is an int, remove(i) uses the remove-by-index overload and drops the element
        // at position i, not a value equal to userId.
        for (int i=0;i< selectedIds.size();i++){
            if(userId==selectedIds.get(i)) selectedIds.remove(i);
        }
    }

    /**
     * 设置鉴定达人条目点击事件监听器
     * @param listener  鉴定达人条目点击事件监听器
     */
    public void setItemListener(ItemCallback listener) {
        itemListener = listener;
    }

    /**
     * 设置鉴定达人选择监听器
     * @param listener  鉴定达人选择监听器
     */
    public void setSelectListener(SimpleCallback listener){
        selectListener = listener;
    }

    /**
     * 设置已选鉴定达人id
     * @param ids  鉴定达人id
     */
    public void setSelectedIds(List<Integer> ids)
    {
        // Stores the caller's list without copying, so selections made here show up in the
        // caller's list; ids must be non-null because isSelected iterates it.
        selectedIds = ids;
    }

    /**
     * 判断给定id的鉴定达人是否已选择
     * @param userId  鉴定达人id
     */
    public boolean isSelected(int userId) {
        boolean isSelected = false;
        for(int i=0;i< selectedIds.size();i++){
            if(userId==selectedIds.get(i)){
                isSelected=true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * 获得鉴定达人条目数量
     */
    @Override
    public int getItemCount() {
        // savants must be non-null, because the constructor keeps whatever reference it is given.
        return savants.size();
    }

    /**
     * 显示指定位置的鉴定达人条目
     * @param holder  条目容器
     * @param position  条目位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        PublishItemHolder mHolder = (PublishItemHolder) holder;

        SavantVO savant = savants.get(position);
        mHolder.avatar.setImageURI(Uri.parse(savant.getPortraitUrl() + "@1o_200w_90Q_1x" + ".jpg"));
        mHolder.titleText.setText(savant.getNickName());
        mHolder.subtitleText.setText("鉴评数:" + savant.getViewCount());

        // The else branch clears the label because a recycled holder may still show it from an
        // earlier expert.
        if (savant.getIsViewed() != 0) {
            mHolder.timeText.setText("已鉴评");
        } else {
            mHolder.timeText.setText("");
        }

        // The string user id must be numeric, or parseInt throws NumberFormatException.
        final int savantId = Integer.parseInt(savant.getUserId());

        if (isSelected(savantId)){
            mHolder.actionIcon.setImageResource(R.drawable.icon_select_red);
        }
        else{
            mHolder.actionIcon.setImageResource(R.drawable.cb_normal);
        }


        // A new listener on each bind captures this row's id, holder and position.
        mHolder.container.setOnClickListener(new SavantFollowListener(this, savantId, mHolder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params and leaves
        // attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.idengyi_lv_item, parent, false);

        return new PublishItemHolder(context, v);
    }
}
