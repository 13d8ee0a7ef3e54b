package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.EvaluationListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.widget.IdentifyCardHolder;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one identification (String extra "IDENTIFYID"): the card with its images and adopted
 * evaluation as list header, then the evaluations, paged by the server's mid id. The bottom bar
 * votes on the piece or opens the appraisal screen.
 */
public class IdentifyDetailsActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener, View.OnClickListener {

    private static final int REQUEST_COMMENT = 1;

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    private TextView voteText;
    private TextView commentText;
    IdentifyCardHolder headerHelper;

    // data
    private String identificationId;
    /**
     * Null until the first detail load succeeds.
     */
    CqIdentificationVO identification;
    List<CqIdentificationEvaluationVO> evaluations;
    /**
     * Cursor for the next evaluation page; empty means there is none.
     */
    String commentKeyword;

    // adapter
    EvaluationListAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_details);
        identificationId = getIntent().getStringExtra("IDENTIFYID");
        commentKeyword = "";
        evaluations = new ArrayList<CqIdentificationEvaluationVO>();
        initViews();
        onRefresh();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.identify_details_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.identify_details_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.identify_details_list);
        voteText = (TextView) findViewById(R.id.identify_details_vote);
        commentText = (TextView) findViewById(R.id.identify_details_comment);

        // The card is the list's header, so it scrolls with the evaluations.
        View header = LayoutInflater.from(this).inflate(R.layout.identify_details_header, listView, false);
        headerHelper = new IdentifyCardHolder(this, header);
        listView.addHeaderView(header, null, false);
        commentAdapter = new EvaluationListAdapter(this, evaluations);
        listView.setAdapter(commentAdapter);

        titleBar.getTitleText().setText("鉴定详情");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(this);
        voteText.setOnClickListener(this);
        commentText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Loads the detail; its callback then loads the first evaluation page.
     */
    final void loadDetail() {
        ProtocolManager.getInstance().getService(IdentificationService.class).getIdentifyDetail(identificationId, new IdentifyDetailCallback(this));
    }

    /**
     * Loads the detail again and rebinds only the header.
     */
    final void reloadDetail() {
        ProtocolManager.getInstance().getService(IdentificationService.class).getIdentifyDetail(identificationId, new IdentifyDetailRefreshCallback(this));
    }

    final void loadCommentList() {
        ProtocolManager.getInstance().getService(IdentificationService.class).getIdentifyCommentList(identificationId, "", new IdentifyCommentListCallback(this));
    }

    /**
     * Votes on the piece: 0 for genuine, 1 for fake, as chosen in the vote sheet.
     */
    final void sendVote(int voteType) {
        if (identification == null) {
            return;
        }
        ProtocolManager.getInstance().getService(IdentificationService.class).vote(identificationId, voteType, new IdentifyVoteCallback(this, voteType));
    }

    @Override
    public void onRefresh() {
        // An identification opened without an id has nothing to load.
        if (TextUtils.isEmpty(identificationId)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        new Handler().postDelayed(new IdentifyCommentRefreshTask(this), 100);
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(commentKeyword)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(IdentificationService.class).getIdentifyCommentList(identificationId, commentKeyword, new IdentifyCommentLoadMoreCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == titleBar.getLeftButton()) {
            finish();
        } else if (v.getId() == R.id.identify_details_vote) {
            if (identification == null) {
                return;
            }
            // Each user votes once per identification.
            if (identification.getIsVoted()) {
                RegionPickerDialogs.showTimedDialog(this, R.drawable.tip_ok, "您已经投过票了", 1500, true, null);
            } else {
                RegionPickerDialogs.showChoiceDialog(this, new IdentifyDetailsOptionListener(this));
            }
        } else if (v.getId() == R.id.identify_details_comment) {
            Intent intent = new Intent(this, AppreciateCommentActivity.class);
            intent.putExtra("IDENTIFYID", identificationId);
            startActivityForResult(intent, REQUEST_COMMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new appraisal changes the average price in the header and adds an evaluation row.
        if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            reloadDetail();
            new Handler().postDelayed(new IdentifyDetailRefreshTask(this), 100);
        }
    }
}
