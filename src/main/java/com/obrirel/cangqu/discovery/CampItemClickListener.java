/*
 * Routes taps in the discovery camp list. The extra entry at position 10 opens SavantHomeActivity,
 * and any other position opens CampDetailActivity for the tapped camp.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

class CampItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoveryFragment fragment;

    CampItemClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 10 is the empty placeholder that DiscoveryFragment.updateCamps appends after
        // the first ten camps, so it has no real camp id.
        if (i == 10) {
            // 点击了查看更多按钮
            fragment.startActivity(new Intent(fragment.getActivity(), SavantHomeActivity.class));
            fragment.getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
        } else {
            Intent intent = new Intent(fragment.getActivity(), CampDetailActivity.class);
            // The camp id is turned into a string and passed under the CAMPID key.
            intent.putExtra("CAMPID", ((CqCampVO) fragment.campAdapter.getItem(i)).getCampId() + "");
            fragment.getActivity().startActivity(intent);
        }
    }
}
