package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.user.UserInfoActivity;

/**
 * Opens the profile of the talent card tapped in a camp's talent grid.
 */
class TalentItemClickListener implements AdapterView.OnItemClickListener {
    final CampDetailActivity activity;

    TalentItemClickListener(CampDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns null past the end of its list.
        SavantVO savant = (SavantVO) activity.talentAdapter.getItem(position);
        if (savant != null) {
            Intent intent = new Intent(activity, UserInfoActivity.class);
            intent.putExtra("intent_name_user_id", savant.getUserId());
            activity.startActivity(intent);
        }
    }
}
