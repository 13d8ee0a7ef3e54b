/*
 * Feeds publish cards to a RecyclerView. Every item uses one card layout and a PublishCardHolder,
 * which binds itself from this adapter, the item list and the position. items is public and can be
 * null, in which case the count is 0.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.widget.PublishCardHolder;

import java.util.List;

public class PublishRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	public List<CqPublishVOV2> items;

	public PublishRecyclerAdapter(Context context, List<CqPublishVOV2> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * The cast holds because onCreateViewHolder creates only PublishCardHolder instances.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((PublishCardHolder) holder).bindFromRecyclerAdapter(this, items, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating against the parent without attaching lets the card take layout parameters from
		// the RecyclerView.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_card_item, parent, false);
		return new PublishCardHolder(context, view, -1);
	}
}
