/*
 * A two-tab header whose cursor image is positioned through an image matrix rather than by moving
 * the view. The constructor records the screen width and the width of bg_tab_index. moveCursor
 * turns a tab index and scroll offset into an x translation, and setSelectTag recolors the tabs
 * and calls moveCursor for the chosen one.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;

/*************************************************
 * 描述:两个选项卡的指示器，带可移动的光标
 ***********************************************/
public class TabPageIndicator extends RelativeLayout {

    /**
     * 第一个textView资源
     */
    public TextView tabText1;
    /**
     * 第二个textView资源
     */
    public TextView tabText2;
    /**
     * 光标资源
     */
    public ImageView cursor;
    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * 光标宽度
     */
    private int cursorWidth;

    /**
     * 点击图标
     */
    public ImageView tabIcon;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_tab_indicator, this);
        tabText1 = (TextView) findViewById(R.id.tab_text_one);
        tabText2 = (TextView) findViewById(R.id.tab_text_two);
        cursor = (ImageView) findViewById(R.id.cursor);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        // The bitmap is decoded only to measure its width for the cursor math in moveCursor.
        Bitmap cursorBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_tab_index);
        cursorWidth = cursorBmp.getWidth();

        Matrix matrix = new Matrix();
        tabIcon = (ImageView) findViewById(R.id.tab_icon);
    }

    /**
     * Computes x = screenWidth/2 - cursorWidth + cursorWidth*index, plus
     * cursorWidth*offset/screenWidth when offset is nonzero, all in int arithmetic. With
     * screenWidth 1080 and cursorWidth 100, index 1 gives 540 - 100 + 100 = 540, and offset 540
     * adds 100*540/1080 = 50, giving 590.
     */
    public void moveCursor(int offset, int index) {

        Matrix matrix = new Matrix();
        if (0 != offset) {
            matrix.postTranslate((screenWidth / 2 - cursorWidth + cursorWidth * index) + (cursorWidth * offset / screenWidth), 0);
        } else {
            matrix.postTranslate((screenWidth / 2 - cursorWidth + cursorWidth * index), 0);
        }

        cursor.setImageMatrix(matrix);// 设置动画
    }

    public void setClickListeners(OnClickListener l1, OnClickListener l2, OnClickListener l3) {
        if (null != l1) {
            tabText1.setOnClickListener(l1);
        }

        if (null != l2) {
            tabText2.setOnClickListener(l2);
        }

        if (null != l3) {
            tabIcon.setOnClickListener(l3);
        }
    }

    /**
     * Both tabs are reset to the normal color first; a tag matching neither tab id leaves both
     * normal and the cursor where it was.
     */
    public void setSelectTag(int tag) {
        tabText1.setTextColor(getResources().getColor(R.color.setting_line_color));
        tabText2.setTextColor(getResources().getColor(R.color.setting_line_color));
        if (tag == R.id.tab_text_one) {
            tabText1.setTextColor(0xFF2CB3FF);
            moveCursor(0, 0);
        } else if (tag == R.id.tab_text_two) {
            tabText2.setTextColor(0xFF2CB3FF);
            moveCursor(0, 1);
        }

    }

    /**
     * One listener serves both tabs and the icon, so it must tell them apart by the clicked view.
     */
    public void setWidgetClick(OnClickListener l) {
        setClickListeners(l, l, l);
    }

}
