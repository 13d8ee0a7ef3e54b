/*
 * Lets the user pick experts from a two-column grid and returns the picks. Experts chosen earlier
 * arrive through the SELECTLIST extra and seed both selectedList and the id list handed to
 * SavantAdapter. The adapter reports taps to accept, which adds or removes entries in
 * selectedList. The confirm button returns that list as SAVANTLIST with RESULT_OK. Refreshing
 * resets the scroll listener and loads the list after a short delay, while loadSavantsByKeyword
 * sends the current keyword.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.callback.ItemCallback;
import com.obrirel.cangqu.callback.SimpleCallback;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.protocol.service.SavantService;
import com.obrirel.cangqu.scroll.RecyclerLoadMoreListener;
import com.obrirel.cangqu.user.adapter.SavantAdapter;
import com.obrirel.cangqu.widget.PublishItemHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 选择专家页面
 *
 */
public class ExpertIdentifyActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ItemCallback, SimpleCallback {

    private RecyclerView recyclerView;

    private Button confirmButton;

    /**
     * Holds the integer ids of experts selected before this screen opened, filled once by
     * loadSelected. Taps update selectedList, not this list.
     */
    private List<Integer> selectedIds;

    /**已经选中的专家的列表**/
    private List<SavantVO> selectedList;

    /**承载所有专家的列表**/
    private List<SavantVO> savantList;

    SavantAdapter savantAdapter;

    SwipeRefreshLayout refreshLayout;
    public RecyclerLoadMoreListener scrollListener;
    Handler handler = new ExpertIdentifyHandler(this);

    /**
     * Starts empty in onCreate and nothing in this file changes it, so loadSavantsByKeyword sends
     * an empty keyword unless another class sets it.
     */
    String keyword;

    final void loadSavants() {
        // 重新加载
        SavantService service = ProtocolManager.getInstance().getService(SavantService.class);
        // Always sends an empty keyword, unlike loadSavantsByKeyword, and hands the results to
        // SavantListCallback.
        service.getSavantList("", new SavantListCallback(this));
    }

    final void loadSavantsByKeyword() {
        SavantService service = ProtocolManager.getInstance().getService(SavantService.class);
        service.getSavantList(keyword, new SavantMoreCallback(this));
    }

    private void loadSelected() {
        // 已经选好的专家信息
        selectedList.addAll((List<SavantVO>)getIntent().getSerializableExtra("SELECTLIST"));
        // The SELECTLIST extra must be present, because addAll throws on null. Each userId must be
        // a decimal integer string, so "17" becomes 17; any other string makes parseInt throw.
        for(int i = 0; i < selectedList.size(); i++) {
            selectedIds.add(Integer.parseInt(selectedList.get(i).getUserId()));
        }
    }

    private void removeSelected(String userId) {
        // Matches entries by userId string equality.
        for(int i = 0; i < selectedList.size(); i++) {
            if(selectedList.get(i).getUserId().equals(userId)) {
                selectedList.remove(i);    // 找到removalbe的ID,移除该选项
            }
        }
    }

    private void initViews() {
        savantAdapter = new SavantAdapter(this, savantList);
        recyclerView = (RecyclerView)findViewById(R.id.activity_select_expert_list_id);
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layout);
        // Passes the ids gathered by loadSelected, so loadSelected must run before initViews.
        savantAdapter.setSelectedIds(selectedIds);
        recyclerView.setAdapter(savantAdapter);
        // The scroll listener needs the grid's layout manager, and onRefresh later calls
        // resetLoading on it.
        scrollListener = new ExpertIdentifyScrollListener(this, layout);
        recyclerView.addOnScrollListener(scrollListener);
        confirmButton = (Button)findViewById(R.id.activity_select_expert_title_confirm_id);
        ImageView backButton = (ImageView)findViewById(R.id.activity_select_expert_title_back_id);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.activity_select_expert_refresh_id);
        refreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        savantAdapter.setItemListener(this);
        savantAdapter.setSelectListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_expert_layout);
        keyword = "";
        // All lists must exist before loadSelected and initViews use them. The adapter keeps
        // savantList by reference.
        selectedIds = new ArrayList<Integer>();
        selectedList = new ArrayList<SavantVO>();
        savantList = new ArrayList<SavantVO>();
        loadSelected();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the grid is still empty on resume, including the first resume after
        // onCreate.
        if(savantList != null && savantList.isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        scrollListener.resetLoading();
        // The reload runs as ExpertIdentifyRefreshTask after 100 ms, on a new Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(new ExpertIdentifyRefreshTask(this), 100);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.activity_select_expert_title_confirm_id:
                intent = new Intent();
                // The cast works because selectedList is an ArrayList, which implements
                // Serializable.
                intent.putExtra("SAVANTLIST", (Serializable)selectedList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.activity_select_expert_title_back_id:
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.cangqu_slide_out_from_left);
                }
                break;
        }
    }

    @Override
    public void accept(Object object, int position) {
        PublishItemHolder holder = (PublishItemHolder)object;
        // Reads the expert from the adapter's own savants list at the tapped position.
        SavantVO vo = savantAdapter.savants.get(position);
        if(holder.selected) { // 如果当前item已经被选中，加入到列表中; 反之，将该item移除
            selectedList.add(vo);
        } else {
            removeSelected(vo.getUserId());
        }
    }

}
