/*
 * Shows one label's publishes in a two-column grid inside a scroll view, with a sticky sort bar,
 * subscribe and publish buttons, and an optional activity banner. The label comes from the
 * "labelDetail" serializable extra, and the requests use its id. Tab changes, pull-to-refresh and
 * an empty list on resume all call onRefresh, which posts HomeLabelLoadRunnable after 100 ms.
 * Three broadcast receivers, registered in initViews and unregistered in onDestroy, keep the
 * publishes list in step with deletions and edits made elsewhere, through removePublish and
 * replacePublish. Package-visible fields and methods are shared with these helpers and with the
 * request callbacks.
 */
package com.obrirel.cangqu.home;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.adapter.PublishGridAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.publish.PublishActivity;
import com.obrirel.cangqu.scroll.BottomTouchListener;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.ObservableScrollView;
import com.obrirel.cangqu.widget.PageStateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * PageStateListener's onScrollYChanged is driven by the scroll view, because initViews calls
 * scrollView.setCallbacks(this).
 */
public class HomeLabelDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,PageStateListener {
	private RelativeLayout backButton;
	private TextView labelNameView;
	private TextView publishCountView;
	private TextView publishCountTopView;
	private TextView timeSortTab;
	private TextView hotSortTab;
	private TextView timeSortIndicator;
	private TextView hotSortIndicator;
	private ImageView subscribeIcon;
	private TextView subscribeText;
	RelativeLayout subscribeButton;
	private RelativeLayout publishButton;
	GridView gridView;
	/**
	 * A sender must broadcast these exact action strings for the matching receiver to run.
	 */
	private final static String DELETE_PUBLISH_ACTION = "deletePublishAction";
	private final static String PUBLISH_CHANGED_ACTION = "publishChanged";
    private final static String PUBLISH_STATUS_ACTION = "publishStatusAction";

	private SwipeRefreshLayout refreshLayout;
	/**
	 * true selects sort 1 (latest) and false selects sort 2 (hot) in refreshPublishes. onCreate
	 * sets it to true.
	 */
	boolean sortByTime;
	/**
	 * An empty keyword makes refreshPublishes reset the touch listener instead of searching.
	 */
	String searchKeyword;
	CqLabelVO label;
	/**
	 * The same list object is handed to PublishGridAdapter in initViews, so removePublish and
	 * replacePublish edit the adapter's data directly.
	 */
	List<CqPublishVOV2> publishes;
	PublishGridAdapter publishAdapter;

    private LinearLayout activityBanner;
    private SimpleDraweeView activityImage;
    private TextView activityDescView;
    private View stickyAnchor;
    ActivityLabelInfoVO activityInfo;
    BottomTouchListener scrollTouchListener;
    ObservableScrollView scrollView;

    /**
     * Each receiver is built with this activity so it can call back into the list-editing methods.
     */
    private BroadcastReceiver deleteReceiver = new HomeLabelPublishUpdateReceiver(this);

    private BroadcastReceiver publishChangedReceiver= new HomeLabelPublishReceiver(this);

    private BroadcastReceiver publishStatusReceiver = new HomeLabelRefreshReceiver(this);

    /**
     * 动态修改GridView的高度
     * @param list : 此列表是网格视图的数据
     */
    public static void adjustGridHeight(GridView gridview,List list) {

        ListAdapter listAdapter = gridview.getAdapter();
        // Returns early only when the list or the adapter is null.
        if (list==null || listAdapter == null) {
            return;
        }

        //测量第一个Item
        View listItem = gridview.getAdapter().getView(0, null, gridview);
        listItem.measure(0, 0);
        // The height comes from this fixed 280 dp per row, converted to pixels, not from the
        // measured item.
        int adjustHeight = (int) Utils.convertDpToPixel(280);

        //获取数据条数
        int totalItems = list.size();

        //一行显示2个
        int columns = 2;

        //奇数时加一
        if (totalItems % columns != 0) {
            // Rounds an odd count up to whole rows; for example, 5 items become 6.
            totalItems += 1;
        }

        // 计算总体高度
        int totalHeight = 0;
        // Adds one row height per item and then divides by columns. For example, 5 items → 6 →
        // 6×280/2 = 840 dp (in pixels) for 3 rows. An empty list gives 0.
        for (int i = 0; i < totalItems; i++) {
            totalHeight = totalHeight + adjustHeight;

        }

        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        // After the round-up, totalItems is a multiple of columns, so this integer division is
        // exact.
        params.height = totalHeight / columns;
        gridview.setLayoutParams(params);
    }

