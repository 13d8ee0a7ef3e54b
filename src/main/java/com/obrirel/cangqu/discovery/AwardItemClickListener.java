package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.home.HomeLabelDetailActivity;

class AwardItemClickListener implements AdapterView.OnItemClickListener {
	final AwardActivity activity;

	AwardItemClickListener(AwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, HomeLabelDetailActivity.class);
		// The click position indexes awards directly, so the list must hold no header rows.
		intent.putExtra("labelDetail", activity.awards.get(position).getCqLabelVO());
		activity.startActivity(intent);
	}
}
