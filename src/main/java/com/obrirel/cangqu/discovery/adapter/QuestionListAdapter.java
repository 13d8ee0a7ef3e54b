/*
 * Keeps its own ArrayList of questions, which the caller replaces or extends, and shows each
 * question through a QuestionHolder. getView inflates the question row only when no view is
 * recycled, looks up every widget the holder needs and stores the holder as the tag. It then binds
 * the question at the position on every call, including on recycled views.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends BaseAdapter {
    Context context;
    private List<CqQuestionVO> questions; // the question list

    public QuestionListAdapter(Context con) {
        this.context = con;
        questions = new ArrayList<CqQuestionVO>();
    }

    /**
     * Neither setQuestions nor addQuestions calls notifyDataSetChanged, so the caller must do so
     * for the list to redraw. A null argument empties the list here and is ignored by
     * addQuestions.
     */
    public void setQuestions(List<CqQuestionVO> questions) {
        this.questions.clear();
        if(questions != null)
            this.questions.addAll(questions);
    }

    public void addQuestions(List<CqQuestionVO> questions) {
        if(questions != null)
            this.questions.addAll(questions);
    }

    @Override
    public int getCount() {
        // The list is created in the constructor and never reassigned, so the null test never
        // fires and an empty list gives 0.
        return questions != null && !questions.isEmpty() ? questions.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QuestionHolder holder = null;
        if (view == null) {
            holder = new QuestionHolder(this);
            holder.itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_question, null);
            // top and hot icon
            holder.topIcon = (ImageView) holder.itemView.findViewById(R.id.id_top_icon);
            holder.hotIcon = (ImageView) holder.itemView.findViewById(R.id.id_hot_icon);
            // answer count and hot value
            holder.answerCountText = (TextView) holder.itemView.findViewById(R.id.id_question_answer_count_value);
            holder.hotValueText = (TextView) holder.itemView.findViewById(R.id.id_question_hot);
            // answer view count
            holder.viewCountText = (TextView) holder.itemView.findViewById(R.id.view_count);
            // title and arrow icon
            holder.titleText = (TextView) holder.itemView.findViewById(R.id.id_question_title);
            // The title, arrow, question layout, answer layout, answer content and avatar ids
            // found here are the ones QuestionHolder.onClick switches on, so a renamed id in the
            // layout silently drops that tap.
            holder.arrowIcon = (ImageView) holder.itemView.findViewById(R.id.id_question_arrow);
            // first answer
            holder.firstAnswerLayout = (RelativeLayout) holder.itemView.findViewById(R.id.answer_layout);
            holder.answerContentText = (TextView) holder.itemView.findViewById(R.id.answer_content);
            holder.userAvatar = (SimpleDraweeView) holder.itemView.findViewById(R.id.user_avatar);
            holder.userNameText = (TextView) holder.itemView.findViewById(R.id.user_name);
            holder.userLevelIcon = (ImageView) holder.itemView.findViewById(R.id.id_answer_user_level);
            // no answer
            holder.noAnswerText = (TextView) holder.itemView.findViewById(R.id.no_answer);
            // question layout
            holder.questionLayout = (RelativeLayout) holder.itemView.findViewById(R.id.question_layout);
            view = holder.itemView;
            view.setTag(holder);
        } else {
            holder = (QuestionHolder) view.getTag();
        }
        holder.bind(questions.get(i));

        return view;
    }
}
