/*
 * Share sheet screen that reads a share type and its payload from the launching intent. It builds
 * a row of four share targets and, for a publish, a row of actions. Each click either runs an
 * action or forwards the share for the current type to ShareData. Publish actions (ask price,
 * collect, report, delete) call server services with callback objects built from this activity.
 * Public helpers update a share item's icon and text, record a collected state, or broadcast a
 * deletion and close. onCreate must run initData before initViews, because initViews reads
 * shareType, userId and publish.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.InquiryDetailsActivity;
import com.obrirel.cangqu.message.InquiryListByIdActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.mode.vo.ShareObject;
import com.obrirel.cangqu.protocol.service.CollectsService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.ShareData;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.analytics.MobclickAgent;

/**
 * 分享编辑
 *
 **/
public class UserShareActivity extends CangquBaseActivity implements
		View.OnClickListener {
	private LinearLayout backLayout;
	private TextView closeText;
	private LinearLayout shareOptionsLayout;
	private LinearLayout actionLayout;
	private LinearLayout bottomLayout;
	private HorizontalScrollView scrollView;
	/**
	 * Display width in pixels, measured in initViews; each item is a quarter of it, so the four
	 * share targets fill one screen width.
	 */
	private int screenWidth;
	/**
	 * Selects the payload read in initData, which views initViews builds, and which share method
	 * onClick calls; a switch on a null value throws NullPointerException.
	 */
	private String shareType;

	/**
	 * The launching intent, kept so setCollected can write the updated publish back into its
	 * extras.
	 */
	private Intent intent;
	private ShareData shareData;
	/**
	 * Publish being shared, set only for the publishDetail type; the action items read its
	 * collected and inquiry flags.
	 */
	CqPublishVOV2 publish;
	/**
	 * Label being shared, set only for the labelDetail type.
	 */
	private CqLabelVO label;
	/**
	 * Publish owner's id as a string for publishDetail, empty for the other types; initViews
	 * compares it with the signed-in user's id.
	 */
	private String userId;
	/**
	 * The three common-share fields are read for commonShareType and are null when the extra is
	 * missing.
	 */
	private String commonShareTitle;
	private String commonShareUrl;
	private String commonShareImageUrl;

	/**
	 * Payload for both ShareHtml and ShareBanner.
	 */
	private ShareObject shareObject;

	/**
	 * Inflates one icon-and-label item and gives it the view id id, so onClick can tell items
	 * apart; the activity itself handles its clicks.
	 */
	private RelativeLayout createShareItem(int id, int resId, String text) {

		RelativeLayout view = (RelativeLayout) View.inflate(this,
				R.layout.view_share_edit_item, null);
		view.setId(id);
		// With screenWidth 1080, each item is 270 px wide, so four items span the screen.
		LayoutParams params = new LayoutParams(screenWidth / 4,
				LayoutParams.WRAP_CONTENT);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);// ImageView
		TextView textView = (TextView) view.findViewById(R.id.textView);// TextView
		textView.setText(text);
		textView.setTextColor(getResources().getColor(
				R.color.share_edit_text_color));
		imageView.setImageResource(resId);
		view.setOnClickListener(this);
		view.setLayoutParams(params);
		return view;
	}

	/**
	 * Reads the share type and its payload from the intent, which must carry extras. A missing
	 * publish for publishDetail, or a missing label for labelDetail, shows a request-failed toast
	 * and finishes the screen; onCreate then skips initViews. An unknown type sets nothing but
	 * shareType.
	 */
	private void initData() {
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		shareType = bundle.getString("shareType");
		switch (shareType) {
			case "publishDetail":
				publish = (CqPublishVOV2) bundle.getSerializable("publishDetail");
				if (publish != null) {
					userId = String.valueOf(publish.getUserId());
				} else {
					Utils.showToast(CangquApplication.getAppContext(), getString(R.string.request_fail));
					finish();
				}
				break;
			case "labelDetail":
				label = (CqLabelVO) bundle.getSerializable("labelDetail");
				if (label == null) {
					Utils.showToast(CangquApplication.getAppContext(), getString(R.string.request_fail));
					finish();
				}
				userId = "";
				break;
			case "commonShareType":
				commonShareTitle = bundle.getString("commonShareTitle");
				commonShareUrl = bundle.getString("commonShareUrl");
				commonShareImageUrl = bundle.getString("commonShareImageUrl");
				userId = "";
				break;
			case "ShareBanner":
				// ShareBanner reads its object from the "ShareHtml" extra key, the same key as the
				// ShareHtml type.
				shareObject = (ShareObject) bundle.getSerializable("ShareHtml");
				userId = "";
				break;
			case "ShareHtml":
				shareObject = (ShareObject) bundle.getSerializable("ShareHtml");
				userId = "";
				break;
		}
	}

	/**
	 * Initialises the share SDK, measures the screen, wires the back and close controls and adds
	 * the share targets with ids 7 to 10, which the share methods switch on. Label and common
	 * shares hide the scroll view and bottom layout. Publish shares rebuild the action row.
	 * ShareHtml and ShareBanner match neither branch and keep the layout as inflated.
	 */
	private void initViews() {
		ShareSDK.initSDK(getApplicationContext());
		screenWidth = getResources().getDisplayMetrics().widthPixels;

		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		backLayout = (LinearLayout) findViewById(R.id.backLayout);
		backLayout.setOnClickListener(this);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
		closeText = (TextView) findViewById(R.id.closeText);
		shareOptionsLayout = (LinearLayout) findViewById(R.id.shareOptionsLayout);
		// item ids: 7 moments, 8 wechat friends, 9 weibo, 10 QQ
		shareOptionsLayout.addView(createShareItem(7,
				R.drawable.share_wxxpyq, "微信朋友圈"));
		shareOptionsLayout.addView(createShareItem(8,
				R.drawable.share_wxhy, "微信好友"));
		shareOptionsLayout.addView(createShareItem(9,
				R.drawable.share_wb, "微博"));
		shareOptionsLayout.addView(createShareItem(10,
				R.drawable.share_qq, "QQ"));

		closeText.setOnClickListener(this);
		// compareTo returning 0 here means the two strings are equal.
		if (shareType.compareTo("labelDetail") == 0
				|| shareType.compareTo("commonShareType") == 0) {
			scrollView.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		} else if (shareType.compareTo("publishDetail") == 0) {
			// Cleared first so that only the items added below appear in the action row.
			actionLayout.removeAllViews();
			// action ids: 2 ask price (for the publisher and for others), 4 collect, 5 report,
			// 6 delete
			actionLayout.addView(createShareItem(2,
					R.drawable.ask_price, "询价"));
			// The owner gets ask price, delete and collect, and anyone else gets ask price,
			// collect and report; publish is non-null here because initData finished the screen
			// otherwise.
			if (userId.compareTo(UserSession.getInstance().getUser()
					.getUserId()) == 0) {
				actionLayout.addView(createShareItem(6,
						R.drawable.delete, "删除"));
				// The collect item's icon and text show the current collected flag; case 4 in
				// onClick reads the same flag to choose cancel or collect.
				if (publish.getIsCollected()) {
					actionLayout.addView(createShareItem(4,
							R.drawable.cancel_collect, "取消收藏"));
				} else {
					actionLayout.addView(createShareItem(4,
							R.drawable.collect, "收藏"));
				}
			} else {
				if (publish.getIsCollected()) {
					actionLayout.addView(createShareItem(4,
							R.drawable.cancel_collect, "取消收藏"));
				} else {
					actionLayout.addView(createShareItem(4,
							R.drawable.collect, "收藏"));
				}
				actionLayout.addView(createShareItem(5,
						R.drawable.compliant, "举报"));
			}
		}
	}

	/**
	 * Maps share item ids 7 to 10 to a target name for ShareData, then closes the screen. Any
	 * other id does nothing, so onClick can pass action ids here as well.
	 */
	private void sharePublishTo(int type) {
		switch (type) {
		case 7:
			shareData.sharePublish("wechat_friends_circle", publish);
			finishWithAnimation();
			break;
		case 8:
			shareData.sharePublish("wechat_friends", publish);
			finishWithAnimation();
			break;
		case 9:
			shareData.sharePublish("weibo", publish);
			finishWithAnimation();
			break;
		case 10:
			shareData.sharePublish("QQ", publish);
			finishWithAnimation();
			break;
		}
	}

	/**
	 * Sends a publishChanged broadcast carrying the current publish through the application
	 * context; setCollected calls it after changing the collected flag.
	 */
	private void broadcastPublishChanged() {
		Intent intent = new Intent();
		intent.setAction("publishChanged");
		intent.putExtra("publishDetail", publish);
		CangquApplication.getAppContext().sendBroadcast(intent);
	}

	/**
	 * Same id-to-target mapping as sharePublishTo, for the label payload.
	 */
	private void shareLabelTo(int type) {
		switch (type) {
		case 7:
			shareData.shareLabel("wechat_friends_circle", label);
			finishWithAnimation();
			break;
		case 8:
			shareData.shareLabel("wechat_friends", label);
			finishWithAnimation();
			break;
		case 9:
			shareData.shareLabel("weibo", label);
			finishWithAnimation();
			break;
		case 10:
			shareData.shareLabel("QQ", label);
			finishWithAnimation();
			break;
		}
	}

	/**
	 * Finishes with activity_fade_in as the entering animation and none for the exit, because
	 * overridePendingTransition directly follows finish.
	 */
	final void finishWithAnimation() {
		finish();
		overridePendingTransition(R.anim.activity_fade_in, 0);
	}

	/**
	 * Same id-to-target mapping for the common share; the title, URL and image URL may be null
	 * when the intent lacked them.
	 */
	private void shareCommonTo(int type) {
		switch (type) {
		case 7:
			shareData.shareCommonData("wechat_friends_circle", commonShareTitle,
					commonShareUrl, commonShareImageUrl);
			finishWithAnimation();
			break;
		case 8:
			shareData.shareCommonData("wechat_friends", commonShareTitle,
					commonShareUrl, commonShareImageUrl);
			finishWithAnimation();
			break;
		case 9:
			shareData.shareCommonData("weibo", commonShareTitle, commonShareUrl,
					commonShareImageUrl);
			finishWithAnimation();
			break;
		case 10:
			shareData.shareCommonData("QQ", commonShareTitle, commonShareUrl,
					commonShareImageUrl);
			finishWithAnimation();
			break;
		}
	}

	/**
	 * Same id-to-target mapping, handing the shared object to ShareData.shareHtml.
	 */
	private void shareHtmlTo(int type) {
		switch (type) {
		case 7:
			shareData.shareHtml("wechat_friends_circle", shareObject);
			finishWithAnimation();
			break;
		case 8:
			shareData.shareHtml("wechat_friends", shareObject);
			finishWithAnimation();
			break;
		case 9:
			shareData.shareHtml("weibo", shareObject);
			finishWithAnimation();
			break;
		case 10:
			shareData.shareHtml("QQ", shareObject);
			finishWithAnimation();
			break;
		}
	}

	/**
	 * Same id-to-target mapping, handing the shared object to ShareData.shareBanner.
	 */
	private void shareBannerTo(int type) {
		switch (type) {
		case 7:
			shareData.shareBanner("wechat_friends_circle", shareObject);
			finishWithAnimation();
			break;
		case 8:
			shareData.shareBanner("wechat_friends", shareObject);
			finishWithAnimation();
			break;
		case 9:
			shareData.shareBanner("weibo", shareObject);
			finishWithAnimation();
			break;
		case 10:
			shareData.shareBanner("QQ", shareObject);
			finishWithAnimation();
			break;
		}
	}

	/**
	 * Requests a price inquiry on the given publish; the result goes to an InquiryRequestCallback
	 * built with this activity.
	 */
	public void sendPriceInquiry(int publishId) {
		ProtocolManager.getInstance().getService(PublishService.class)
				.inquiryPrice(publishId, new InquiryRequestCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);
		shareData = new ShareData();
		// Must run before initViews, which reads the type, owner id and publish that it sets.
		initData();
		// initData finishes the screen when the payload is missing; its views are then not built.
		if (!isFinishing()) {
			initViews();
		}
	}

	/**
	 * Changes the icon and text of an item added earlier by createShareItem, found by its id; the
	 * id must exist in the current layout, or view is null.
	 */
	public void updateShareItem(int shareItemId, int resId, String text) {
		RelativeLayout view = (RelativeLayout) findViewById(shareItemId);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);// ImageView
		TextView textView = (TextView) view.findViewById(R.id.textView);// TextView
		textView.setText(text);
		imageView.setImageResource(resId);
	}

	/**
	 * Records the new collected state on publish, writes publish back into the kept intent and
	 * broadcasts publishChanged.
	 */
	public void setCollected(boolean collected) {
		publish.setIsCollected(collected);
		intent.putExtra("publishDetail", publish);
		broadcastPublishChanged();
	}

	/**
	 * Requests that the publish be collected; the result goes to a FavoriteCallback built with
	 * this activity.
	 */
	public void collectPublish2(int publishId) {
		ProtocolManager.getInstance().getService(CollectsService.class)
				.collectPublish(publishId, new FavoriteCallback(this));
	}

	/**
	 * Broadcasts deletePublishAction with the deleted publish, then closes with the same fade
	 * transition as finishWithAnimation.
	 */
	public void broadcastDeleteAndFinish() {
		Intent intent = new Intent();
		intent.setAction("deletePublishAction");
		intent.putExtra("publishDetail", publish);
		CangquApplication.getAppContext().sendBroadcast(intent);

		finish();
		overridePendingTransition(R.anim.activity_fade_in, 0);
	}

	/**
	 * Requests removal of the publish from the collection; the result goes to an
	 * UnfavoriteCallback.
	 */
	public void cancelCollect(int publishId) {
		ProtocolManager.getInstance()
				.getService(CollectsService.class)
				.delCollectPublish(publishId, new UnfavoriteCallback(this));
	}

	/**
	 * Requests deletion of the publish; the result goes to a ShareRefreshCallback built with this
	 * activity.
	 */
	public void deletePublish(int publishId) {
		ProtocolManager.getInstance().getService(PublishService.class)
				.delPublish(publishId, new ShareRefreshCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Two switches run in turn for each click: the first handles back, close and action ids 2, 4,
	 * 5 and 6, and the second passes the id to the share method for the type. Action ids match no
	 * case in the share methods, and ids 7 to 10 match no numbered case in the first switch.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.backLayout:
			finishWithAnimation();
			break;
		case R.id.closeText:
			finishWithAnimation();
			break;

		case 2: // ask price
			MobclickAgent.onEvent(this, "tapAskPriceButton");

			// publish is set only for publishDetail, so ask price does nothing for other types.
			if (publish != null) {
				Intent intent = new Intent();
				// The owner goes to the inquiry list for this publish. Others send a first
				// inquiry, or, if they already asked, open the inquiry details with the owner's id
				// and nickname. Opening another screen finishes this one, but sending an inquiry
				// leaves it open.
				if (UserSession.getInstance().getUser().getUserId()
						.equals("" + publish.getUserId())) {
					intent.setClass(this, InquiryListByIdActivity.class);
					intent.putExtra("publishId", publish.getPublishId());
					intent.putExtra(InquiryListByIdActivity.TYPE_KEY, 1);
					this.startActivity(intent);
					finish();
				} else if (!publish.getIsAlreadyInquiry()) {
					sendPriceInquiry(publish.getPublishId());
				} else {
					intent.setClass(this, InquiryDetailsActivity.class);
					intent.putExtra("ISPUBLISHUSER", false);
					intent.putExtra("publishId", publish.getPublishId());
					intent.putExtra("userId", publish.getUserId());
					intent.putExtra("userNickName", publish.getNickName());
					startActivity(intent);
					finish();
				}
			}
			break;

		case 4: // collect / cancel collect
			MobclickAgent.onEvent(this, "tapFavorButton");

			// Items with id 4 are added only for publishDetail, where publish is non-null; the
			// current flag picks cancel or collect.
			if (publish.getIsCollected())
				cancelCollect(publish.getPublishId());
			else
				collectPublish2(publish.getPublishId());
			break;

		case 5: // report
			// The share screen is finished first, then the report screen starts with the publish
			// and a translate-in animation.
			finishWithAnimation();
			MobclickAgent.onEvent(this, "tapReportAbuseButton");
			Intent intent = new Intent();
			intent.putExtra("publishDetail", publish);
			intent.putExtra("reportType", 1943);
			intent.setClass(this, UserProsecuteActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_translate_in, 0);
			break;

		case 6: // delete
			// Deletion waits for the user's answer in the confirm dialog, which goes to a
			// SharePublishCallback.
			RegionPickerDialogs.showConfirmDialog(this,
					getString(R.string.delete_confirm),
					new SharePublishCallback(this));
			break;
		}

		// An unknown shareType matches no case, so the click gets only the first switch's
		// handling.
		switch (shareType) {
			case "publishDetail":
				sharePublishTo(view.getId());
				break;

			case "labelDetail":
				shareLabelTo(view.getId());
				break;

			case "commonShareType":
				shareCommonTo(view.getId());
				break;

			case "ShareHtml":
				shareHtmlTo(view.getId());
				break;

			case "ShareBanner":
				shareBannerTo(view.getId());
				break;
		}
	}

}
