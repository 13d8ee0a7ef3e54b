package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.user.adapter.LabelListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我订阅的标签: the labels the user subscribed to, paged by the smallest label id of the last
 * page. Tapping a label opens its detail.
 */
public class MySubscribedActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    private static final String FIRST_PAGE_SIZE = "15";

    private static final String PAGE_SIZE = "10";

    private ImageView backButton;

    private ListView listView;

    SwipeRefreshLayout refreshLayout;

    List<CqLabelVO> labels;

    LabelListAdapter labelAdapter;

    /**
     * Cursor for the next page; empty before the first page arrives.
     */
    String lastLabelId;

    /**
     * Set again by every refresh; load-more asks for nothing while it is false.
     */
    boolean hasMore;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.my_subscribed_back);
        backButton.setOnClickListener(new MySubscribedBackListener(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_subscribed_refresh);
        refreshLayout.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.my_subscribed_list);
        // The adapter shows this list object, which the callbacks change in place.
        labelAdapter = new LabelListAdapter(this, labels);
        listView.setAdapter(labelAdapter);
        listView.setOnScrollListener(new MySubscribedScrollListener(this));
        listView.setOnItemClickListener(this);
    }

    /**
     * Asks for the page after lastLabelId; MySubscribedLoadMoreCallback appends it.
     */
    final void loadMoreLabels() {
        if (!hasMore || TextUtils.isEmpty(lastLabelId)) {
            return;
        }
        ProtocolManager.getInstance().getService(LabelsService.class)
                .getSubscribedLabels(lastLabelId, PAGE_SIZE, new MySubscribedLoadMoreCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CqLabelVO label = (CqLabelVO) labelAdapter.getItem(position);
        if (label == null) {
            return;
        }
        Intent intent = new Intent(this, HomeLabelDetailActivity.class);
        intent.putExtra("labelDetail", label);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The spinner is set here too, because onResume calls this without a swipe.
        refreshLayout.setRefreshing(true);
        // An empty cursor requests the first page.
        ProtocolManager.getInstance().getService(LabelsService.class)
                .getSubscribedLabels("", FIRST_PAGE_SIZE, new MySubscribedRefreshCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribed);
        // Must exist before initViews hands the list to the adapter.
        labels = new ArrayList<CqLabelVO>();
        lastLabelId = "";
        hasMore = true;
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on the first resume only; later the list is kept and pull-to-refresh reloads it.
        if (created) {
            created = false;
            onRefresh();
        }
    }
}
