/*
 * Shows the detail of one investment project, identified by the ProjectId intent extra. onResume
 * or a pull to refresh posts TreasureDetailRefreshTask, which calls loadDetail.
 * TreasureDetailCallback then stores the response in projectInfo and calls showProjectInfo to fill
 * the views. Until a valid response arrives, projectInfo is null and every resume tries the load
 * again; the invest, share and cover click handlers act on whatever projectInfo holds at that
 * moment.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.SavantCardAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;
import com.obrirel.cangqu.protocol.service.InvestmentService;
import com.obrirel.cangqu.widget.AutoHeightGridView;
import com.obrirel.cangqu.widget.ImagePagerActivity;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import java.util.ArrayList;
import java.util.List;

public class TreasurePawnItemDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Read once in onCreate; when it is null, a refresh only clears the spinner and sends no
     * request.
     */
    private String projectId;
    SwipeRefreshLayout refreshLayout;

    private RelativeLayout buyLayout, guaranteeLayout;
    private TitleBar titleBar;
    private Button investButton;
    private ImageView shareIcon;
    private TextView durationText, yieldText, guaranteedText;
    private TextView titleText, descriptionText, raisedText, goalText, evaluationText, lowestText, remainText,
        guaranteeCountText;
    private ProgressBar progressBar;

    private AutoHeightGridView guaranteeGrid;
    private SavantCardAdapter guaranteeAdapter;

    private SimpleDraweeView coverImage;
    /**
     * Set by TreasureDetailCallback; it stays null until the first valid detail response.
     */
    CqInvestmentProjectVO projectInfo;

    /**
     * Fills the detail views from projectInfo and does nothing while it is null. Each call builds
     * a new guarantee adapter from the current guarantee list.
     */
    final void showProjectInfo() {
        if (projectInfo != null) {
            this.coverImage.setImageURI(Uri.parse(projectInfo.getCoverImageUrl()));
            this.titleText.setText(projectInfo.getTitle());
            this.descriptionText.setText(projectInfo.getDescription());
            this.yieldText.setText(projectInfo.getAnnualizedYield());
            // Appending to a string turns the value into text, so the CharSequence form of setText
            // is used.
            this.durationText.setText(projectInfo.getDurationDays() + "");
            this.raisedText.setText("已筹集：" + projectInfo.getFundingRaised());
            this.goalText.setText("融资额度：" + projectInfo.getFundingGoal());
            this.lowestText.setText("起投金额：" + projectInfo.getFundingLowest());
            this.remainText.setText("剩余金额：" + projectInfo.getFundingRemain());
            this.evaluationText.setText("藏品估价：" + projectInfo.getFundingEvaluation());
            this.guaranteedText.setText("担保金额：" + projectInfo.getFundingGuaranteed());

           guaranteeCountText.setText("担保博学者（" + projectInfo.getGuaranteeCount() + "人)");
           guaranteeAdapter = new SavantCardAdapter(this, projectInfo.getGuaranteeList());
           // The guarantee grid shows five cards per row and is disabled and not clickable, so it
           // only displays them.
           guaranteeGrid.setNumColumns(5);
           guaranteeGrid.setAdapter(guaranteeAdapter);
           guaranteeGrid.setClickable(false);
           guaranteeGrid.setPressed(false);
           guaranteeGrid.setEnabled(false);

            // The cover becomes clickable only here, once projectInfo is known to be non-null; the
            // cover case in onClick relies on that.
            coverImage.setOnClickListener(this);

            // The cast drops any fraction of the percentage, so 37.8 is set as 37.
            progressBar.setProgress((int) projectInfo.getFundingRaisedPercent());
        }
    }

    /**
     * Looks up the page's views and registers this activity as their click and refresh listener;
     * it must run after setContentView.
     */
    private void initViews() {
        titleBar = (TitleBar)findViewById(R.id.cq_tb_detail);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.treasure_item_refresh_layout);
        guaranteeCountText = (TextView)findViewById(R.id.cq_tv_casegrid);

        titleText = (TextView)findViewById(R.id.cq_tv_detailcasetitle);
        descriptionText = (TextView)findViewById(R.id.cq_tv_detailcasedescription);
        yieldText = (TextView)findViewById(R.id.cq_btv_productprofit);
        durationText = (TextView)findViewById(R.id.cq_btv_productperiod);
        progressBar = (ProgressBar)findViewById(R.id.cq_pb_collect);
        raisedText = (TextView)findViewById(R.id.cq_tv_raised);
        goalText = (TextView)findViewById(R.id.cq_tv_goal);
        lowestText = (TextView)findViewById(R.id.cq_tv_lowestcase);
        remainText = (TextView)findViewById(R.id.cq_tv_remain);
        evaluationText = (TextView)findViewById(R.id.cq_tv_treasurevalue);
        guaranteedText = (TextView)findViewById(R.id.cq_btv_productguarantee);
        coverImage = (SimpleDraweeView)findViewById(R.id.cq_iv_detailcasecover);
        shareIcon = (ImageView)findViewById(R.id.cq_iv_share);
        buyLayout = (RelativeLayout)findViewById(R.id.cq_rl_buy);
        investButton = (Button)findViewById(R.id.cq_btn_confirmcollect);

        guaranteeLayout=(RelativeLayout)findViewById(R.id.cq_rl_casegrid);
        guaranteeGrid = (AutoHeightGridView)findViewById(R.id.cq_gv_savantcase);
        guaranteeGrid.setFocusable(false);

        titleBar.getLeftButton().setOnClickListener(this);
        investButton.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        guaranteeLayout.setOnClickListener(this);

    }

    /**
     * Requests the detail for projectId; the answer arrives asynchronously at
     * TreasureDetailCallback, which also stops the spinner.
     */
    final void loadDetail() {
        InvestmentService projectService = ProtocolManager.getInstance().getService(InvestmentService.class);
        projectService.getProjectDetail(projectId, new TreasureDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.cq_btn_confirmcollect:
                Intent i = new Intent(this, InvestmentActivity.class);
                // The whole project object goes to the invest screen as the ProjectVO extra.
                i.putExtra("ProjectVO", projectInfo);
                startActivity(i);
                break;
            case R.id.cq_iv_share:
                if (projectInfo != null) {
                    // The dialog receives the annualized yield converted to a double, together
                    // with the project duration.
                    RegionPickerDialogs.showInterestDialog(this,
                        Double.valueOf(projectInfo.getAnnualizedYield()).doubleValue(), projectInfo.getDurationDays());
                }
                break;
            case R.id.cq_rl_casegrid:
                //查看博学者
                Log.i("ailee", "担保博学者");
                break;
            case R.id.cq_iv_detailcasecover:
                // putStringArrayListExtra takes an ArrayList, so the single cover URL is wrapped
                // in one.
                List<String> imageUrlList = new ArrayList<>();
                imageUrlList.add(projectInfo.getCoverImageUrl());
                Intent intent = new Intent(this, ImagePagerActivity.class);
                intent.putExtra("image_index", 1);
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>)imageUrlList);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cq_a_detailproduct);

        // Read before initViews; onRefresh, reached from onResume, depends on it.
        projectId = getIntent().getStringExtra("ProjectId");

        initViews();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onRefresh() {
        // The load is delayed 100 ms through a posted task that turns the spinner on before
        // sending the request.
        if (projectId != null) {
            new Handler().postDelayed(new TreasureDetailRefreshTask(this), 100);
        } else {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A detail that is already loaded is kept across resumes; only a missing one triggers a
        // load.
        if (projectInfo == null) {
            onRefresh();
        }
    }
}
