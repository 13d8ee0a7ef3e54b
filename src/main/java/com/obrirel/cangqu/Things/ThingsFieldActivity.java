/*
 * Shows all things in a three-column grid with pull-to-refresh, and tapping back closes it. Each
 * refresh, including the one onCreate starts, posts ThingsFieldRefreshTask after a 100 ms delay.
 * That task shows the spinner and calls loadThings. ThingsFieldCallback stops the spinner and
 * passes the list to showThings, which builds a new adapter and also stores the list in
 * UserSession. The refresh layout and adapter are package-visible so that the task and callback
 * can reach them.
 */
package com.obrirel.cangqu.Things;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.Things.adapter.ThingsAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.ThingsMap;
import com.obrirel.cangqu.protocol.service.ThingsService;
import com.obrirel.cangqu.session.UserSession;

import java.util.List;

public class ThingsFieldActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	
	private GridView gridView = null;
	private ImageView backButton;
	SwipeRefreshLayout refreshLayout;

	ThingsAdapter adapter;
	
	/**
	 * Each call builds a new adapter rather than updating the old one. The cell size is the
	 * smaller of the two spans: on a 1080x1920 display, the spans are 333 and 372, so the result
	 * is 333.
	 */
	void showThings(List<ThingsMap> things) {
		int width = computeWidthSpan();
		int height = computeHeightSpan();
		int mColumnWidth = width > height ? height : width;
		adapter = new ThingsAdapter(this, things, mColumnWidth);
		gridView.setAdapter(adapter);
		UserSession.getInstance().setThings(things);
	}

	final void loadThings() {
		ProtocolManager.getInstance()
				.getService(ThingsService.class).getThingsInfo(
						new ThingsFieldCallback(this));
	}
	
	/**
	 * For example, (1080 - 80) / 3 = 333, using integer division.
	 */
	private int computeWidthSpan() {
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		return (wm.getDefaultDisplay().getWidth() - 5*16)/3;
	}
	
	/**
	 * For example, (1920 - 56) / 5 = 372, with the remainder dropped.
	 */
	private int computeHeightSpan(){
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		return (wm.getDefaultDisplay().getHeight() - 20 - 36)/5;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.things_field_ib_back:
				finish();
				overridePendingTransition(0, R.anim.sideslip_right_slide_bottom);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_things_field);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.things_swipe_refresh);
		gridView = (GridView) findViewById(R.id.things_gridview);
		gridView.setNumColumns(3);
		backButton = (ImageView) findViewById(R.id.things_field_ib_back);
		backButton.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		// The first load goes through the same delayed path as a pull, so the spinner is started
		// by the task and not here.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// A new Handler posts to the thread it is created on, which here is the UI thread.
		new Handler().postDelayed(new ThingsFieldRefreshTask(this), 100);
	}
}
