/*
 * Lists recommended labels with a cover image, name, subscriber count and a subscribe button. The
 * constructor casts the context to RecommendLabelActivity, so it must be given that activity.
 * subscribe and unsubscribe change the button first and then call LabelsService. The label's
 * subscribed flag changes only when the reply has resultCode 0, and a failure or a nonzero code
 * puts the button back. Every button click also calls the activity's enableSkip.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.user.RecommendLabelActivity;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendLabelAdapter extends BaseAdapter {

	private List<CqLabelVO> labels;
	
	private Context context;
	RecommendLabelActivity activity;
	
	public RecommendLabelAdapter(List<CqLabelVO> labels, Context context) {
		this.labels = labels;
		this.context = context;
		// Throws ClassCastException if the context is not a RecommendLabelActivity.
		this.activity = (RecommendLabelActivity) context;
	}
	
	/**
	 * Until a reply arrives, vo still reports not subscribed, so another click on the same row
	 * again takes the subscribe path.
	 */
	final void subscribe(final CqLabelVO vo,final Button button) { 
		button.setText("已订阅");
		button.setBackgroundResource(R.drawable.subscribe_yes);
		ProtocolManager.getInstance().getService(LabelsService.class).subscribeLabel(vo.getLabelId(), new Callback(){

			@Override
			public void failure(RetrofitError arg0) { 
				button.setText("订阅");
				button.setBackgroundResource(R.drawable.subscribe_no);
			}

			@Override
			public void success(Object o, Response arg1) {
				SimpleResp resp = (SimpleResp) o;
				// A null reply or a nonzero resultCode reverts the button to "订阅" and leaves vo
				// unchanged.
				if (resp != null && resp.resultCode == 0)
					vo.setIsSubscribed(true);
				else {
					button.setText("订阅");
					button.setBackgroundResource(R.drawable.subscribe_no);
				}
			}
		});
	}
	/**
	 * Mirror of subscribe: the button shows "订阅" at once, and vo is cleared only when the server
	 * confirms.
	 */
	final void unsubscribe(final CqLabelVO vo,final Button button) { 
		button.setText("订阅");
		button.setBackgroundResource(R.drawable.subscribe_no);
		ProtocolManager.getInstance().getService(LabelsService.class).delSubscribedLabel(vo.getLabelId(), new Callback(){
			

			@Override
			public void failure(RetrofitError arg0) { 
				button.setText("已订阅");
				button.setBackgroundResource(R.drawable.subscribe_yes);
			}

			@Override
			public void success(Object o, Response arg1) {
				SimpleResp resp = (SimpleResp) o;
				// A null reply changes neither the button nor vo; only a non-null reply with a
				// nonzero code reverts the button.
				if (resp != null) {
					if (resp.resultCode == 0)
						vo.setIsSubscribed(false);
					else {
						button.setText("已订阅");
						button.setBackgroundResource(R.drawable.subscribe_yes);
					}
				}
			}
		});
	}
	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		return labels != null && labels.size() > 0 ? labels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Guards a null or empty list but not an out-of-range position.
		return labels != null && labels.size() > 0 ? labels.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendLabelHolder holder;
		if (convertView == null) {
			holder = new RecommendLabelHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_label, null);
			holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.label_cover);
			holder.name = (TextView) convertView.findViewById(R.id.label_name);
			holder.subscriberCount = (TextView) convertView.findViewById(R.id.subscriber_count);
			holder.subscribeButton = (Button) convertView.findViewById(R.id.subscribe_button);
			convertView.setTag(holder);
		} else {
			holder = (RecommendLabelHolder) convertView.getTag();
		}
		final CqLabelVO vo = labels.get(position);
		// The same fixed suffix is appended to the cover URL before parsing as
		// RecommendUserAdapter uses for portraits.
		holder.cover.setImageURI(Uri.parse(vo.getLabelCoverUrl() + "@1o_200w_90Q_1x.jpg"));
		holder.name.setText(vo.getLabelName());
		// The count is followed by "人订阅", e.g. 12 gives "12人订阅".
		holder.subscriberCount.setText(vo.getSubscribedCount() + "人订阅");
		final Button subscribeButton = holder.subscribeButton;
		if (vo.getIsSubscribed()) {
			subscribeButton.setText("已订阅");
			subscribeButton.setBackgroundResource(R.drawable.subscribe_yes);
			holder.subscribeButton.setClickable(false);
		} else {
			subscribeButton.setText("订阅");
			subscribeButton.setBackgroundResource(R.drawable.subscribe_no);
		}
		holder.subscribeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads vo at click time, so the choice reflects only server-confirmed state, not
				// the button's current text.
				if (vo.getIsSubscribed()) {
					unsubscribe(vo, subscribeButton); // 取消订阅
				} else {
					subscribe(vo, subscribeButton); // 订阅
				}
				// Called on every click, whichever path runs and whatever the request later
				// returns.
				activity.enableSkip();
			}
		});
		return convertView;
	}
}
