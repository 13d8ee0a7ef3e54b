/*
 * Fills one question row: title, top and hot markers, answer count and hot value, and either a
 * preview of the first answer or a no-answer notice. QuestionListAdapter creates it, attaches the
 * widgets found in its layout and calls bind on each reuse. bind stores the question and first
 * answer, which onClick later reads to choose a destination. The holder is the click listener for
 * six views, and onClick tells them apart by view id.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.AnswerEntityDetailActivity;
import com.obrirel.cangqu.discovery.QuestionDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class QuestionHolder implements View.OnClickListener {
    final QuestionListAdapter adapter; // the question list adapter
    CqQuestionVO question; // the question real data
    CqAnswerVO firstAnswer; // the first answer

    View itemView; // the item view
    ImageView topIcon; // whether the question is top
    ImageView hotIcon; // whether the question is hot
    TextView answerCountText; // answer count text view
    TextView hotValueText; // question hot value text view
    TextView viewCountText; // view count of the first answer
    TextView titleText; // question title text
    ImageView arrowIcon; // question arrow icon
    RelativeLayout firstAnswerLayout; // the first answer layout
    TextView answerContentText; // the first answer's content text
    SimpleDraweeView userAvatar; // user avatar
    TextView userNameText; // user name text view
    ImageView userLevelIcon; // the user level icon
    TextView noAnswerText; // no answer
    RelativeLayout questionLayout; // question layout

    QuestionHolder(QuestionListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * bind the data to the holder
     * @param question CqQuestionVO
     */
    public void bind(CqQuestionVO question) {
        this.question = question;
        Integer answerCount = question.getAnswerCount();
        titleText.setText(question.getTitle());

        // Only a count of exactly 0 means no answer. A positive count with an empty or null data
        // list still reaches the no-answer branch below; for example, a count of 3 with no list
        // shows the notice.
        boolean hasAnswer = answerCount.equals(0) ? false : true;

        // The flags are strings: only "1" shows the icon, while null, "0" or any other value hides
        // it, which also resets a recycled row.
        if(question.getIsTop() != null && question.getIsTop().equals("1")) {
            topIcon.setVisibility(View.VISIBLE);
        } else {
            topIcon.setVisibility(View.GONE);
        }

        if(question.getIsHot() != null && question.getIsHot().equals("1")) {
            hotIcon.setVisibility(View.VISIBLE);
        } else {
            hotIcon.setVisibility(View.GONE);
        }

        answerCountText.setText("回答数 " + this.question.getAnswerCount());
        hotValueText.setText("热度 " + this.question.getHotValue());

        if(!hasAnswer) {
            firstAnswerLayout.setVisibility(View.GONE);
            noAnswerText.setVisibility(View.VISIBLE);
            // Clearing it keeps onClick from opening an answer that belonged to the row's previous
            // question.
            firstAnswer = null; // no answers
        } else {
            List<CqAnswerVO> answers = question.getDataList();
            // now only use the first answer
            if(answers != null && !answers.isEmpty()) {
                CqAnswerVO answer = answers.get(0);
                firstAnswer = answer; // attach the first answer to bind the onClick listener
                // The question title is written into the answer object, which stays in the
                // question's answer list.
                firstAnswer.setQuestionTitle(this.question.getTitle());
                answerContentText.setText(answer.getContent());
                viewCountText.setText(answer.getViewCount());
                userAvatar.setImageURI(Uri.parse(answer.getUserPortrait() + "@1o_200w_90Q_1x.jpg"));
                userNameText.setText(answer.getNickName());
                int level = Utils.getImageResourceByLevel(answer.getUserRank());
                // A result of -1 from getImageResourceByLevel clears the level icon.
                if(level != -1) {
                    userLevelIcon.setImageResource(level);
                } else {
                    userLevelIcon.setImageDrawable(null);
                }
                // Both visibilities are set in each branch because a reused row may arrive in the
                // opposite state.
                firstAnswerLayout.setVisibility(View.VISIBLE);
                noAnswerText.setVisibility(View.GONE);
            } else {
                firstAnswerLayout.setVisibility(View.GONE);
                noAnswerText.setVisibility(View.VISIBLE);
                firstAnswer = null; // no answers to show
            }
        }

        // add onClick listener
        titleText.setOnClickListener(this);
        // Listeners are set again on every bind, but the holder stays with its row view, so this
        // repeats the same assignment.
        arrowIcon.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        firstAnswerLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        answerContentText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.id_question_title:
            case R.id.id_question_arrow:
            case R.id.question_layout:
                Intent intent1 = new Intent(adapter.context, QuestionDetailActivity.class);
                // The question id is sent as an int, and an analytics event is logged through
                // Umeng's MobclickAgent before the activity starts.
                intent1.putExtra("questionIdString", question.getQuestionId().intValue());
                MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapQuestionTitleAction");
                adapter.context.startActivity(intent1);
                // overridePendingTransition exists only on Activity, so the slide-in animation is
                // skipped for any other context.
                if (adapter.context instanceof Activity)
                    ((Activity)adapter.context).overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.answer_layout:
            case R.id.answer_content:
                // Taps on the preview area do nothing when no first answer was bound.
                if(firstAnswer != null) {
                    Intent intent2 = new Intent(adapter.context, AnswerEntityDetailActivity.class);
                    intent2.putExtra("answerDetailIdString", firstAnswer.getId());
                    MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapFirstAnswerAction");
                    adapter.context.startActivity(intent2);
                    if (adapter.context instanceof Activity)
                        ((Activity)adapter.context).overridePendingTransition(R.anim.right_in, 0);
                }
                break;
            case R.id.user_avatar:
                // Opens the profile of the first answer's author, passing the user id as text.
                Intent intent3 = new Intent(adapter.context, UserInfoActivity.class);
                intent3.putExtra("intent_name_user_id", firstAnswer.getUserId().toString());
                adapter.context.startActivity(intent3);
                if (adapter.context instanceof Activity)
                    ((Activity)adapter.context).overridePendingTransition(R.anim.right_in, 0);
                break;
        }
    }
}
