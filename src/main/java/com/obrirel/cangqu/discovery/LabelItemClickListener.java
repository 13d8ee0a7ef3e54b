/*
 * Routes taps in the activity-label list. Position 10 opens AwardActivity, and other positions
 * open HomeLabelDetailActivity for the tapped label.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;

class LabelItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoveryFragment fragment;

    LabelItemClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 10 is the empty ActivityLabelInfoVO that DiscoveryFragment.updateActivityLabels
        // adds after ten labels.
        if (i == 10) {
            fragment.startActivity(new Intent(fragment.getActivity(), AwardActivity.class));
            fragment.getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
        } else {
            Intent intent = new Intent(fragment.getActivity(), HomeLabelDetailActivity.class);
            // The label is read from the fragment's activityLabels at the same position and passed
            // under labelDetail.
            intent.putExtra("labelDetail", fragment.activityLabels.get(i).getCqLabelVO());
            fragment.startActivity(intent);
        }
    }
}
