/*
 * Shows up to six tendency labels in fixed text views above a list of recommended labels, each
 * loaded by its own LabelsService request. loadLabels sends both requests, and their callbacks are
 * given this activity. The tendency callback fills tendencyLabels, and bindTendencyLabels then
 * hides every label view and shows one per label. Tapping the text view at position i opens
 * HomeLabelDetailActivity with tendencyLabels.get(i), so the views and the list must stay
 * index-aligned. A pull-down refresh or a resume with no tendency labels loaded reloads both
 * sections.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.home.adapter.LabelListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.widget.AutoHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐标签
 */
public class RecommendLabelsActivity extends CangquBaseActivity implements
        OnRefreshListener, OnClickListener {

    /**
     * 返回键
     */
    private RelativeLayout backButton;
    /**
     * 倾向标签视图
     */
    private List<TextView> labelViews;
    /**
     * 上面的倾向标签
     */
    List<CqLabelVO> tendencyLabels;
    /**
     * 下拉刷新
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * 推荐列表
     */
    private AutoHeightListView recommendListView;
    /**
     * 推荐列表标签
     */
    List<CqLabelVO> recommendLabels;
    /**
     * 推荐列表适配器
     */
    LabelListAdapter recommendAdapter;

    /**
     * 展示具体页面
     *
     * @param index
     */
    private void openLabelDetail(int index) {
        // index must be below tendencyLabels.size(); bindTendencyLabels hides views without a
        // label, so only views backed by a label stay visible for tapping.
        CqLabelVO labels = tendencyLabels.get(index);
        Intent intent = new Intent();
        intent.setClass(this, HomeLabelDetailActivity.class);
        // The whole label object travels in the intent, so the detail screen needs no second
        // lookup by id.
        intent.putExtra("labelDetail", labels);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, 0);
    }

    /**
     * 初始化UI
     *
     * @see #onCreate(Bundle)
     */
    private void initViews() {
        // The three lists are created here, before the adapter is built on recommendLabels and
        // before onResume checks their sizes.
        tendencyLabels = new ArrayList<CqLabelVO>();
        labelViews = new ArrayList<TextView>();
        recommendLabels = new ArrayList<CqLabelVO>();
        backButton = (RelativeLayout) findViewById(R.id.recommend_labels_back);
        TextView tendencyLabelView1 = (TextView) findViewById(R.id.recommend_tendency_label_1);
        tendencyLabelView1.setOnClickListener(this);
        // labelViews always holds exactly these six views, in order, and the indexes match
        // openLabelDetail(0) to openLabelDetail(5).
        labelViews.add(tendencyLabelView1);
        TextView tendencyLabelView2 = (TextView) findViewById(R.id.recommend_tendency_label_2);
        tendencyLabelView2.setOnClickListener(this);
        labelViews.add(tendencyLabelView2);
        TextView tendencyLabelView3 = (TextView) findViewById(R.id.recommend_tendency_label_3);
        tendencyLabelView3.setOnClickListener(this);
        labelViews.add(tendencyLabelView3);
        TextView tendencyLabelView4 = (TextView) findViewById(R.id.recommend_tendency_label_4);
        tendencyLabelView4.setOnClickListener(this);
        labelViews.add(tendencyLabelView4);
        TextView tendencyLabelView5 = (TextView) findViewById(R.id.recommend_tendency_label_5);
        tendencyLabelView5.setOnClickListener(this);
        labelViews.add(tendencyLabelView5);
        TextView tendencyLabelView6 = (TextView) findViewById(R.id.recommend_tendency_label_6);
        tendencyLabelView6.setOnClickListener(this);
        labelViews.add(tendencyLabelView6);
        /* 下拉刷新 */
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        /* 推荐列表 */
        recommendListView = (AutoHeightListView) findViewById(R.id.recommend_label_list);
        // The adapter receives the recommendLabels list created above.
        recommendAdapter = new LabelListAdapter(this, recommendLabels);
        recommendListView.setAdapter(recommendAdapter);
        backButton.setOnClickListener(this);
        // The shared loading dialog's message is set once here for every later load on this
        // screen.
        loadingDialog.setMessage(getString(R.string.loading_data_hint));
    }

    /**
     * 加载上面的倾向标签
     */
    private void loadTendencyLabels() {
        ProtocolManager.getInstance().getService(LabelsService.class).getTendencyLabel(new TrendLabelCallback(this));
    }

    /**
     * 绑定倾向标签UI
     */
    final void bindTendencyLabels() {
        // Hiding all views first clears labels from an earlier load. For example, if six labels
        // are followed by a reload with four, views 5 and 6 become hidden.
        for (TextView textView : labelViews) {
            textView.setVisibility(View.GONE);
        }
        // tendencyLabels may hold at most six entries, since there are only six views to index
        // into.
        for (int index = 0; index < tendencyLabels.size(); index++) {
            CqLabelVO labelVO = tendencyLabels.get(index);
            TextView textView = labelViews.get(index);
            textView.setVisibility(View.VISIBLE);
            textView.setText(labelVO.getLabelName());
        }
    }

    /**
     * 加载推荐标签
     */
    private void loadRecommendLabels() {
        ProtocolManager.getInstance().getService(LabelsService.class).getRecommendLabels("", new SubscribedLabelsCallback(this));
    }

    /**
     * 加载倾向标签和推荐标签
     */
    public void loadLabels() {
        // The two requests are independent and sent back to back, so either section may finish
        // first.
        loadTendencyLabels();
        loadRecommendLabels();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recommend_labels_back:
                finish();
                break;
            case R.id.recommend_tendency_label_1: {
                openLabelDetail(0);
            }
            break;
            case R.id.recommend_tendency_label_2: {
                openLabelDetail(1);
            }
            break;
            case R.id.recommend_tendency_label_3: {
                openLabelDetail(2);
            }
            break;
            case R.id.recommend_tendency_label_4: {
                openLabelDetail(3);
            }
            break;
            case R.id.recommend_tendency_label_5: {
                openLabelDetail(4);
            }
            break;
            case R.id.recommend_tendency_label_6: {
                openLabelDetail(5);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_recommend_labels);
        initViews();
    }

    @Override
    public void onRefresh() {
        loadLabels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews always adds six views, so this effectively reloads on every resume while no
        // tendency labels have been loaded.
        if (labelViews.size() == 0 || tendencyLabels.size() == 0) {
            onRefresh();
        }
    }
}
