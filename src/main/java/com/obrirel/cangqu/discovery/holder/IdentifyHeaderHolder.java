/*
 * Fills the header of an identification view: title, subtitle, footer and a list of images.
 * initViews must run before the setters and bindAdapter, because it looks up the views they write
 * to and hooks up the image taps. bindAdapter sets the list's height to fit every row and keeps
 * the URL list that the tap listener hands to the image pager.
 */
package com.obrirel.cangqu.discovery.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.adapter.ImageGridAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;

import java.util.List;

public class IdentifyHeaderHolder {

    Context context;
    private View rootView;

    private TextView titleText;
    private TextView subtitleText;
    private LoadMoreListView listView;
    private TextView footerText;

    /**
     * URL list kept by bindAdapter and read by HeaderItemClickListener.
     */
    List<String> items;

    public IdentifyHeaderHolder(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public void initViews() {
        titleText = (TextView) rootView.findViewById(R.id.identify_row_title);
        subtitleText = (TextView) rootView.findViewById(R.id.identify_row_subtitle);
        listView = (LoadMoreListView) rootView.findViewById(R.id.image_listview);
        footerText = (TextView) rootView.findViewById(R.id.identify_row_footer);
        listView.setOnItemClickListener(new HeaderItemClickListener(this));
    }

    /**
     * Each row is built and measured with an unspecified size, using measure(0, 0). The row
     * heights plus the dividers between rows give the list height. For example, three rows of 200
     * pixels with a 2-pixel divider give 600 + 2 × 2 = 604.
     */
    public void bindAdapter(ImageGridAdapter adapter, List<String> items) {
        listView.setAdapter(adapter);
        this.items = items;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setSubtitle(String subtitle) {
        this.subtitleText.setText(subtitle);
    }

    public void setFooter(String footer) {
        this.footerText.setText(footer);
    }
}
