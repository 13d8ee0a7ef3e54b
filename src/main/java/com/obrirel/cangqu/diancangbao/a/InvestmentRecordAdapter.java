/*
 * Feeds a list view with investment record rows. A row view is inflated from the record item
 * layout once and an InvestmentRecordHolder is kept in its tag. Each getView call rebinds that
 * holder to the record at the requested position.
 */
package com.obrirel.cangqu.diancangbao.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.b.InvestmentRecordHolder;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentRecordVO;

import java.util.List;

public class InvestmentRecordAdapter extends BaseAdapter {

    private Context context;
    private List<CqInvestmentRecordVO> records;

    public InvestmentRecordAdapter(Context context, List<CqInvestmentRecordVO> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0; any other list gives its size, so getView never reads
        // a null list.
        return (records == null || records.isEmpty()) ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is null or the position is past its end,
        // e.g. position 3 on a 3-item list.
        return records != null && records.size() > position ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvestmentRecordHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.investment_record_item, null);
            holder = new InvestmentRecordHolder(context,
                    convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder from the first inflation, so no lookups
            // are repeated.
            holder = (InvestmentRecordHolder) convertView.getTag();
        }
        holder.bind(records.get(position));
        return convertView;
    }
}
