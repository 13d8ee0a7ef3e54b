/*
 * Shows SortModel contacts in a list grouped by the first character of each contact's sort
 * letters, with that letter as a header on the group's first row only. For each row, getView gets
 * the row's character from getSectionForPosition, and getPositionForSection finds the first row
 * that starts with it; the header shows when those two positions match. Tapping a row opens
 * ChatActivity for that contact.
 */
package com.obrirel.cangqu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.ChatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * 对象联系人列表
	 */
	List<SortModel> list = null;
	Context mContext;

	public SortAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * Cached in each row's tag, so recycled rows skip findViewById.
	 */
	static final class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
		SimpleDraweeView ivAvtor;
		RelativeLayout rlItem;
	}

	/**
	 * 重新设置对象联系人列表
	 * 
	 * @param list
	 */
	public void updateListView(List<SortModel> list) {
		// The list is replaced, not merged, and getView and the click handlers read the new list
		// from then on.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list != null ? this.list.size() : 0;
	}

	public Object getItem(int position) {
		return this.list != null ? this.list.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// There is no null check here, unlike getCount, but ListView only asks for positions below
		// getCount, so this line is reached only when list is non-null.
		final SortModel mContact = list.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_cq_one, null);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.ivAvtor = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_avtor);
			viewHolder.tvLetter = (TextView) convertView
					.findViewById(R.id.tv_letter_black);
			viewHolder.rlItem = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// This is the first character as an int, so 'B' gives 66.
		int section = getSectionForPosition(position);

		// 只在每个分组的第一项显示字母标题
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(mContact.getSortLetters());
		} else {
			// A recycled row may still show the header from its previous position, so the header
			// has to be hidden here.
			viewHolder.tvLetter.setVisibility(View.GONE);
		}
		viewHolder.tvTitle.setText(this.list.get(position).getName());
		// The fixed suffix is appended to the stored portrait address as it is, so a null portrait
		// becomes the text null followed by the suffix.
		viewHolder.ivAvtor.setImageURI(Uri.parse(this.list.get(position)
				.getProtairt() + "@1o_200w_90Q_1x.jpg"));
		// A new listener replaces the row's old one on every bind. It reads list only when the row
		// is clicked, so after updateListView it opens whichever contact now sits at that
		// position.
		viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(CangquApplication.getAppContext(), "startConversation");
				Intent intent = new Intent();
				intent.setClass(mContext, ChatActivity.class);
				intent.putExtra("userId", "" + list.get(position).getUserId());
				intent.putExtra("userNickName", list.get(position).getName());
				intent.putExtra("userHeadUrl", list.get(position).getProtairt());
				mContext.startActivity(intent);
			}
		});
		return convertView;

	}

	public int getSectionForPosition(int position) {
		// The first character is returned with no case change, and an empty or null sortLetters
		// throws.
		return list.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section) {
		// The scan starts at the top on every call, so each getView costs up to getCount steps. It
		// returns the first match, which is the group's first row when the list is sorted by sort
		// letters.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {

				return i;
			}
		}

		return -1;
	}

	public Object[] getSections() {
		return null;
	}

	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}
}