    /**
     * Matches by publishId through equals and replaces only the first match. If nothing matches,
     * the list is unchanged.
     */
    void replacePublish(CqPublishVOV2 op){
        if(publishes==null || publishes.isEmpty())return;
        for (int i=0;i<publishes.size();i++){
            CqPublishVOV2 np = publishes.get(i);
            if(np.getPublishId().equals(op.getPublishId())){
                publishes.set(i,op);
                return;
            }
        }
    }

    /**
     * Keyword search in the label with sort 1 (latest) and an empty cursor. It needs label to have
     * been read from the extras.
     */
    private void searchLatest(String keyword) {
        ProtocolManager.getInstance().getService(PublishService.class)
                .getPublish(3, keyword, label.getLabelId()+"",1,"",
                        new HomeLabelLoadMoreCallback(this));
    }

    void setRefreshing(boolean isLoading){
        refreshLayout.setRefreshing(isLoading);
    }

    void updatePublishCount(int count) {
        // For example, a count of 12 shows "12条发布". The top copy is updated only when that view is
        // set.
        String publishCount = String.format("%d条发布", count);
        if(publishCountTopView != null){
            publishCountTopView.setText(publishCount);
        }
        publishCountView.setText(publishCount);
    }

    /**
     * Removes only the first entry whose publishId equals op's. An empty or null list is left
     * alone.
     */
    void removePublish(CqPublishVOV2 op) {
        if(publishes==null || publishes.isEmpty())return;
        for (int i=0; i<publishes.size(); i++){
            CqPublishVOV2 np = publishes.get(i);
            if(np.getPublishId().equals(op.getPublishId())){
                publishes.remove(i);
                return;
            }
        }
    }

    /**
     * Same search as searchLatest, but with sort 2 (hot) and a different callback.
     */
    private void searchHot(String keyword) {
        ProtocolManager.getInstance().getService(PublishService.class)
                .getPublish(3, keyword, label.getLabelId()+"",2,"",
                        new HomeLabelPageCallback(this));
    }

    /**
     * Changes only the button's look; it does not change the label's subscribed flag.
     */
    void updateSubscribeButton(boolean isSubscribed) {
        if(isSubscribed) {
            subscribeText.setTextColor(getResources().getColor(R.color.cangqu_black));
            subscribeText.setText(R.string.subscribed);
            subscribeIcon.setImageResource(R.drawable.subscribe);
        } else {
            subscribeText.setTextColor(getResources().getColor(R.color.H_3_Color));
            subscribeText.setText(R.string.subscribe);
            subscribeIcon.setImageResource(R.drawable.no_subscribe);
        }
    }

    private void initViews() {
        activityDescView = (TextView) findViewById(R.id.label_activity_desc);
        activityImage = (SimpleDraweeView) findViewById(R.id.label_activity_image);
        stickyAnchor = findViewById(R.id.sticky_anchor);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        activityBanner = (LinearLayout) findViewById(R.id.label_activity_banner);

        backButton = (RelativeLayout) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        labelNameView = (TextView) findViewById(R.id.label_name);
        publishCountView = (TextView) findViewById(R.id.label_publish_count);

        timeSortTab = (TextView) findViewById(R.id.label_time_sort);
        hotSortTab = (TextView) findViewById(R.id.label_hot_sort);


        // The list must exist before the adapter and adjustGridHeight use it, and before onResume
        // checks it.
        publishes = new ArrayList<CqPublishVOV2>();
        publishAdapter = new PublishGridAdapter(this,publishes);
        gridView = (GridView) findViewById(R.id.label_publish_grid);
        gridView.setAdapter(publishAdapter);

        // 动态修改GridView的高度
        adjustGridHeight(gridView,publishes);

        // Scroll position changes arrive in onScrollYChanged.
        scrollView.setCallbacks(this);
        // refreshPublishes calls this listener's reset when there is no search keyword.
        scrollTouchListener = new HomeLabelScrollListener(this,scrollView);
        scrollView.setOnTouchListener(scrollTouchListener);

        final ViewTreeObserver vto = scrollView.getViewTreeObserver();
        // The layout pass is handled by HomeLabelLayoutListener, which receives this activity.
        vto.addOnGlobalLayoutListener(new HomeLabelLayoutListener(this));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        subscribeButton = (RelativeLayout) findViewById(R.id.subscribe_button);
        publishButton = (RelativeLayout) findViewById(R.id.publish_button);
        subscribeText = (TextView) findViewById(R.id.subscribe_text);
        subscribeIcon = (ImageView) findViewById(R.id.subscribe_icon);

        //动态注册发布删除的广播接收器
        IntentFilter filter = new IntentFilter(DELETE_PUBLISH_ACTION);
        // Each registration here is paired with an unregisterReceiver in onDestroy.
        registerReceiver(deleteReceiver, filter);

        //动态注册发布修改的广播接收器
        IntentFilter pfilter = new IntentFilter(PUBLISH_CHANGED_ACTION);
        registerReceiver(publishChangedReceiver, pfilter);

        //动态注册发布状态修改的广播接收器
        IntentFilter pfilter2 = new IntentFilter(PUBLISH_STATUS_ACTION);
        registerReceiver(publishStatusReceiver, pfilter2);

        subscribeButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);

