/*
 * Backs a list view of answers with its own ArrayList, which callers fill by replacing or
 * appending and trim by index. getView inflates a row only when no view is recycled, keeps an
 * AnswerHolder as its tag and binds the answer at the position on every call. Each bind passes
 * along the question title set here.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends BaseAdapter {
    Context context;
    private List<CqAnswerVO> answers;
    String questionTitle;

    public AnswerListAdapter(Context con) {
        this.context = con;
        answers = new ArrayList<CqAnswerVO>();
    }

    /**
     * Out-of-range indexes are ignored: with 3 answers, index 3 or -1 leaves the list unchanged
     * and sends no change notice.
     */
    public void removeAnswer(int index) {
        if (index >= 0 && index < this.getCount()) {
            answers.remove(index);
            notifyDataSetChanged();
        }
    }

    public void setQuestionTitle(String title) {
        this.questionTitle = title;
    }

    /**
     * Unlike removeAnswer, this and appendAnswers do not call notifyDataSetChanged, so the caller
     * must do so for the list view to redraw. A null argument empties the list here and is ignored
     * by appendAnswers.
     */
    public void replaceAnswers(List<CqAnswerVO> answers) {
        this.answers.clear();
        if(answers != null)
            this.answers.addAll(answers);
    }

    public void appendAnswers(List<CqAnswerVO> answers) {
        if(answers != null)
            this.answers.addAll(answers);
    }

    @Override
    public int getCount() {
        return answers != null && !answers.isEmpty() ? answers.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return answers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AnswerHolder holder = null;

        if(view == null) {
            holder = new AnswerHolder(this);
            holder.itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_answer, null);

            holder.viewCountText = (TextView) holder.itemView.findViewById(R.id.view_count);
            holder.nameText = (TextView) holder.itemView.findViewById(R.id.id_expert_name);
            holder.contentText = (TextView) holder.itemView.findViewById(R.id.id_expert_answer_content);
            holder.avatar = (SimpleDraweeView) holder.itemView.findViewById(R.id.id_expert_portrait);
            holder.levelIcon = (ImageView) holder.itemView.findViewById(R.id.id_expert_level);

            view = holder.itemView;
            view.setTag(holder);
        } else {
            holder = (AnswerHolder) view.getTag();
        }
        holder.bind(answers.get(i));
        return view;
    }
}
