/*
 * Fills one answer row from a CqAnswerVO and opens the author's profile when the avatar is tapped.
 * AnswerListAdapter creates the holder, attaches its widgets and keeps it as the row view's tag.
 * It then calls bind each time the row is reused for a position. onClick reads the answer stored
 * by the latest bind, so a tap refers to the data the row currently shows.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;

class AnswerHolder implements View.OnClickListener{
    final AnswerListAdapter adapter;
    CqAnswerVO answer; // the answer real data

    View itemView; // the item view
    TextView viewCountText;
    TextView nameText;
    ImageView levelIcon;
    TextView contentText;
    SimpleDraweeView avatar;
    private ColorStateList defaultNameColors; // name colours of the row before any highlight

    AnswerHolder(AnswerListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * bind the data to the holder
     * @param answer CqAnswerVO
     */
    public void bind(CqAnswerVO answer) {
        this.answer = answer;
        // Writes the adapter's current question title into the answer object itself, so the list
        // entry carries it after binding.
        this.answer.setQuestionTitle(adapter.questionTitle);

        nameText.setText(answer.getNickName());
        // The colours are captured once, on the first bind and before any expert colour is
        // applied. Later binds restore them, so a reused row that showed an expert does not stay
        // highlighted.
        if(defaultNameColors == null)
            defaultNameColors = nameText.getTextColors();
        if(answer.isExpert())
            nameText.setTextColor(adapter.context.getResources().getColor(R.color.profile_select_identity_item_color));
        else
            nameText.setTextColor(defaultNameColors);

        contentText.setText(answer.getContent());
        avatar.setImageURI(Uri.parse(answer.getUserPortrait() + "@1o_200w_90Q_1x.jpg"));
        avatar.setOnClickListener(this);
        viewCountText.setText(answer.getViewCount());

        // A result of -1 means no icon resource for this rank, and the icon is cleared.
        int level = Utils.getImageResourceByLevel(answer.getUserRank());
        // Both branches set the icon, because a reused row would otherwise keep the previous
        // answer's rank icon.
        if(level != -1)
            levelIcon.setImageResource(level);
        else
            levelIcon.setImageDrawable(null);
    }

    @Override
    public void onClick(View v) {
        // Only the avatar's id is handled; the avatar is the only view this holder registers
        // itself on.
        switch(v.getId()) {
            case R.id.id_expert_portrait:
                Intent intent3 = new Intent(adapter.context, UserInfoActivity.class);
                intent3.putExtra("intent_name_user_id", answer.getUserId().toString());
                adapter.context.startActivity(intent3);
                // overridePendingTransition exists only on Activity, so the slide-in animation is
                // skipped for any other context.
                if (adapter.context instanceof Activity) {
                    ((Activity) adapter.context).overridePendingTransition(R.anim.right_in, 0);
                }
                break;
        }
    }
}