        timeSortTab.setOnClickListener(this);
        hotSortTab.setOnClickListener(this);
        activityBanner.setOnClickListener(this);

        // Runs last because it writes into labelNameView, publishCountView and the subscribe views
        // found above.
        readLabelExtras();
    }

    private void readLabelExtras() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing label leave label null. toggleSubscribe and the publish
        // button check for this, but the publish requests use label directly.
        if(extras==null) {
            return;
        }
        label = (CqLabelVO) extras.getSerializable("labelDetail");
        if (label == null) {
            return;
        }

        labelNameView.setText(label.getLabelName());
        updateSubscribeButton(label.getIsSubscribed());
        updatePublishCount(label.getPublishCount());
    }

    /**
     * The button is disabled and shows the new state before the request returns. The choice is
     * read from label.getIsSubscribed(), which this method does not change.
     */
    private void toggleSubscribe() {
        if(label!=null) {
            subscribeButton.setClickable(false);
            Integer labelId = label.getLabelId();
            LabelsService service = ProtocolManager.getInstance().getService(LabelsService.class);
            if (label.getIsSubscribed()) {
                updateSubscribeButton(false);
                service.delSubscribedLabel(labelId, new HomeLabelUnsubscribeCallback(this));
            } else {
                updateSubscribeButton(true);
                service.subscribeLabel(labelId, new HomeLabelSubscribeCallback(this));
            }
        }
    }


    /**
     * Needs activityInfo to be set before it is called.
     */
    final void showActivityInfo(){
        activityImage.setVisibility(View.VISIBLE);
        activityDescView.setVisibility(View.VISIBLE);
        activityImage.setImageURI(Uri.parse(activityInfo.getImgUrl()));
        // Builds a multi-line text: the title after "#", then the start and end dates as
        // year-month-day, then the description, then the participation text.
        activityDescView.setText("活动标签:#"+activityInfo.getAdTitle()+"\n时间："+
                Utils.getYMDTimeStringByTimeStamp(activityInfo.getStartTime())+"-"+
                Utils.getYMDTimeStringByTimeStamp(activityInfo.getEndTime())+"\n"+
                activityInfo.getDesc()+"\n参与方式："+activityInfo.getParticipationDesc());

        // Jumps to the top, then also issues a smooth scroll to the top.
        scrollView.scrollTo(0,0);
        scrollView.smoothScrollTo(0,0);
    }

    final void hideActivityInfo(){
        activityImage.setVisibility(View.GONE);
        activityDescView.setVisibility(View.GONE);
    }

    // 选中热门Tab
    private void selectHotTab() {

        timeSortTab.setTextColor(getResources().getColor(R.color.H_3_Color));
        hotSortTab.setTextColor(getResources().getColor(R.color.H_1_Color));

        // The indicator colours change only when both indicator views are set.
        if(timeSortIndicator != null && hotSortIndicator != null){
            hotSortIndicator.setTextColor(getResources().getColor(R.color.H_1_Color));
            timeSortIndicator.setTextColor(getResources().getColor(R.color.H_3_Color));
        }
        // Switches to hot sort, then reloads through onRefresh.
        sortByTime = false;
        onRefresh();
    }

    // 选中时间Tab
    private void selectTimeTab() {
        timeSortTab.setTextColor(getResources().getColor(R.color.H_1_Color));
        hotSortTab.setTextColor(getResources().getColor(R.color.H_3_Color));
        if(timeSortIndicator != null && hotSortIndicator != null){
            timeSortIndicator.setTextColor(getResources().getColor(R.color.H_1_Color));
            hotSortIndicator.setTextColor(getResources().getColor(R.color.H_3_Color));
        }
        // Switches to time sort, then reloads through onRefresh.
        sortByTime = true;
        onRefresh();
    }

	/**
	 * 处理滚动事件, 吸顶栏不会移到锚点之上
	 *
	 * @param scrollY 滚动位置
     */
	@Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onScrollYChanged(int scrollY) {
        LinearLayout sticky = (LinearLayout) findViewById(R.id.sticky_layout);
        // The bar never goes above the anchor. With an anchor top of 400, scrollY 100 gives 400
        // and the bar stays put; scrollY 600 gives 600, so the bar follows the scroll and stays at
        // the top of the visible area.
        sticky.setTranslationY(Math.max(stickyAnchor.getTop(),scrollY));
	}

    /**
     * Unfiltered load with sort 1 (latest) and an empty cursor. It needs a non-null label.
     */
    public void loadLatestPublishes() {
        ProtocolManager.getInstance().getService(PublishService.class)
                .getPublish(3, "", label.getLabelId()+"",1,"",
                        new HomeLabelRefreshCallback(this));
    }

    /**
     * Unfiltered load with sort 2 (hot). It needs a non-null label.
     */
    public void loadHotPublishes() {
        ProtocolManager.getInstance().getService(PublishService.class)
                .getPublish(3, "", label.getLabelId()+"",2,"",
                        new HomeLabelReloadCallback(this));
    }

    /**
     * Empty keyword: only the touch listener is reset. Keyword with sortByTime: latest search.
     * Keyword otherwise: hot search.
     */
    public void refreshPublishes(){
        if(TextUtils.isEmpty(searchKeyword)){
            scrollTouchListener.reset();
        }else if(sortByTime){
            searchLatest(searchKeyword);
        }else{
            searchHot(searchKeyword);
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }


    @Override
	public void onClick(View view) {
		switch (view.getId()){
            case R.id.back_button:
                // The isFinishing check prevents a second finish and animation on repeated taps.
                if(!isFinishing()){
                    finish();
                    overridePendingTransition(0, R.anim.slide_down_out);
                }
                break;
            case R.id.subscribe_button:
                toggleSubscribe();
                break;
            case R.id.publish_button:


                // The analytics event is sent before the label check, so it is counted even when
                // no label was loaded.
                MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapPublishButtonFromTagDetail");
                if(label!=null) {
                    Intent intent = new Intent();
                    intent.setClass(this,PublishActivity.class);
                    intent.putExtra("labelDetail", label);
                    // Tells PublishActivity which screen opened it.
                    intent.putExtra("fromactivity",getLocalClassName());
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up_in,0);
                }
                break;
            case R.id.label_time_sort:
                selectTimeTab();
                break;
            case R.id.label_hot_sort:
                selectHotTab();
                break;
            case R.id.label_activity_banner:
                Intent adIntent = new Intent(this, SubjectActivity.class);
                // Uses activityInfo directly, so the banner expects the activity info to be loaded
                // already.
                adIntent.putExtra("adUrl", activityInfo.getLinkUrl());
                startActivity(adIntent);
                break;
            default:
                break;
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_detail);
        // These defaults must be set before initViews; they decide the first load's sort and path.
        sortByTime = true;
        searchKeyword = "";
        initViews();
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Each receiver is unregistered in its own try block, so one failure does not skip the
        // others. Setting it to null then stops a second unregister.
        if (deleteReceiver!=null){
            try{
                unregisterReceiver(deleteReceiver);
            }catch(Exception e){

            }
            deleteReceiver=null;
        }
        if (publishChangedReceiver!=null){
            try{
                unregisterReceiver(publishChangedReceiver);
            }catch(Exception e){

            }
            publishChangedReceiver=null;
        }
        if(publishStatusReceiver != null){
            try{
                unregisterReceiver(publishStatusReceiver);
            }catch(Exception e){

            }
            publishStatusReceiver = null;
        }
    }

	/**
	 * 下拉刷新lisenter
	 */
	@Override
	public void onRefresh() {
		// The load is posted 100 ms later on a new Handler rather than run inside the refresh or
		// click callback.
		int delayMillis = 100;
		Handler handler = new Handler();
		handler.postDelayed(new HomeLabelLoadRunnable(this), delayMillis);
	}

    @Override
    public void onResume(){
        super.onResume();
        // On the first resume after onCreate the list is still empty, so the initial load starts
        // here. It also reloads whenever the list has been emptied.
        if(publishes!=null && publishes.isEmpty()){
            onRefresh();
        }

    }



}
