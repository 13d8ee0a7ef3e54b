/*
 * Routes taps in the recommended-user list. Position 10 opens LookupMoreUserActivity, and any
 * other position opens UserInfoActivity for the tapped user.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.user.UserInfoActivity;

class RecommendUserItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoveryFragment fragment;

    RecommendUserItemClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 10 is the empty CqRecommendOrNearUserVO placeholder appended by
        // updateRecommendUsers, so it has no user id to read.
        if (i == 10) {
            // 点击了查看更多按钮
            Intent intent = new Intent(fragment.getActivity(), LookupMoreUserActivity.class);
            fragment.getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
            // The user id is converted with toString and passed under intent_name_user_id.
            intent.putExtra("intent_name_user_id", ((CqRecommendOrNearUserVO) fragment.userAdapter.getItem(i)).getUserId().toString());
            fragment.getActivity().startActivity(intent);
        }
    }
}
