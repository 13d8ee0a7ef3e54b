/*
 * Shows project details as four swipeable pages under a tab indicator, keeping the pager and the
 * selected tab in step. The starting page comes from the "PageIndex" extra, read in onCreate
 * before initViews so the pager and tab start on it. Tab taps reach onClick, while swipes are
 * reported to a ProjectDetailPageChangeListener built with this activity. The four fragments are
 * created once and handed in order to an InvestmentFragmentAdapter, so list position equals page
 * index.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.a.InvestmentFragmentAdapter;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.TreasureProjectTabPageSubIndicator;

import java.util.ArrayList;

public class ProjectDetailInfoActivity extends CangquBaseActivity implements View.OnClickListener, ParamFragmentListener {
    private TitleBar titleBar;
    TreasureProjectTabPageSubIndicator tabIndicator;
    private ViewPager viewPager;
    private ParamFragment fragmentOne;
    private ParamFragment fragmentTwo;
    private SecondaryParamFragment listFragmentOne;
    private SecondaryParamFragment listFragmentTwo;
    /**
     * Order matters: the adapter serves pages by list position, and the tab ids in onClick and
     * updateTabSelection assume this exact order.
     */
    private ArrayList<Fragment> fragments;
    int tabIndexA;
    int tabIndexB;

    /**
     * Page index from 0 to 3; it defaults to 0 and is replaced by the "PageIndex" extra in
     * onCreate.
     */
    private int tabIndex = 0;

    private void initViews() {
        fragments = new ArrayList<Fragment>();
        // Positions 0 to 3 map to tabs as follows. Position 0 is treasure_tab_text_one and 1
        // is treasure_tab_text_two; both are ParamFragment. Position 2 is treasure_tab_text_three
        // and 3 is treasure_tab_text_four; both are SecondaryParamFragment.
        fragmentOne = ParamFragment.newInstance("1", "2");
        fragmentTwo = ParamFragment.newInstance("2", "2");
        listFragmentOne = SecondaryParamFragment.newInstance("1", "2");
        listFragmentTwo = SecondaryParamFragment.newInstance("2", "2");

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(listFragmentOne);
        fragments.add(listFragmentTwo);

        titleBar = (TitleBar) findViewById(R.id.project_detail_title_bar);
        tabIndicator = (TreasureProjectTabPageSubIndicator) findViewById(R.id.tab_indicator);
        viewPager = (ViewPager) findViewById(R.id.pager_view);

        // The indicator is handed this activity as its click handler, which is how tab taps arrive
        // in onClick.
        tabIndicator.setWidgetClick(this);

        viewPager.setAdapter(new InvestmentFragmentAdapter(getSupportFragmentManager(), fragments));
        // Follows setAdapter because a ViewPager with no adapter has no page to move to.
        viewPager.setCurrentItem(tabIndex);
        viewPager.setOnPageChangeListener(new ProjectDetailPageChangeListener(this));
        updateTabSelection();
    }

    private void updateTabSelection() {
        // Mirrors the starting page onto the indicator. An index outside 0 to 3, such as a
        // "PageIndex" of 5, matches no case and leaves the indicator's selection untouched.
        switch (tabIndex) {
            case 0:
                tabIndicator.setSelectTag(R.id.treasure_tab_text_one);
                break;
            case 1:
                tabIndicator.setSelectTag(R.id.treasure_tab_text_two);
                break;
            case 2:
                tabIndicator.setSelectTag(R.id.treasure_tab_text_three);
                break;
            case 3:
                tabIndicator.setSelectTag(R.id.treasure_tab_text_four);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case sets both the pager page and the tab tag, so the two agree right after a tap.
        switch (v.getId()) {
            case R.id.treasure_tab_text_one:
                viewPager.setCurrentItem(0);
                tabIndicator.setSelectTag(R.id.treasure_tab_text_one);
                break;
            case R.id.treasure_tab_text_two:
                viewPager.setCurrentItem(1);
                tabIndicator.setSelectTag(R.id.treasure_tab_text_two);
                break;
            case R.id.treasure_tab_text_three:
                viewPager.setCurrentItem(2);
                tabIndicator.setSelectTag(R.id.treasure_tab_text_three);
                break;
            case R.id.treasure_tab_text_four:
                viewPager.setCurrentItem(3);
                tabIndicator.setSelectTag(R.id.treasure_tab_text_four);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_project_detail_info_activity);
        // Falls back to 0 when no extra was given.
        tabIndex = getIntent().getIntExtra("PageIndex", 0);
        initViews();
    }
}
