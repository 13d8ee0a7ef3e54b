/*
 * Turns a caller-supplied list of unread notifications into list rows. A row is inflated only when
 * no recycled view is given, and the NotificationItemView kept in its tag binds each item on every
 * call.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.notification.NotificationItemView;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;

import java.util.List;

/**
 * 未读消息列表
 */
public class UnreadNotificationAdapter extends BaseAdapter {
	private Context context;
	private List<CqUnReadNotificationVO> data;

	public UnreadNotificationAdapter(Context context, List<CqUnReadNotificationVO> data) {
		this.context = context;
		// The list is kept by reference, so changes the caller makes to it appear after
		// notifyDataSetChanged.
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the list is null or empty. Otherwise the position is passed straight
		// to List.get.
		return data != null && data.size() > 0 ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotificationItemView itemView = null;
		CqUnReadNotificationVO notificationVO = data.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cqk_notification_list_item, null);
			itemView = new NotificationItemView(context, convertView);
			convertView.setTag(itemView);
		} else {
			itemView = (NotificationItemView) convertView.getTag();
		}
		itemView.bind(notificationVO);
		return convertView;
	}
}
