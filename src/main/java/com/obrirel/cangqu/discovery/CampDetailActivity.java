/*
 * Shows one camp's detail screen for the camp id passed under the "CAMPID" extra. onResume calls
 * onRefresh while camp is still null, and onRefresh posts a CampDetailRefreshRunnable that runs
 * 100 ms later. loadCampDetail sends campId to SavantService with a CampDetailCallback built on
 * this activity, and showCampDetail fills the views from camp. The package-visible fields and the
 * final load and show methods can be reached by those helper classes, which each receive this
 * activity. The back button and the three entry rows route through onClick, and each entry opens
 * another screen with the same campId.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.SavantCardAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;
import com.obrirel.cangqu.protocol.service.SavantService;
import com.obrirel.cangqu.widget.AutoHeightGridView;
import com.obrirel.cangqu.widget.SettingCustomTextView;
import com.obrirel.cangqu.widget.TitleBar;

public class CampDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    // UI
    SwipeRefreshLayout refreshLayout;
    private TitleBar titleBar;
    private SimpleDraweeView coverImage;
    private TextView nameText;
    private TextView addressText;
    private AutoHeightGridView talentGrid;
    private SettingCustomTextView campersEntry;
    private SettingCustomTextView activityEntry;
    private SettingCustomTextView profileEntry;

    // data
    private String campId;
    CqCampVO camp;

    // adapter
    SavantCardAdapter talentAdapter;

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        coverImage = (SimpleDraweeView) findViewById(R.id.campCover);
        nameText = (TextView) findViewById(R.id.campName);
        addressText = (TextView) findViewById(R.id.campAddress);
        talentGrid = (AutoHeightGridView) findViewById(R.id.talent);
        talentGrid.setCanScroll(false);
        campersEntry = (SettingCustomTextView) findViewById(R.id.entry_campers);
        activityEntry = (SettingCustomTextView) findViewById(R.id.entry_activity);
        profileEntry = (SettingCustomTextView) findViewById(R.id.entry_profile);

        titleBar.getLeftButton().setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Does nothing while camp is null, so an early call is harmless. The listeners for the entry
     * rows and the talent grid are attached only here, so those views ignore taps until a camp has
     * been shown.
     */
    final void showCampDetail() {
        if (camp != null) {
            titleBar.getTitleText().setText(camp.getName());
            // The cover URI is the camp image URL with a fixed suffix appended before parsing.
            coverImage.setImageURI(Uri.parse(camp.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
            nameText.setText(camp.getName());
            addressText.setText(camp.getAddress());
            // Each call builds a new adapter from the camp's talent list, replacing the previous
            // one, and the grid shows it in 5 columns.
            talentAdapter = new SavantCardAdapter(this, camp.getTalentGuyList());
            talentGrid.setNumColumns(5);
            talentGrid.setAdapter(talentAdapter);
            // The label embeds the camper count, so a count of 12 shows as 查看全部博学者（12）人.
            campersEntry.getLeftTV().setText("查看全部博学者（" + camp.getCamperCount() + "）人");
            campersEntry.setOnClickListener(this);
            activityEntry.setOnClickListener(this);
            profileEntry.setOnClickListener(this);
            talentGrid.setOnItemClickListener(new TalentItemClickListener(this));
        }
    }

    final void loadCampDetail() {
        ProtocolManager.getInstance().getService(SavantService.class).getCampDetailList(campId, new CampDetailCallback(this));
    }

    @Override
    public void onClick(final View v) {
        // Every branch passes campId under "CAMPID", the same key this activity and
        // CampProfileActivity read in onCreate. Ids that match no case fall through without any
        // action.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.entry_campers:
                Intent camperintent = new Intent(this, LookupMoreViewerActivity.class);
                camperintent.putExtra("CAMPID", campId);
                startActivity(camperintent);
                break;
            case R.id.entry_activity:
                Intent intent = new Intent(this, CampActivityActivity.class);
                intent.putExtra("CAMPID", campId);
                startActivity(intent);
                break;
            case R.id.entry_profile:
                Intent profileintent = new Intent(this, CampProfileActivity.class);
                profileintent.putExtra("CAMPID", campId);
                startActivity(profileintent);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campdetail);
        campId = "";
        // If the launching intent has no "CAMPID" extra, getStringExtra yields null and
        // loadCampDetail sends that null on.
        campId = getIntent().getStringExtra("CAMPID");
        initViews();
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the UI thread here, so the runnable runs there after a 100 ms
        // delay. Swipes and onResume share this path.
        new Handler().postDelayed(new CampDetailRefreshRunnable(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A load starts on the first resume, or on any resume before a camp has arrived. Later
        // resumes keep the data already shown.
        if (camp == null) {
            onRefresh();
        }
    }
}
