/*
 * Supplies the rows of an identification's evaluation list. Row views are reused through an
 * EvaluationItemHolder stored in each view's tag, and a fresh long-click listener is attached on
 * every bind. A long press leads, through a confirm dialog, back to deleteComment. Its callback
 * removes the comment from the evaluations list and refreshes the view. The adapter works on the
 * list it was given, so the caller, this adapter and the delete callback all share that one list.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.holder.EvaluationItemHolder;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.protocol.service.IdentificationService;

import java.util.List;

public class EvaluationListAdapter extends BaseAdapter {

    Context context;
    List<CqIdentificationEvaluationVO> evaluations;
    private CqIdentificationVO identification;


    public EvaluationListAdapter(Context context, List<CqIdentificationEvaluationVO> evaluations){
        this.context = context;
        this.evaluations = evaluations;
        identification = new CqIdentificationVO();
    }

    /**
     * Sends the delete request using the comment's id as a string. The callback looks up the row
     * at position when it is built, so position must still point at this comment at that moment.
     */
    final void deleteComment(CqIdentificationEvaluationVO evaluation, int position) {
        ProtocolManager.getInstance().getService(IdentificationService.class).deleteIdentifyComment(
                evaluation.getEvaluationId() + "",
                new DeleteCommentCallback(this, position)
        );
    }

    public void setIdentification(CqIdentificationVO identificationVO){
        identification = identificationVO;
    }

    @Override
    public int getCount() {
        return evaluations != null ? evaluations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. Otherwise position must be in range, or the list
        // throws.
        return evaluations != null && evaluations.size() > 0 ? evaluations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluationItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.evaluation_item, null);
            // Each holder keeps the identification object that is current when the holder is
            // created. A later setIdentification call swaps in a new object, and holders that
            // already exist keep the old one.
            holder = new EvaluationItemHolder(context, convertView, identification);
            convertView.setTag(holder);
        } else {
            holder = (EvaluationItemHolder) convertView.getTag();
        }
        if (evaluations.get(position) != null) {
            holder.bind(evaluations.get(position));
        }
        CqIdentificationEvaluationVO evaluation = evaluations.get(position);
        // A new listener is set on every bind. Without it, a recycled view would keep the comment
        // and position of the row it showed before.
        convertView.setOnLongClickListener(new EvaluationLongClickListener(this, evaluation, position));
        return convertView;
    }
}
