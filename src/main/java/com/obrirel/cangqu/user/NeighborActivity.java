package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.NearbyUserResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.user.adapter.UserAdapter;
import com.obrirel.cangqu.utils.LocationManager;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.PopupMenu;
import com.obrirel.cangqu.widget.PopupMenuItem;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

/**
 * 附近的人: users near the current location, filtered by gender. The location is found first, and
 * the list loads once it is known.
 */
public class NeighborActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener, View.OnClickListener {

    private ImageView backButton;

    TextView genderFilterView;

    private PopupMenu genderMenu;

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    UserAdapter adapter;

    List<User> users;

    Handler handler = new NeighborRefreshHandler(this);

    /**
     * Shown while the location is found.
     */
    LoadingDialog loadingDialog3;

    /**
     * Page number returned with the last page, sent back to get the next one; null before any page
     * has arrived.
     */
    Integer gender;

    /**
     * Distance returned with the last page, sent back with the next request; null before any page
     * has arrived.
     */
    Number distance;

    /**
     * Gender filter sent as "gender": 0 only men, 1 only women, 2 everyone.
     */
    int pageSize;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.neighbor_back);
        backButton.setOnClickListener(this);
        genderFilterView = (TextView) findViewById(R.id.neighbor_gender_filter);
        genderFilterView.setOnClickListener(this);
        genderFilterView.setText("全部");
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.neighbor_refresh);
        refreshLayout.setOnRefreshListener(this);
        adapter = new UserAdapter(this);
        listView = (LoadMoreListView) findViewById(R.id.neighbor_list);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);

        // The item order matches the positions NeighborFilterListener expects.
        genderMenu = new PopupMenu(this, 1);
        genderMenu.addItem(new PopupMenuItem(1, "只看女"));
        genderMenu.addItem(new PopupMenuItem(0, "只看男"));
        genderMenu.addItem(new PopupMenuItem(2, "全部"));
        genderMenu.setItemClickListener(new NeighborFilterListener(this));
    }

    private void locate() {
        loadingDialog3.setMessage("正在定位...");
        LocationManager.getInstance(getApplicationContext()).startLocation(new NeighborLocationListener(this));
    }

    /**
     * Loads the first page for the current location and gender filter; NeighborRefreshCallback
     * replaces the list with it.
     */
    final void loadNearbyUsers() {
        refreshLayout.setRefreshing(true);
        gender = null;
        distance = null;
        requestNearbyUsers(new NeighborRefreshCallback(this));
    }

    /**
     * Null page and distance fields are left out of the request, which asks for the first page.
     */
    private void requestNearbyUsers(Callback<NearbyUserResp> callback) {
        LocationManager location = LocationManager.getInstance(getApplicationContext());
        ProtocolManager.getInstance().getService(UserService.class).getNearbyUser(distance, gender,
                location.getLongitude(), location.getLatitude(), location.getLocation(), pageSize, callback);
    }

    @Override
    public void onLoadMore() {
        // Without a first page there is nothing to continue from.
        if (gender == null) {
            listView.finishLoading();
        } else {
            requestNearbyUsers(new NeighborLoadMoreCallback(this));
        }
    }

    @Override
    public void onRefresh() {
        loadNearbyUsers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.neighbor_back:
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.slide_right_out);
                }
                break;
            case R.id.neighbor_gender_filter:
                genderMenu.show(genderFilterView);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbor);
        users = new ArrayList<User>();
        pageSize = 2;
        loadingDialog3 = new LoadingDialog(this);
        initViews();
        // NeighborLocationListener starts the first load once the location is known.
        locate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog3.dismiss();
    }
}
