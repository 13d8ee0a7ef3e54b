/*
 * Lists the labels another user subscribed to, in a three-column grid with pull-to-refresh and a
 * back button. A SubscribedLabelAdapter built with the handler field is attached directly to the
 * RecyclerView. This activity calls its loadData only from onRefresh, so a swipe down is what
 * triggers a request here.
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
import com.obrirel.cangqu.home.adapter.SubscribedLabelAdapter;

/**
 * 别人订阅的标签
 * */
public class SubscribedLabelActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private SubscribedLabelAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView backButton;
    /**
     * Created during field initialisation, before onCreate, so it already exists when initViews
     * passes it to the adapter.
     */
    Handler handler = new SubscribedLabelHandler(this);
    SwipeRefreshLayout refreshLayout;

    private void initViews() {
        adapter = new SubscribedLabelAdapter(this, handler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.subscribed_label_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.subscribed_label_recycler_view);
        recyclerView.setAdapter(adapter);
        // Span count 3 puts three labels on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        backButton = (ImageView) findViewById(R.id.subscribed_back_button);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onRefresh() {
        // Unlike the publish detail screen, this does not call setRefreshing(true), because
        // SwipeRefreshLayout shows its own spinner on a swipe gesture.
        adapter.loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subscribed_back_button :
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
        setContentView(R.layout.activity_subscribed_label);
        initViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_label_my_subscribe, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        // The settings item is consumed and does nothing; every other item goes to the base class.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
