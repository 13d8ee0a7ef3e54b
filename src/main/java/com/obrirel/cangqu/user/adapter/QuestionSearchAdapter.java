/*
 * Renders question search results. The keyword and the results are set separately, and a null
 * results list gives no rows. A result whose title and description are both null becomes a blank
 * placeholder View. Any other result is bound through an HtmlTextHolder on the item_question_data
 * layout and gets a SearchResultClickListener.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqQASearchVO;

import java.util.List;

public class QuestionSearchAdapter extends BaseAdapter {
	
	Context context;
	
	private String keyword;
	private List<CqQASearchVO> results;
	
	public QuestionSearchAdapter(Context context) {
		this.context = context;
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public void setResults(List<CqQASearchVO> results) {
		this.results = results;
	}
	
	@Override
	public int getCount() {
		return results != null ? results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Guards only against a null list, not against an out-of-range position.
		return results != null ? results.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CqQASearchVO vo = results.get(position);
		if(vo.getTitle() == null && vo.getDescription() == null){
			// The placeholder has no tag, which is why the other branch checks the tag type before
			// reusing a view.
			convertView = new View(context);
		} else {
			HtmlTextHolder holder;
			// A recycled view may be a placeholder, so it is reused only when its tag really is an
			// HtmlTextHolder; otherwise a new row is inflated.
			if (convertView == null || !(convertView.getTag() instanceof HtmlTextHolder)) {
				convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_question_data, null);
				holder = new HtmlTextHolder(this, convertView);
				convertView.setTag(holder);
			} else {
				holder = (HtmlTextHolder) convertView.getTag();
			}
			// The first data-list item's content replaces the
			// description; a null or empty list falls back to the description.
			if(vo.getDataList() != null && !vo.getDataList().isEmpty()) {
				// A null title is bound as "".
				holder.bindHtml(vo.getTitle() != null ? vo.getTitle() : "", vo.getDataList().get(0).getContent());
			} else {
				// At most one of title and description can be null here, and a null one is
				// replaced by "".
				holder.bindHtml(vo.getTitle() != null ? vo.getTitle() : "", vo.getDescription() != null ? vo.getDescription() : "");
			}
			// A fresh listener on each bind ties the click to the result now shown, not to the
			// recycled row's old one.
			convertView.setOnClickListener(new SearchResultClickListener(this, vo));
		}
		return convertView;
	}
	
}
