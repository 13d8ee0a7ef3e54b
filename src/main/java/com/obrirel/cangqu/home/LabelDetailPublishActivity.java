/*
 * Shows the publishes under one label as a two-column grid inside a scroll view, with
 * pull-to-refresh, latest and hot sort tabs, a subscribe toggle and a button that opens the
 * publish screen. The label arrives as the serializable "labelDetail" extra and is read at the end
 * of initViews. A refresh posts a delayed LabelDetailLoadRunnable. Paging works through keyword:
 * when it is non-empty, performSearch uses isLatestSort to pick the latest or the hot next-page
 * loader. The callbacks, listeners and runnable are each built with this activity, and
 * package-visible fields such as publishList, keyword and labelDetail are open to classes in this
 * package.
 */
package com.obrirel.cangqu.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 标签详情
 */
public class LabelDetailPublishActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, PageStateListener {

	/** 标签下的发布列表 */
	List<CqPublishVOV2> publishList;
	/** 标签详情 */
	CqLabelVO labelDetail;
	/** 活动标签详情 */
	ActivityLabelInfoVO activityLabelInfo;
	/** 是否按最新发布倒序排序 */
	boolean isLatestSort;
	/** 发布网格 */
	GridView gridView;
	/** 网格列表适配器 */
	PublishGridAdapter publishAdapter;
	/** 返回按钮 */
	private RelativeLayout backLayout;
	/** 标题内容文本 */
	private TextView labelNameText;
	/** 标签发布数量 */
	private TextView publishCountText;
	/** 标签发布数量 */
	private TextView publishCountTopText;
	/** 普通标签头部最新切换按钮 */
	private TextView latestTabText;
	/** 普通标签头部热门切换按钮 */
	private TextView hotTabText;

	/** 另一组最新切换按钮 */
	private TextView secondLatestTabText;
	/** 另一组热门切换按钮 */
	private TextView secondHotTabText;

	/** 下拉刷新布局 */
	private SwipeRefreshLayout swipeRefresh;
	/** 活动标签头部banner布局 */
	private LinearLayout activityBannerLayout;
	/** 可滚动的自定义ScrollView */
	ObservableScrollView scrollView;
	/**
	 * Activity description text and banner image; both are only made visible by showActivityInfo.
	 */
	private TextView activityInfoText;
	private SimpleDraweeView activityImage;
	/** 加载下一页用的分页标记 */
	String keyword;
	/**
	 * Its top edge is the lowest offset the sort tab bar is translated to in onScrollYChanged.
	 */
	private View anchorView;
	private RelativeLayout headerLayout;
	/** 订阅按钮 */
	RelativeLayout subscribeLayout;
	/** 发布按钮 */
	private RelativeLayout publishLayout;
	/** 订阅按钮图标 */
	private ImageView subscribeIcon;
	/** 订阅按钮文本 */
	private TextView subscribeText;
	/** 滚动触摸监听 */
	BottomTouchListener scrollTouchListener;

	/**
	 * Sets the starting sort and an empty paging marker before initViews, because initViews reads
	 * the intent and wires the listeners that use these fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_label_detail_publish);

		// An empty keyword means there is no next page, so performSearch only resets the touch
		// listener until a load stores a marker.
		isLatestSort = true;
		keyword = "";
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		// initViews always creates publishList, so the first resume after onCreate finds it empty
		// and starts the first load. Later resumes reload only while the list is still empty.
		if (publishList != null && publishList.isEmpty()) {
			onRefresh();
		}
	}

	/**
	 * Sizes the grid by hand from the item count: every two-column row is taken as 270dp tall and
	 * an odd last item gets a full row. With 5 items at density 2, that is 3 × 540px, so the height
	 * is 1620. An empty list gives height 0, and a null list leaves
	 * the height unchanged.
	 */
	public static void setGridViewHeight(GridView gridview, List listAdapter) {
		if (listAdapter != null) {
			int totalHeight = 0;
			int size = (int) Utils.convertDpToPixel(270);
			for (int i = 0; i < (listAdapter.size() + 1) / 2; i++) {
				totalHeight = totalHeight + size;
			}

			ViewGroup.LayoutParams params = gridview.getLayoutParams();
			params.height = totalHeight;
			Log.i("ailee", "totalHeight=" + totalHeight + ",gridview.getHeight()=" + gridview.getHeight());
			// The new height only takes effect once the changed params are set back on the view.
			gridview.setLayoutParams(params);
		}
	}

