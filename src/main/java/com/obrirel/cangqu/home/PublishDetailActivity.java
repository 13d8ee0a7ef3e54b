/*
 * Shows one published item's details in a single-column RecyclerView, with pull-to-refresh and a
 * back button. onCreate reads the int extra publishId. initViews then builds a PublishDetailLoader
 * from that id and the handler field, and gives the loader's adapter field to the RecyclerView.
 * Each refresh turns the spinner on and asks the loader to load data. A refresh starts either from
 * a swipe or from the first call at the end of initViews.
 */
package com.obrirel.cangqu.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

/**
 * 他撬物品详情
 * */
public class PublishDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private PublishDetailLoader adapter;
    private ImageView backButton;
    /**
     * Bundle.getInt yields 0 when the publishId extra is absent, and loadPublishId treats 0 as not
     * yet read.
     */
    private int publishId = 0;
    SwipeRefreshLayout refreshLayout;

    Handler handler = new PublishDetailHandler(this);

    private void initViews() {
        // Must run before the loader is built, because the loader receives publishId as a plain
        // int in its constructor.
        loadPublishId();
        adapter = new PublishDetailLoader(this, publishId, handler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.publish_detail_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.publish_detail_recycler_view);
        backButton = (ImageView) findViewById(R.id.publish_detail_back_button);
        backButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter.adapter);

        // Starts the first load; refreshLayout must already be assigned above, or setRefreshing
        // would be called on null.
        onRefresh();
    }

    private void loadPublishId() {
        Bundle bundle = getIntent().getExtras();
        if (publishId == 0) {
            publishId = bundle.getInt("publishId");
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        adapter.loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_detail_back_button :
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.activity_slide_out_right);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_detail);

        publishId = getIntent().getExtras().getInt("publishId");

        initViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
