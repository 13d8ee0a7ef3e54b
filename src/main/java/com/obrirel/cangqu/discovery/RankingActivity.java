/*
 * Shows two ranking lists, contribution (treasure) and prestige, as tabs that share one screen.
 * Each tab has its own refresh layout, list, header, adapter and item list, and switchTab shows
 * one set and hides the other. A tab's adapter is created the first time the tab is shown, and its
 * data is requested whenever its item list is empty. Requests turn the tab's refresh spinner on
 * and go to QuestionService or UserService with callbacks given this activity. The item lists are
 * created in onCreate before any view work, so the adapters and the emptiness checks always see
 * non-null lists.
 */
package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.RankingListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.RankingItemVO;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.protocol.service.UserService;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingActivity extends CangquBaseActivity implements OnClickListener {

    /**
     * 后退键
     */
    private RelativeLayout backButton;
    /**
     * TAB 虚名
     */
    private RelativeLayout prestigeTabLayout;
    /**
     * TAB 藏品
     */
    private RelativeLayout treasureTabLayout;
    /**
     * TAB 虚名
     */
    private TextView prestigeTab;
    /**
     * TAB 藏品
     */
    private TextView treasureTab;
    /**
     * 主界面 藏品（贡献榜）
     */
    private TextView treasureHeader;
    /**
     * 主界面 虚名（威望榜）
     */
    private TextView prestigeHeader;
    /**
     * 刷新 藏品
     */
    SwipeRefreshLayout treasureRefreshLayout;
    /**
     * 刷新 虚名
     */
    SwipeRefreshLayout prestigeRefreshLayout;
    /**
     * 藏品列表
     */
    private ListView treasureListView;
    /**
     * 虚名列表
     */
    private ListView prestigeListView;
    /**
     * 藏品列表适配器
     */
    RankingListAdapter treasureAdapter;
    /**
     * 虚名列表适配器
     */
    RankingListAdapter prestigeAdapter;
    /**
     * 藏品列表
     */
    List<RankingItemVO> treasureItems;
    /**
     * 虚名列表
     */
    List<RankingItemVO> prestigeItems;

    /**
     * TAB 切换
     *
     * @param tabView
     */
    private void switchTab(TextView tabView) {
        // Tabs are compared by reference, so any view other than treasureTab selects the prestige
        // tab.
        if (tabView == treasureTab) {
            showTreasure();
            treasureTab.setTextColor(getResources().getColor(R.color.tab_text_active));
            prestigeTab.setTextColor(getResources().getColor(R.color.tab_text_normal));
        } else {
            showPrestige();
            treasureTab.setTextColor(getResources().getColor(R.color.tab_text_normal));
            prestigeTab.setTextColor(getResources().getColor(R.color.tab_text_active));
        }
    }

    /**
     * 初始化UI
     *
     * @see #onCreate(Bundle)
     */
    private void initViews() {
        backButton = (RelativeLayout) findViewById(R.id.ranking_back_button);
        prestigeTabLayout = (RelativeLayout) findViewById(R.id.ranking_prestige_tab_button);
        treasureTabLayout = (RelativeLayout) findViewById(R.id.ranking_treasure_tab_button);
        prestigeTab = (TextView) findViewById(R.id.ranking_prestige_tab);
        treasureTab = (TextView) findViewById(R.id.ranking_treasure_tab);
        treasureRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container_treasure);
        prestigeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container_prestige);
        treasureListView = (ListView) findViewById(R.id.ranking_treasure_list);
        prestigeListView = (ListView) findViewById(R.id.ranking_prestige_list);
        treasureHeader = (TextView) findViewById(R.id.ranking_treasure_header);
        prestigeHeader = (TextView) findViewById(R.id.ranking_prestige_header);
        backButton.setOnClickListener(this);
        treasureTabLayout.setOnClickListener(this);
        prestigeTabLayout.setOnClickListener(this);
        // Each tab gets its own refresh listener class, so a pull-down on one tab only reloads
        // that tab's data.
        treasureRefreshLayout.setOnRefreshListener(new RankingRefreshListener(this));
        prestigeRefreshLayout.setOnRefreshListener(new RankingTabRefreshListener(this));
    }

    /**
     * 藏品界面
     */
    final void showTreasure() {
        prestigeListView.setVisibility(View.GONE);
        treasureListView.setVisibility(View.VISIBLE);
        prestigeRefreshLayout.setVisibility(View.GONE);
        treasureRefreshLayout.setVisibility(View.VISIBLE);
        treasureHeader.setVisibility(View.VISIBLE);
        prestigeHeader.setVisibility(View.GONE);
        // The adapter is built once, on the list object created in onCreate; later tab switches
        // reuse it instead of creating another adapter.
        if (treasureAdapter == null) {
            treasureAdapter = new RankingListAdapter(this, treasureItems, 1);
            treasureListView.setAdapter(treasureAdapter);
        }
        // Data is only fetched while the list is empty, so switching back to a loaded tab shows
        // the cached rows without a new request.
        if (treasureItems == null || treasureItems.isEmpty()) {
            loadTreasure();
        }
    }

    /**
     * 虚名界面
     */
    final void showPrestige() {
        prestigeListView.setVisibility(View.VISIBLE);
        treasureListView.setVisibility(View.GONE);
        prestigeRefreshLayout.setVisibility(View.VISIBLE);
        treasureRefreshLayout.setVisibility(View.GONE);
        treasureHeader.setVisibility(View.GONE);
        prestigeHeader.setVisibility(View.VISIBLE);
        // Built lazily like the treasure adapter, so the prestige list has no adapter until the
        // user first opens that tab.
        if (prestigeAdapter == null) {
            prestigeAdapter = new RankingListAdapter(this, prestigeItems, 2);
            prestigeListView.setAdapter(prestigeAdapter);
        }
        // Opening the prestige tab for the first time always finds an empty list and therefore
        // triggers loadPrestige.
        if (prestigeItems == null || prestigeItems.isEmpty()) {
            loadPrestige();
        }
    }

    /**
     * 加载藏品数据
     */
    private void loadTreasure() {
        // The spinner is turned on before the request so a programmatic load looks the same as a
        // pull-down.
        treasureRefreshLayout.setRefreshing(true);
        ProtocolManager.getInstance().getService(QuestionService.class).getTreasure(new RankingCallback(this));
    }

    /**
     * 加载虚名数据
     */
    private void loadPrestige() {
        prestigeRefreshLayout.setRefreshing(true);
        ProtocolManager.getInstance().getService(UserService.class).getPrestigeList(new RankingTabCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ranking_back_button:
                finish();
                break;
            case R.id.ranking_prestige_tab_button:
                switchTab(prestigeTab);
                break;
            case R.id.ranking_treasure_tab_button:
                switchTab(treasureTab);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_ranking);
        // Both lists must exist before initViews and onResume run: onResume calls isEmpty on
        // treasureItems and showTreasure passes it to the adapter.
        treasureItems = new ArrayList<RankingItemVO>();
        prestigeItems = new ArrayList<RankingItemVO>();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load is only scheduled while the treasure list is empty, so returning to an
        // already loaded screen does not refetch.
        if (treasureItems.isEmpty()){
            Handler handler = new Handler();
            // The runnable is posted 100 ms later on the main thread's handler instead of running
            // inside onResume.
            handler.postDelayed(new RankingRefreshRunnable(this), 100);
        }

    }
}
