/*
 * Feeds a list view with investment project rows. Each row view is inflated once and paired with a
 * ProjectHolder stored in its tag. The view is then reused for later positions, with the holder
 * rebinding it to the project at the new position. A null project list shows as empty.
 */
package com.obrirel.cangqu.diancangbao.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.b.ProjectHolder;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;

import java.util.List;

public class InvestmentProjectAdapter extends BaseAdapter {

    private Context context;
    private List<CqInvestmentProjectVO> projects;


    public InvestmentProjectAdapter(Context context, List<CqInvestmentProjectVO> projects) {
        this.context = context;
        this.projects = projects;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView, which reads the list without a null check,
        // is never asked for a row.
        return projects != null ? projects.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when the list is null or the position is at or past
        // its end, e.g. position 2 on a 2-item list.
        return projects != null && projects.size() > position ? projects.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.lv_project_list_item, null);
            holder = new ProjectHolder(context, convertView);
            // Keeping the holder in the tag lets a recycled view skip the view lookups done in the
            // holder constructor.
            convertView.setTag(holder);
        } else {
            holder = (ProjectHolder)convertView.getTag();
        }
        holder.bind(projects.get(position));
        return convertView;
    }

}