	/**
	 * 加载最新的标签发布信息
	 */
	private void loadLatestPublishes(String pageParam) {
		// Requests a page of the latest publishes. The 1 is the only argument that differs from
		// the hot loader, which passes 2. labelDetail is dereferenced here, so it must be set
		// before any load runs.
		ProtocolManager.getInstance().getService(PublishService.class)
				.getPublish(3, pageParam, "" + labelDetail.getLabelId(), 1, "", new LabelPublishLoadMoreCallback(this));
	}

	/**
	 * 设置刷新加载状态
	 * 
	 * @param refreshing 是否刷新中
	 */
	void setListRefreshing(boolean refreshing) {
		swipeRefresh.setRefreshing(refreshing);
	}

	/**
	 * 更新发布数量
	 */
	private void updatePublishCount(int count) {
		// Formats with the default locale, so a count of 12 gives "12条发布". The same text goes to
		// both count views.
		String resultContent = String.format("%d条发布", count);
		if (publishCountTopText != null) {
			publishCountTopText.setText(resultContent);
		}
		publishCountText.setText(resultContent);
	}

	/**
	 * 加载更多的标签发布信息
	 */
	private void loadHotPublishes(String pageParam) {
		// Same request as loadLatestPublishes, but with sort value 2 and a different callback
		// class.
		ProtocolManager.getInstance().getService(PublishService.class)
				.getPublish(3, pageParam, "" + labelDetail.getLabelId(), 2, "", new LabelPublishNextPageCallback(this));
	}

	/**
	 * Changes only the button's colour, text and icon. labelDetail's subscribed flag is left as it
	 * was, and toggleSubscription reads that flag to choose its request.
	 */
	void updateSubscribeState(boolean isSubscribe) {
		if (isSubscribe) {
			subscribeText.setTextColor(getResources().getColor(R.color.app_behavior_color));
			subscribeText.setText(R.string.label_subscribed);
			subscribeIcon.setImageResource(R.drawable.subscribe_released_icon);
		}
		else {
			subscribeText.setTextColor(getResources().getColor(R.color.white));
			subscribeText.setText(R.string.label_subscribe);
			subscribeIcon.setImageResource(R.drawable.subscribe_icon);
		}
	}

	/**
	 * Views are looked up before use, and readLabelFromIntent runs last because it writes into the
	 * name, count and subscribe views found here.
	 */
	private void initViews() {
		activityInfoText = (TextView) findViewById(R.id.activity_info_text);
		activityImage = (SimpleDraweeView) findViewById(R.id.activity_banner_image);

		anchorView = findViewById(R.id.anchor);
		scrollView = (ObservableScrollView) findViewById(R.id.publishes_scroll_view);
		activityBannerLayout = (LinearLayout) findViewById(R.id.activity_banner);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);


		labelNameText = (TextView) findViewById(R.id.label_name_text);
		publishCountText = (TextView) findViewById(R.id.publish_count_text);

		latestTabText = (TextView) findViewById(R.id.latest_publish_text);
		hotTabText = (TextView) findViewById(R.id.hot_publish_text);

		// The list object is shared with the adapter. Sizing the grid on this empty list gives it
		// height 0 until items arrive.
		publishList = new ArrayList<CqPublishVOV2>();
		publishAdapter = new PublishGridAdapter(this, publishList);
		gridView = (GridView) findViewById(R.id.publish_grid);
		gridView.setFocusable(false);
		gridView.setAdapter(publishAdapter);
		setGridViewHeight(gridView, publishList);

		// Scroll position changes come back through onScrollYChanged.
		scrollView.setCallbacks(this);

