/*
 * Lists investment projects in a load-more list with an optional banner header. A pull to refresh,
 * or an empty list on resume, posts TreasurePawnRefreshTask to request the first page.
 * TreasureProjectRefreshCallback then replaces projectList, sets minId and updates the banners.
 * Reaching the end of the list calls onLoadMore, which requests the page after minId;
 * TreasureProjectLoadMoreCallback appends that page to the list.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.a.InvestmentProjectAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqBannerAd;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;
import com.obrirel.cangqu.protocol.service.InvestmentService;
import com.obrirel.cangqu.widget.ICQBannerLayout;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝众筹的列表页
 */
public class TreasurePawnActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, UpdateListener {

    InvestmentProjectAdapter adapter;
    /**
     * Shared with the adapter: the callbacks change this list in place and call
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    List<CqInvestmentProjectVO> projectList;
    private ICQBannerLayout bannerLayout;
    /**
     * True while bannerLayout is attached as a list header; it prevents the header from being
     * added or removed twice.
     */
    private boolean bannerShown;
    /**
     * Paging cursor taken from the latest response; while it is empty, onLoadMore sends no
     * request.
     */
    String minId;

    private RelativeLayout backLayout;
    private ImageView assetIcon;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    /**
     * Adds the banner header on a non-empty banner list and removes it on an empty one; while it
     * stays attached, later lists do not update the banners shown.
     */
    void showBanners(List<CqBannerAd> bannerList) {
        if (bannerList == null || bannerList.isEmpty()) {
            if (bannerShown) {
                listView.removeHeaderView(bannerLayout);
            }
            bannerShown = false;
        } else if (!bannerShown) {
            bannerShown = true;
            bannerLayout.setBannersData(bannerList);
            listView.addHeaderView(bannerLayout, null, false);
        }
    }

    private void initViews() {

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.cq_pull_refreshly);

        // The adapter wraps projectList, so onCreate must create the list before this runs.
        adapter = new InvestmentProjectAdapter(this, projectList);
        bannerLayout = new ICQBannerLayout(this);
        LayoutInflater inflaterHead = LayoutInflater.from(this);
        bannerLayout = (ICQBannerLayout)inflaterHead.inflate(R.layout.cq_v_banner_header, null);
        bannerLayout.init(this, false);

        backLayout = (RelativeLayout)findViewById(R.id.cq_rl_back);
        assetIcon = (ImageView)findViewById(R.id.cq_iv_myasset);
        listView = (LoadMoreListView)findViewById(R.id.cq_lv_product);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        backLayout.setOnClickListener(this);
        assetIcon.setOnClickListener(this);
    }

    final void loadFirstPage() {
        InvestmentService projectService = ProtocolManager.getInstance().getService(InvestmentService.class);
        // The callback replaces the whole list with the result, so this call acts as a full
        // reload.
        projectService.getProjectList("", new TreasureProjectRefreshCallback(this));
    }

    private void loadNextPage() {
        InvestmentService projectService = ProtocolManager.getInstance().getService(InvestmentService.class);
        // Sends the current cursor; the resulting page is appended to the list, not substituted
        // for it.
        projectService.getProjectList(minId, new TreasureProjectLoadMoreCallback(this));
    }

    @Override
    public void onLoadMore() {
        // With no cursor there is nothing to request, so the list's load-more state is closed
        // right away because no callback will close it.
        if (TextUtils.isEmpty(this.minId)) {
            this.listView.onLoadMoreComplete();
        } else {
            loadNextPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cq_rl_back:
                finish();
                break;
            case R.id.cq_iv_myasset:
                Intent intent = new Intent(this, MyAssetCenterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cq_a_pawn_product);

        projectList = new ArrayList<>();
        bannerShown = false;
        // minId starts empty, so a load-more before the first refresh sends nothing.
        minId = "";

        initViews();

    }

    @Override
    public void onRefresh() {
        // The request starts 100 ms later from TreasurePawnRefreshTask, which also turns the
        // spinner on.
        new Handler().postDelayed(new TreasurePawnRefreshTask(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an empty list triggers a reload, so coming back to this screen keeps the pages
        // already loaded.
        if (projectList.isEmpty()) {
            onRefresh();
        }
    }
}
