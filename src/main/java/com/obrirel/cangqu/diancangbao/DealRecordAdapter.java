/*
 * List adapter that renders one transaction record per row. getView inflates the row layout only
 * when no recycled view is offered, and caches the four text views in a DealRecordViewHolder
 * stored as the view's tag. It then fills the title, amount, relative time and request number from
 * the record at that position. A null list is treated as empty.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentTransactionRecordVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

public class DealRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference, not copied, so changes made to it elsewhere appear after the
     * next notifyDataSetChanged.
     */
    private List<CqInvestmentTransactionRecordVO> items;

    public DealRecordAdapter(Context context, List<CqInvestmentTransactionRecordVO> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Positions at or past the end return null instead of throwing, and so does a null list.
        return items != null && items.size() > i ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder in the tag, so the inflation and lookups
        // below run only for new rows.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_deal, null);
            DealRecordViewHolder holder = new DealRecordViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.item_title);
            holder.timeView = (TextView) view.findViewById(R.id.item_time);
            holder.amountView = (TextView) view.findViewById(R.id.item_amount);
            holder.numberView = (TextView) view.findViewById(R.id.item_number);
            view.setTag(holder);
        }
        DealRecordViewHolder holder = (DealRecordViewHolder) view.getTag();
        // Unlike getItem, this indexes the list directly, so it depends on getCount having bounded
        // the position.
        CqInvestmentTransactionRecordVO vo = items.get(i);
        holder.titleView.setText(vo.getTransactionTitle());
        holder.amountView.setText(vo.getTransactionAmount());
        holder.timeView.setText("交易时间：" + Utils.getRelTimeString(vo.getTransactionDatetime()));
        holder.numberView.setText("交易流水：" + vo.getRequestNo());
        return view;
    }
}
