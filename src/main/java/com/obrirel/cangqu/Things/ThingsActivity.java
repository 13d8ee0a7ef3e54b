/*
 * Shows a three-column grid of things the user can pick, loads that list from the server, and acts
 * on the pick when the complete button is tapped. onCreate reads the "fromactivity" extra and
 * starts the request through loadThings. ThingsInfoCallback then hands the list to showThings,
 * which builds the adapter and also stores the list in UserSession. On tap, the adapter's selected
 * ids and names go one of three ways: a server update that ThingsReturnCallback follows by opening
 * MainActivity, a server update that ThingsSelectCallback follows by returning the ids and names,
 * or a direct local return.
 */
package com.obrirel.cangqu.Things;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.Things.adapter.ThingsSelectAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.ThingsMap;
import com.obrirel.cangqu.protocol.service.ThingsService;
import com.obrirel.cangqu.session.UserSession;

import java.util.List;

public class ThingsActivity extends CangquBaseActivity implements View.OnClickListener {
	
	private GridView gridView = null;
	
	// value of the "fromactivity" extra; decides what the complete button does
	private int fromActivity;
	private ImageButton backButton;

	/**
	 * Stays null until the first list arrives, so the complete button has nothing to read before
	 * then.
	 */
	ThingsSelectAdapter adapter;
	
	private void submitInterest(String ids) {
		ProtocolManager.getInstance()
				.getService(ThingsService.class)
				.updateInterestThings(ids, new ThingsReturnCallback(this));
	}

	private void submitSelection(String ids, String names) {
		ProtocolManager.getInstance()
				.getService(ThingsService.class)
				.updateInterestThings(ids, new ThingsSelectCallback(this, ids, names));
	}
	
	/**
	 * The cell size is the smaller of the width span and the height span. On a 1080x1920 display
	 * the width span is 333 and the height span is 372, so 333 is used. The adapter's last flag is
	 * false only when fromActivity is 1.
	 */
	void showThings(List<ThingsMap> things) {
		int width = computeWidthSpan();
		int height = computeHeightSpan();
		int mColumnWidth = width > height ? height : width;
		adapter = new ThingsSelectAdapter(this, things, mColumnWidth, fromActivity != 1);
		gridView.setAdapter(adapter);
		UserSession.getInstance().setThings(things);
	}

	/**
	 * Returns the picked ids and names under "thingIds" and "thingNames" with RESULT_OK, without
	 * any server call, and closes with the same slide animation as the back button.
	 */
	private void returnSelection(String ids, String names) {
		Intent intent = new Intent();
		intent.putExtra("thingIds", ids);
		intent.putExtra("thingNames", names);
		setResult(Activity.RESULT_OK, intent);
		finish();
		overridePendingTransition(0, R.anim.sideslip_right_slide_bottom);
	}

	private void loadThings() {
		ProtocolManager.getInstance()
    			.getService(ThingsService.class).getThingsInfo(
						new ThingsInfoCallback(this));
	}

	/**
	 * Called by ThingsReturnCallback once the server accepts the interest update. It opens
	 * MainActivity and closes this screen.
	 */
	final void returnToMain() {
		Intent i = new Intent(ThingsActivity.this, MainActivity.class);
		startActivity(i);
		this.finish();
	}

	/**
	 * Display width minus 80, split three ways with integer division. For example, (1080 - 80) / 3
	 * = 333.
	 */
	private int computeWidthSpan(){
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		return (wm.getDefaultDisplay().getWidth() - 5*16)/3;
	}
	
	/**
	 * Display height minus 56, split five ways. For example, (1920 - 56) / 5 = 372, with the
	 * remainder dropped.
	 */
	private int computeHeightSpan() {
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		return (wm.getDefaultDisplay().getHeight() - 20 - 36)/5;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.things_ib_back:
				// Back reports RESULT_CANCELED with an empty intent, so a caller waiting for a
				// result still gets one.
				setResult(Activity.RESULT_CANCELED, new Intent());
				this.finish();
				overridePendingTransition(0, R.anim.sideslip_right_slide_bottom);
				break;
			case R.id.things_btn_complete:
				// Taps that come before the list has loaded do nothing.
				if (adapter != null) {
					String ids = adapter.getSelectedIds();
					String names = adapter.getSelectedNames();
					
					// A value of 0 sends the ids to the server and broadcasts a close. A value of
					// 2 sends them and returns a result only after the server accepts. A value of
					// 1 returns them at once. Any other value does nothing.
					if (fromActivity == 0) {
						submitInterest(ids);
                        sendCloseBroadcast();
					} else if (fromActivity == 2){
						submitSelection(ids, names);
					}else if(fromActivity == 1){
						returnSelection(ids, names);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_things);
		
		gridView = (GridView) findViewById(R.id.things_gridview);
		gridView.setNumColumns(3);
		backButton = (ImageButton) findViewById(R.id.things_ib_back);
		backButton.setOnClickListener(this);
		
		Button buttonComplete = (Button) findViewById(R.id.things_btn_complete);
		buttonComplete.setOnClickListener(this);

		// When the extra is missing, the value is 0, which takes the server-update-then-main path.
		fromActivity = getIntent().getIntExtra("fromactivity", 0);
		// Only the two result-returning modes relabel the complete button and show the back
		// button.
		if(fromActivity == 1 || fromActivity == 2){
			buttonComplete.setText("保存");
			backButton.setVisibility(View.VISIBLE);
		}
		
		// The request is asynchronous, so the grid stays empty until ThingsInfoCallback calls
		// showThings.
		loadThings();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_things, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
