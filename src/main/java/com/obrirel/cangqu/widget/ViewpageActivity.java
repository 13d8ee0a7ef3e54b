/*
 * Shows a swipeable guide screen whose pages come from an int array passed in the launching
 * intent. The pager adapter, the page-change listener and the skip button listener each receive
 * this activity. The circle indicator starts with one dot per page, on page 0. The back key is
 * swallowed, so back does not leave the guide.
 */
package com.obrirel.cangqu.widget;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

public class ViewpageActivity extends CangquBaseActivity {

    ViewPager viewPager;
    private TextView skipButton;
    XCircleIndicator circleIndicator;
    int[] guideDrawables;
    int currentPage =0;
    ImageView guideImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_guide);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        circleIndicator = (XCircleIndicator) findViewById(R.id.indicator);
        skipButton = (TextView) findViewById(R.id.btn_skip);

        // The intent must carry a bundle under guide_extra that holds an int array under
        // guide_drawable; otherwise this line throws.
        Bundle bundle = getIntent().getBundleExtra("guide_extra");
        guideDrawables = (int[]) bundle.getSerializable("guide_drawable");

        skipButton.setOnClickListener(new SkipClickListener(this));

        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        circleIndicator.initData(guideDrawables.length, 0);
        circleIndicator.setCurrentPage(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
