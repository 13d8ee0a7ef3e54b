package com.obrirel.cangqu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.Utils;

/**
 * A ListView with a pull-down refresh header and a tap-or-scroll load-more footer. Touch events
 * move the header through its states, and scroll callbacks start load-more at the bottom. Both
 * actions report to one OnRefreshListener, and each checks the other's state before it starts.
 * Scroll callbacks also drive the optional title and bottom-state listeners.
 */
@SuppressLint("ShowToast")
public class VPullListView extends ListView implements View.OnClickListener,
		AbsListView.OnScrollListener {

	/**
	 * Compared with each new first visible position in onScroll to tell the scroll direction.
	 */
	private int previousFirstVisibleItem; // 当前第一个可见的item
	private float downY = 0f; // 按下时候的y坐标
	/**
	 * Stays -1 until the first onScroll call, so no pull can start before the list has reported
	 * its position.
	 */
	private int firstVisibleItem = -1; // listview中第一个可见的item
	private int currentY; // 当前Y坐标
	/**
	 * Set once a gesture reaches the top of the list; pullStartY is only meaningful while this is
	 * true.
	 */
	private boolean isPulling = false; // 是否已经进入拉动状态
	private int moveDistance; // 下拉移动的距离
	private PullRefreshState headerState = PullRefreshState.LV_NORMAL; // 初始时候header的状态
	private LoadMoreState footerState = LoadMoreState.LV_NORMAL; // 初始时候footer的状态
	private OnRefreshListener refreshListener; // 下拉刷新
	private ImageView arrowImage; // 箭头图片
	private ProgressBar headerProgress; // 进度条ProgressBar
	private Animation flipUpAnimation; // 箭头向上动画
	private Animation flipDownAnimation; // 箭头向下动画
	/**
	 * Measured once in initHeader. A top padding of minus this value hides the header completely,
	 * and a padding of zero shows all of it.
	 */
	private int headerHeight; // header的高度
	private int pullStartY; // 开始拉动header的Y坐标
	private boolean isFlipBack = false; // 是否已经将箭头翻转过来
	/**
	 * Cleared when a pull in LV_PULL_REFRESH is pushed back above its start, so ListView does not
	 * also scroll on that move; reset on up and cancel.
	 */
	private boolean allowSuperTouch = true; // 是否允许调用super的onTouch()事件

	private ListActionListener hideTitleListener; // 隐藏或者现实顶部标题栏的监听事件
	private OnBottomStateListener bottomStateListener; // 是否滚动到底部的监听者
	private Context context;
	/**
	 * When true, onTouchEvent passes every event straight to ListView and skips all pull handling.
	 */
	private boolean forceSuperTouch = false; // 强制调用super的onTouch()事件
	private boolean hasMoreData = false;

	private TextView footerText; // 上拉脚步文字显示
	private ProgressBar footerProgress; // 脚步进度条显示
	private View footerLoadMore; // 加载更多的视图，对应项目内容部分
	private View footerView; // 底部view
	private View footerHint; // 加载更多提示
	private boolean unusedFlag = false;
	/**
	 * Set on a fling and cleared at the next idle state; the title show and hide callbacks fire
	 * only while it is set.
	 */
	private boolean isScrolling = false; // 判断是否正在滚动
	private int visibleItemCount; // listview中可视的条目数量
	private View headerView; // header视图
	private TextView footerLoadingText; // 加载更多文字显示

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public VPullListView(Context context) {
		// The context field is assigned after init, so init must not read it; it is only used
		// later, from touch and scroll handlers.
		super(context, null);
		init(context);
		this.context = context;
		// A cache color hint of 0 lets the list draw a transparent background while scrolling.
		setCacheColorHint(0);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attributeSet
	 */
	public VPullListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context);
		this.context = context;
		setCacheColorHint(0);
	}

	/**
	 * Animation
	 */
	private void initAnimations() {
		// Rotates the arrow about its own centre to point up over 250 ms; fill-after keeps the
		// final angle until clearAnimation is called.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		// The reverse rotation, from pointing up back to pointing down.
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);
	}

	/**
	 * 记录上一次的Y坐标
	 * 
	 * @param downY
	 *            down时候Y坐标
	 */
	private void setDownY(float downY) {
		this.downY = downY;
	}

	private void init(Context context) {
		initHeader(context);
		initFooter(context);
		setOnScrollListener(this);
		setLoadMoreEnabled(false);
	}

	/**
	 * Measures a view that is not attached yet, so the header height is known before any layout
	 * pass. Height is exact when the layout params give a positive value; otherwise it is
	 * unspecified, so the view reports its natural height.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int itemWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int itemHeightSpec = 0;
		int tempHeight = params.height;
		if (tempHeight > 0) {
			itemHeightSpec = MeasureSpec.makeMeasureSpec(tempHeight,
					MeasureSpec.EXACTLY);
		} else {
			itemHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		view.measure(itemWidthSpec, itemHeightSpec);
	}

	/**
	 * 设置底部状态
	 * 
	 * @param footerState
	 */
	private void setFooterState(LoadMoreState footerState) {
		// LV_NORMAL and LV_OVER hide the footer view, while LV_LOADING shows it with its progress
		// bar and loading text. The state field is stored after every case.
		switch (footerState) {
		case LV_NORMAL:
			footerView.setVisibility(View.GONE);
			footerLoadMore.setVisibility(View.GONE);
			footerHint.setVisibility(View.GONE);
			footerText.setVisibility(View.GONE);
			break;
		case LV_LOADING:
			footerView.setVisibility(View.VISIBLE);
			footerLoadMore.setVisibility(View.VISIBLE);
			footerHint.setVisibility(View.VISIBLE);
			footerText.setVisibility(View.GONE);
			footerLoadMore.setVisibility(View.VISIBLE);
			footerLoadingText.setVisibility(View.VISIBLE);
			footerProgress.setVisibility(View.VISIBLE);
			break;
		case LV_OVER:
			footerView.setVisibility(View.GONE);
			footerHint.setVisibility(View.GONE);
			footerHint.setVisibility(View.GONE);
			footerLoadMore.setVisibility(View.VISIBLE);
			footerText.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		this.footerState = footerState;
	}

	/**
	 * 设置头部状态
	 * 
	 * @param headerState
	 */
	private void setHeaderState(PullRefreshState headerState) {
		// Each case sets the arrow and progress views. An unknown value returns early and leaves
		// the stored state unchanged.
		switch (headerState) {
		case LV_NORMAL:
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.pull_list_arrow_down);
			break;
		case LV_PULL_REFRESH:
			headerProgress.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			// The downward flip plays only when handleActionMove has set isFlipBack on leaving the
			// release state, so a fresh pull does not animate the arrow.
			if (isFlipBack) {
				isFlipBack = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
			}
			break;
		case LV_RELEASE_REFRESH:
			headerProgress.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			break;
		case LV_LOADING:
			headerProgress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			headerView.setVisibility(View.VISIBLE);
			break;
		case LV_LOCING:
			headerProgress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			break;
		default:
			return;
		}
		this.headerState = headerState;
	}

	private void triggerRefresh() {
		// Skipped while a load-more is running. The header is switched to LV_LOADING before the
		// callback, so the listener already sees that state.
		if (refreshListener != null
				&& footerState != LoadMoreState.LV_LOADING) {
			setHeaderState(PullRefreshState.LV_LOADING);
			refreshListener.onRefresh();
		}
	}

	private void initHeader(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.pull_list_head, null);
		arrowImage = (ImageView) headerView
				.findViewById(R.id.pull_header_arrow);
		arrowImage.setMinimumWidth(60);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.pull_header_progress);
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		addHeaderView(headerView, null, false);
		// A negative padding equal to the header height hides the header above the first row;
		// pulling makes this padding less negative.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		initAnimations();
	}

	/**
	 * 初始化底部加载更多视图
	 * 
	 * @param context
	 */
	private void initFooter(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.pull_list_footer, null);

		footerLoadMore = footerView.findViewById(R.id.pull_footer_load_more);
		footerText = (TextView) footerView.findViewById(R.id.pull_footer_text);
		footerHint = footerView.findViewById(R.id.pull_footer_hint_textview);

		footerLoadingText = (TextView) footerView
				.findViewById(R.id.pull_footer_loading_text);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.pull_footer_progress);
		// A tap on the load-more area goes to onClick, which starts a load only when both header
		// and footer are idle.
		footerLoadMore.setOnClickListener(this);
		addFooterView(footerView, null, false);
	}

	/**
	 * Starts a pull only when the header row is the first visible item and no pull is active, and
	 * records where the finger went down.
	 */
	void handleActionDown(MotionEvent event) {
		// 按下的时候firstVisibleItem==0且没有处在拉动的状态的时候记录起其实Y坐标
		if (!isPulling && firstVisibleItem == 0) {
			pullStartY = (int) event.getY();
			isPulling = true;
		}
	}

	/**
	 * 刷新完成：收起header，恢复下拉刷新和加载更多
	 */
	public void onRefreshComplete() {
		// The caller must call this once onRefresh has finished. Until then the header stays in
		// LV_LOADING, so pull moves and releases are ignored and load-more cannot start.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		setHeaderState(PullRefreshState.LV_NORMAL);
	}

	/**
	 * Enabled maps to LV_NORMAL, where the footer is hidden but armed. Disabled maps to LV_OVER.
	 * init passes false, so load-more is off until it is enabled.
	 */
	public void setLoadMoreEnabled(boolean moreEnabled) {
		if (moreEnabled) {
			setFooterState(LoadMoreState.LV_NORMAL);
		} else {
			setFooterState(LoadMoreState.LV_OVER);
		}
	}

	void handleActionMove(MotionEvent event) {
		currentY = (int) event.getY();
		// Also starts a pull partway through a gesture once the list has scrolled back to its top.
		if (!isPulling && firstVisibleItem == 0) {
			pullStartY = (int) event.getY();
			isPulling = true;
		}
		if (isPulling && headerState != PullRefreshState.LV_LOADING) {
			// Halving the finger travel makes the header resist the pull. Example: 120 px of
			// travel gives move 60, and with headerHeight 80 the padding becomes -20, showing 60
			// px of header. A move above 80 switches to LV_RELEASE_REFRESH.
			int move = (currentY - pullStartY) / 2;
			// Moves below the refresh_y_start dimension leave the header untouched.
			if (move >= (int) (context.getResources()
					.getDimension(R.dimen.refresh_y_start))) {
				switch (headerState) {
				case LV_NORMAL:
					if (move > 0) {
						headerView.setVisibility(View.VISIBLE);
						headerView.setPadding(0, (move - headerHeight), 0, 0);
						setHeaderState(PullRefreshState.LV_PULL_REFRESH);
					} else {
						setHeaderState(PullRefreshState.LV_NORMAL);
					}
					break;
				case LV_PULL_REFRESH:
					headerView.setPadding(0, (move - headerHeight), 0, 0);
					if (move < 0) {
						allowSuperTouch = false;
						setHeaderState(PullRefreshState.LV_NORMAL);
					} else if (move > headerHeight) {
						setHeaderState(PullRefreshState.LV_RELEASE_REFRESH);
					}
					break;
				case LV_RELEASE_REFRESH:
					headerView.setPadding(0, (move - headerHeight), 0, 0);
					// Falling back within the header height returns to LV_PULL_REFRESH. isFlipBack
					// is set first so that setHeaderState plays the downward flip.
					if (move >= 0 && move <= headerHeight) {
						isFlipBack = true;
						setHeaderState(PullRefreshState.LV_PULL_REFRESH);
					} else if (move < 0) {
						setHeaderState(PullRefreshState.LV_NORMAL);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 设置是否禁用加载更多
	 * 
	 * @param moreDisabled
	 */
	public void setLoadMoreDisabled(boolean moreDisabled) {
		// The inverse of setLoadMoreEnabled: true maps to LV_OVER and false maps to LV_NORMAL.
		if (!moreDisabled) {
			setFooterState(LoadMoreState.LV_NORMAL);
		} else {
			setFooterState(LoadMoreState.LV_OVER);
		}

	}

	/**
	 * Letting go in LV_PULL_REFRESH hides the header again. Letting go in LV_RELEASE_REFRESH shows
	 * the full header and starts a refresh.
	 */
	public void handleActionUp(MotionEvent event) {
		isPulling = false;
		allowSuperTouch = true;
		isFlipBack = false;
		if (headerState != PullRefreshState.LV_LOADING) {
			switch (headerState) {
			case LV_PULL_REFRESH:
				headerView.setPadding(0, -1 * headerHeight, 0, 0);
				setHeaderState(PullRefreshState.LV_NORMAL);
				break;
			case LV_RELEASE_REFRESH:
				// The footer state is assigned directly rather than through setFooterState, so the
				// footer views keep their current visibility.
				if (footerState != LoadMoreState.LV_OVER) {
					footerState = LoadMoreState.LV_NORMAL;
				} else {
					footerState = LoadMoreState.LV_OVER;
				}
				headerView.setPadding(0, 0, 0, 0);
				setHeaderState(PullRefreshState.LV_LOADING);
				triggerRefresh();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A load-more starts only when a listener exists and both header and footer are in
		// LV_NORMAL, so it cannot overlap a refresh.
		if (refreshListener != null && footerState == LoadMoreState.LV_NORMAL
				&& headerState == PullRefreshState.LV_NORMAL) {
			setFooterState(LoadMoreState.LV_LOADING);
			refreshListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int mFirstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// A value of 0 means the header row is visible, which is the condition handleActionDown
		// and handleActionMove use to start a pull.
		firstVisibleItem = mFirstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		if (isScrolling) {
			// Example: during a fling, a move from position 3 to 5 calls onHideTitle, and a move
			// from 5 to 4 calls onShowTitle.
			if (mFirstVisibleItem > previousFirstVisibleItem) {
				// 手指向上滑动
				if (hideTitleListener != null) {
					hideTitleListener.onHideTitle(); // 隐藏标题栏
				}
			}
			if (mFirstVisibleItem < previousFirstVisibleItem) {
				// 手指向下滑动
				if (hideTitleListener != null) {
					hideTitleListener.onShowTitle(); // 显示标题栏
				}
			}
		}
		if (mFirstVisibleItem != previousFirstVisibleItem) {
			previousFirstVisibleItem = mFirstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			/**
			 * 滑到最底部的时候，加载更多数据
			 */
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				// 最后一条可见
				if (Utils.isConnect(context)) {
					if (refreshListener != null
							&& footerState == LoadMoreState.LV_NORMAL
							&& headerState == PullRefreshState.LV_NORMAL) {
						setFooterState(LoadMoreState.LV_LOADING);
						refreshListener.onLoadMore();
					}
				} else {
					Utils.showToast(context, "请检查网络连接~");
					// Puts the footer back to LV_NORMAL unless load-more is off, so the next stop
					// at the bottom retries loading.
					setLoadMoreDisabled(footerState == LoadMoreState.LV_OVER);
				}
			}

			if (bottomStateListener != null) {
				// 判断listview中可见条目还有一倍的预留情况下，就提示用户现在已经是listview的底部
				if ((firstVisibleItem + this.visibleItemCount) >= ((this.visibleItemCount * 3) - 1)) {
					bottomStateListener.onBottomState(true);
				} else {
					bottomStateListener.onBottomState(false);
				}
			}
			// Ends the fling span, so later scrolls driven by touch alone do not toggle the title.
			this.isScrolling = false;
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			this.isScrolling = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float tempY = event.getY();
		boolean itemTouch = false;
		// Masking drops the pointer-index bits, so multi-touch events still match the plain action
		// constants.
		int mask = event.getAction() & MotionEvent.ACTION_MASK;
		if (forceSuperTouch) {
			itemTouch = super.onTouchEvent(event);
		} else if (footerState == LoadMoreState.LV_LOADING) {
			itemTouch = super.onTouchEvent(event);
		} else {
			switch (mask) {
			case MotionEvent.ACTION_DOWN:
				this.handleActionDown(event);
				this.setDownY(tempY); // 获取Y方向第一个点
				break;
			case MotionEvent.ACTION_UP:
				this.handleActionUp(event);
				int space = (int) getResources().getDimension(
						R.dimen.page_space_E);
				if (!isPulling && moveDistance >= 0 && moveDistance > space / 2) {
					
				}
				break;
			case MotionEvent.ACTION_MOVE:
				this.handleActionMove(event);
				// This is the change since the previous event, not since the finger went down,
				// because downY is updated after every move.
				this.moveDistance = (int) (tempY - downY);
				this.setDownY(tempY);
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture resets like a release but never starts a refresh; the header
				// is hidden unless a refresh is already running.
				isPulling = false;
				allowSuperTouch = true;
				isFlipBack = false;
				if (headerState != PullRefreshState.LV_LOADING) {
					headerView.setPadding(0, -1 * headerHeight, 0, 0);
					setHeaderState(PullRefreshState.LV_NORMAL);
				}
				break;
			default:
				break;
			}
			// When a pull has been pushed back above its start, the event is reported as handled
			// but ListView never receives it.
			if (allowSuperTouch) {
				itemTouch = super.onTouchEvent(event);
			} else {
				itemTouch = true;
			}
		}
		return itemTouch;
	}

	public void setHideTitleListener(ListActionListener hideTitleListener) {
		this.hideTitleListener = hideTitleListener;
	}

	/**
	 * 下拉刷新的回调接口
	 * 
	 * @param refreshListener
	 */
	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * The listener is told at each idle state whether the list is near its bottom.
	 */
	public void setOnSorllListener(OnBottomStateListener listener) {
		this.bottomStateListener = listener;
	}

}
