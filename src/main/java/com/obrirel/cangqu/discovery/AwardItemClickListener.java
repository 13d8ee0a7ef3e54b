package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;

class AwardItemClickListener implements AdapterView.OnItemClickListener {
	final AwardActivity activity;

	AwardItemClickListener(AwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, HomeLabelDetailActivity.class);
		// The click position indexes awards directly, so the list must hold no header rows. Each
		// element is cast to ActivityLabelInfoVO.
		intent.putExtra("labelDetail", ((ActivityLabelInfoVO) activity.awards.get(position)).getCqLabelVO());
		activity.startActivity(intent);
	}
}