		// The same listener is kept in scrollTouchListener so performSearch can reset it when
		// there is no further page.
		scrollTouchListener = new LabelDetailScrollListener(this, scrollView);
		scrollView.setOnTouchListener(scrollTouchListener);
		ViewTreeObserver vto = scrollView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LabelDetailLayoutListener(this));
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
		swipeRefresh.setOnRefreshListener(this);

		subscribeLayout = (RelativeLayout) findViewById(R.id.subscribe_layout);
		publishLayout = (RelativeLayout) findViewById(R.id.publish_layout);
		subscribeText = (TextView) findViewById(R.id.subscribe_text);
		subscribeIcon = (ImageView) findViewById(R.id.subscribe_icon);

		subscribeLayout.setOnClickListener(this);
		publishLayout.setOnClickListener(this);
		latestTabText.setOnClickListener(this);
		hotTabText.setOnClickListener(this);
		activityBannerLayout.setOnClickListener(this);

		readLabelFromIntent();
	}

	private void readLabelFromIntent() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// When extras or the label are missing, labelDetail stays null and the header keeps
			// its layout defaults.
			labelDetail = (CqLabelVO) extras.getSerializable("labelDetail");
			if (labelDetail != null) {
				labelNameText.setText(labelDetail.getLabelName());
				updateSubscribeState(labelDetail.getIsSubscribed());
				updatePublishCount(labelDetail.getPublishCount());
			}
		}
	}

	private void toggleSubscription() {
		if (labelDetail == null) {
			return;
		}

		// Blocks repeated taps while the request is in flight. Nothing in this class makes the
		// layout clickable again.
		subscribeLayout.setClickable(false);
		Integer labelId = labelDetail.getLabelId();

		LabelsService service = ProtocolManager.getInstance().getService(LabelsService.class);
		// The UI is switched to the opposite state before the request is sent, so the button
		// changes at once. The request is chosen from labelDetail's current flag.
		if (labelDetail.getIsSubscribed()) {
			updateSubscribeState(false);
			service.delSubscribedLabel(labelId, new LabelUnsubscribeCallback(this));
		}
		else {
			updateSubscribeState(true);
			service.subscribeLabel(labelId, new LabelSubscribeCallback(this));
		}
	}

	/**
	 * 活动标签显示活动信息
	 */
	final void showActivityInfo() {
		// Requires activityLabelInfo to be set. The banner image and text are shown, filled, and
		// the scroll view is returned to the top so the banner can be seen.
		activityImage.setVisibility(View.VISIBLE);
		activityInfoText.setVisibility(View.VISIBLE);

		activityImage.setImageURI(Uri.parse(activityLabelInfo.getImgUrl()));
		// Joins title, start and end dates formatted from timestamps, description and
		// participation text into one multi-line string.
		activityInfoText.setText("活动标签:#" + activityLabelInfo.getAdTitle() + "\n" + "时间：" + Utils.getYMDTimeStringByTimeStamp(activityLabelInfo.getStartTime()) + "-" + Utils.getYMDTimeStringByTimeStamp(activityLabelInfo.getEndTime()) + "\n" + activityLabelInfo.getDesc() + "\n" + "参与方式：" + activityLabelInfo.getParticipationDesc());
		scrollView.scrollTo(0, 0);
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * 活动标签隐藏活动信息
	 */
	final void hideActivityInfo() {
		activityImage.setVisibility(View.GONE);
		activityInfoText.setVisibility(View.GONE);
	}

	/**
	 * 选择按热门排序
	 */
	private void selectHotTab() {
		latestTabText.setTextColor(getResources().getColor(R.color.white));
		hotTabText.setTextColor(getResources().getColor(R.color.app_main_color));

		if (secondLatestTabText != null && secondHotTabText != null) {
			secondHotTabText.setTextColor(getResources().getColor(R.color.app_main_color));
			secondLatestTabText.setTextColor(getResources().getColor(R.color.white));
		}

		// The flag changes before onRefresh posts the delayed load, and performSearch reads it to
		// choose the next-page loader.
		isLatestSort = false;
		onRefresh();
	}

	private void selectLatestTab() {
		latestTabText.setTextColor(getResources().getColor(R.color.app_main_color));
		hotTabText.setTextColor(getResources().getColor(R.color.white));

		if (secondLatestTabText != null && secondHotTabText != null) {
			secondLatestTabText.setTextColor(getResources().getColor(R.color.app_main_color));
			secondHotTabText.setTextColor(getResources().getColor(R.color.white));
		}

		isLatestSort = true;
		onRefresh();
	}

	/**
	 * setTranslationY needs API 11, hence the target annotation. With the anchor top at 400, a
	 * scrollY of 150 keeps the tab at 400. A scrollY of 600 moves it to 600, so it follows the
	 * scroll and stays pinned once the anchor has scrolled past.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onScrollYChanged(int scrollY) {
		// 滚动时让tab停留在锚点位置之下
		LinearLayout tab = (LinearLayout) findViewById(R.id.publish_top_tab);
		tab.setTranslationY(Math.max(anchorView.getTop(), scrollY));
	}

	/**
	 * 刷新最新发布数据
	 */
	public void refreshLatestPublishes() {
		// Page marker "" asks for the first page of latest publishes, using the refresh callback
		// rather than the load-more one.
		ProtocolManager.getInstance().getService(PublishService.class)
				.getPublish(3, "", "" + labelDetail.getLabelId(), 1, "", new LabelPublishRefreshCallback(this));
	}

	/**
	 * 刷新热门发布数据
	 */
	public void refreshHotPublishes() {
		// First page of hot publishes, with sort value 2.
		ProtocolManager.getInstance().getService(PublishService.class)
				.getPublish(3, "", "" + labelDetail.getLabelId(), 2, "", new LabelPublishPullRefreshCallback(this));
	}

	/**
	 * 按分页标记加载下一页，没有分页标记时重置滚动监听
	 */
	public void performSearch() {
		// With no marker there is nothing more to load, so only the touch listener is reset. With
		// a marker, the current sort decides the loader; for example, a non-empty marker and
		// isLatestSort true call loadLatestPublishes(marker).
		if (TextUtils.isEmpty(keyword)) {
			scrollTouchListener.reset();
		}
		else if (isLatestSort) {
			loadLatestPublishes(keyword);
		}
		else {
			loadHotPublishes(keyword);
		}
	}

	/* (non-Javadoc)
	 *
	 * @see com.obrirel.cangqu.widget.PageStateListener#onLoadStart() */
	@Override
	public void onLoadStart() {
		// do nothing
	}

	/* (non-Javadoc)
	 *
	 * @see com.obrirel.cangqu.widget.PageStateListener#onLoadEnd() */
	@Override
	public void onLoadEnd() {
		// do nothing
	}

	/* (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View) */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_layout:
				// Skips a second finish and exit animation when the activity is already finishing.
				if (!isFinishing()) {
					finish();
					overridePendingTransition(0, R.anim.push_right_out);
				}
				break;
			case R.id.activity_banner:
				Intent intent = new Intent(this, SubjectActivity.class);
				// The banner's link is handed to SubjectActivity as the "adUrl" extra.
				intent.putExtra("adUrl", activityLabelInfo.getLinkUrl());
				startActivity(intent);
				break;
			case R.id.subscribe_layout:
				toggleSubscription();
				break;
			case R.id.publish_layout:
				// Records an analytics event for this tap.
				MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapPublishButtonFromTagDetail");

				// The publish screen opens only once a label is known. It receives the label and
				// this activity's class name as "fromactivity".
				if (labelDetail != null) {
					Intent intent1 = new Intent();
					intent1.setClass(LabelDetailPublishActivity.this, PublishActivity.class);
					intent1.putExtra("labelDetail", labelDetail);
					intent1.putExtra("fromactivity", getLocalClassName());
					startActivity(intent1);
					overridePendingTransition(R.anim.slide_up_in, 0);
				}
				break;
			case R.id.latest_publish_text:
				selectLatestTab();
				break;
			case R.id.hot_publish_text:
				selectHotTab();
				break;
		}
	}

	/* (non-Javadoc)
	 *
	 * @see android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener#onRefresh() */
	@Override
	public void onRefresh() {
		// The Handler binds to the calling thread's looper, and the load runnable runs 100 ms
		// later. Swipe, tab changes and onResume all arrive here.
		Handler handler = new Handler();
		handler.postDelayed(new LabelDetailLoadRunnable(this), 100);
	}
}
