/*
 * Shows one user's items in a pull-to-refresh, load-more list. The intent's category picks the
 * source: 0 pages through DynamicService's good-detail list and 1 through PublishService. The
 * activity owns `publishes`, the same list instance the adapter wraps. The package-private hooks
 * (`replacePublish`, `removePublish`, `setRefreshing`, `stopLoadMore`, `loadGoodsList`,
 * `loadMore`) are what the helper callbacks, receivers and runnables built with `this` can reach.
 * `initViews` reads extras before setting the title and registers two broadcast receivers, which
 * `onDestroy` unregisters.
 */
package com.obrirel.cangqu.user;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.adapter.PublishListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.DynamicService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class UserLookGoodActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private LoadMoreListView listView;

    private RelativeLayout loadingLayout;

    private RelativeLayout emptyLayout;

    private RelativeLayout backLayout;

    private TextView titleView;

    private SwipeRefreshLayout refreshLayout;

    private RelativeLayout headerLayout;

    private boolean firstLoad;


    /**
     * Shared by reference with the adapter, so edits here change what the list shows once the
     * adapter is notified.
     */
    List<CqPublishVOV2> publishes;

    /**
     * 0 selects goods and 1 selects publishes; any other value loads no further pages and gives an
     * empty title.
     */
    int category;

    private String userId;//用户ID

    private String userName;//用户昵称

    /**
     * Paging token from the last response; empty or null means no further page, so `loadMore` ends
     * the footer at once.
     */
    String cursor;

    PublishListAdapter adapter;

    private BroadcastReceiver deleteReceiver = new PublishDetailReceiver(this);

    private BroadcastReceiver publishChangedReceiver = new PublishDetailUpdateReceiver(this);

    /**
     * Matches on `publishId` using `equals` and replaces only the first match. It does nothing
     * when the list is null, empty or has no match, and it does not notify the adapter itself.
     */
    void replacePublish(CqPublishVOV2 publishVO) {
        if (null != publishes && !publishes.isEmpty()) {
            int length = publishes.size();

            for (int i = 0; i < length; i++) {
                if (publishes.get(i).getPublishId().equals(publishVO.getPublishId())) {
                    publishes.set(i, publishVO);
                    break;
                }
            }
        }
    }

    void setRefreshing(boolean enable) {
        refreshLayout.setRefreshing(enable);
    }

    /**
     * The `break` is required: `length` is cached before the loop, so continuing after `remove`
     * would index past the shrunk list and throw.
     */
    final void removePublish(CqPublishVOV2 publishVO) {
        if (null != publishes && !publishes.isEmpty()) {
            int length = publishes.size();

            for (int i = 0; i < length; i++) {
                if (publishes.get(i).getPublishId().equals(publishVO.getPublishId())) {
                    publishes.remove(i);
                    break;
                }
            }
        }
    }

    final void stopLoadMore() {
        listView.onLoadMoreComplete();
    }

    /**
     * `readIntentExtras` must run before `updateTitle`, because the title depends on `category`
     * and `userName`. The receivers' action strings must match the ones used by whoever broadcasts
     * the delete and change events.
     */
    private void initViews() {
        this.backLayout = (RelativeLayout) findViewById(R.id.detail_back_layout);
        this.backLayout.setOnClickListener(this);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.empty_view_layout);
        this.loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        this.titleView = (TextView) findViewById(R.id.detail_title_name);
        this.headerLayout = (RelativeLayout) findViewById(R.id.detail_header_layout);
        this.headerLayout.setVisibility(View.GONE);
        this.publishes = new ArrayList();
        this.adapter = new PublishListAdapter(this, publishes);
        this.listView = (LoadMoreListView) findViewById(R.id.lookgood_listView);
        this.listView.setAdapter(adapter);
        this.listView.setOnLoadMoreListener(new LookGoodActionListener(this));
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lookgood_swipeRefresh);
        this.refreshLayout.setOnRefreshListener(this);
        this.readIntentExtras();
        this.updateTitle();
        IntentFilter filter = new IntentFilter("deletePublishAction");
        this.registerReceiver(this.deleteReceiver, filter);
        IntentFilter filter1 = new IntentFilter("publishChanged");
        this.registerReceiver(this.publishChangedReceiver, filter1);
    }

    /**
     * `getString` without a default can leave `userId` null when the key is absent; `loadMore`
     * tolerates this through `TextUtils.isEmpty`. A missing category reads as 0.
     */
    private void readIntentExtras() {
        this.userId = "";
        this.userName = "";
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            this.userId = bundle.getString("intent_name_user_id");
            this.userName = bundle.getString("nameInfo", "");
            this.category = bundle.getInt("publishCategory");
        }

        this.emptyLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Always requests the first page with an empty cursor; the loading message is set only while
     * nothing has been shown yet.
     */
    final void loadGoodsList() {
        DynamicService dynamicService = ProtocolManager.getInstance().getService(DynamicService.class);

        if (null != dynamicService) {
            if (null != this.publishes && this.publishes.isEmpty()) {
                loadingDialog.setMessage(this.getResources().getString(R.string.bottom_progressTips1));
            }

            dynamicService.getViewGoodDetailListByUser(this.userId, "", new GoodDetailRefreshCallback(this));
        }

    }

    private void loadMoreGoods() {
        DynamicService dynamicService = ProtocolManager.getInstance().getService(DynamicService.class);

        if (null != dynamicService) {
            dynamicService.getViewGoodDetailListByUser(this.userId, this.cursor, new GoodDetailLoadMoreCallback(this));
        }

    }

    /**
     * For example, userId "42" with cursor "" goes to `stopLoadMore`, so the footer spinner never
     * waits on a request that is not sent.
     */
    final void loadMore() {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(cursor)) {
            if (category == 0) {
                loadMoreGoods();
            } else if (category == 1) {
                loadMorePublishes();
            }
        } else {
            stopLoadMore();
        }
    }

    /**
     * For a 10-character name, the title uses the first 8 characters plus "..." and then the fixed
     * suffix; names of 8 characters or fewer are kept whole.
     */
    private void updateTitle() {
        String title = "";

        if (category == 1) {
            title = "\u72b6\u6001";
        } else if (category == 0) {
            // long names are shortened to 8 characters
            String sellerName = userName;
            if (userName.length() > 8) {
                sellerName = userName.substring(0, 8) + "...";
            }

            title = sellerName + "\u770b\u597d\u7684\u85cf\u54c1";
        }

        titleView.setText(title);
    }

    /**
     * An empty cursor asks for the first page; `loadMorePublishes` differs only in passing the
     * current cursor.
     */
    public void refreshPublishes() {
        ProtocolManager.getInstance().getService(PublishService.class).getPublish(5, "", "",1, this.userId, new PublishRefreshCallback(this));
    }

    public void loadMorePublishes() {
        ProtocolManager.getInstance().getService(PublishService.class).getPublish(5, cursor, "",1, this.userId, new PublishLoadMoreCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_layout:
                // The `isFinishing` guard stops a second tap from calling `finish` again. The
                // transition is overridden after `finish` so the exit animation plays.
                if (!this.isFinishing()) {
                    this.finish();
                    this.overridePendingTransition(0, R.anim.back_activity_exit_anim);
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_lookgood);
        this.cursor = "";
        this.firstLoad = true;
        this.category = 0;
        this.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws if the receiver is not registered, so the exception is swallowed.
        // The field is then nulled so a repeat call skips it.
        if (null != this.deleteReceiver) {
            try {
                this.unregisterReceiver(this.deleteReceiver);
            } catch (Exception ignored) {
                ;
            }

            this.deleteReceiver = null;
        }

        if (null != this.publishChangedReceiver) {
            try {
                this.unregisterReceiver(this.publishChangedReceiver);
            } catch (Exception ignored) {
                ;
            }

            this.publishChangedReceiver = null;
        }

    }

    @Override
    public void onRefresh() {
        // Load-more is ended first so its footer does not stay visible during a pull refresh. The
        // actual reload runs 100 ms later on the main thread's Handler.
        this.stopLoadMore();
        (new Handler()).postDelayed(new LookGoodRunnable(this), 100L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the list is empty, so returning to a filled list keeps its contents
        // and scroll state.
        if (null != this.publishes && this.publishes.isEmpty()) {
            this.onRefresh();
        }

    }

}
