/*
 * A four-tab indicator built over view_treasure_project_tab_sub_indicator. The constructor
 * measures the screen and cursor bitmap widths, takes each tab as a quarter of the screen, and
 * places the cursor under the first tab. moveCursor turns an index and offset into an x
 * translation of the cursor's image matrix, and setSelectTag recolors the tabs and moves the
 * cursor to the chosen one. The listener setters bind click or touch handlers to the four tab
 * texts.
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

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;

/*************************************************
 * 描述: 探宝项目的tab指示器，带4个选项卡
 * 功能: 滑动选项卡，带可移动的光标
 ***********************************************/
public class TreasureProjectTabPageSubIndicator extends RelativeLayout {

	/**
	 * 第一个tvtab
	 */
	public TextView tabText1;
	/**
	 * 第二个tvtab
	 */
	public TextView tabText2; 
	/**
	 * 第三个tvtab
	 */
	public TextView tabText3; 
	/**
	 * 第四个tvtab
	 */
	public TextView tabText4;  
	
	/**
	 * 光标资源
	 */
	public ImageView cursor;

	/**
	 * The widths are floats so the quarter-width and centering divisions keep their fractions.
	 */
	private float screenWidth;

	private float cursorWidth;

	private float tabWidth;
	
	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 构造函数
	 * @param context
	 */
	public TreasureProjectTabPageSubIndicator(Context context) {
		this(context, null);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 构造函数
	 * @param context
	 * @param attrs
	 */
	public TreasureProjectTabPageSubIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		View.inflate(context, R.layout.view_treasure_project_tab_sub_indicator, this);
		tabText1 = (TextView) findViewById(R.id.treasure_tab_text_one);
		tabText2 = (TextView) findViewById(R.id.treasure_tab_text_two);
		tabText3 = (TextView) findViewById(R.id.treasure_tab_text_three);
		tabText4 = (TextView) findViewById(R.id.treasure_tab_text_four);
		cursor = (ImageView) findViewById(R.id.cursor);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;

		//获取光标图片宽度
		Bitmap cursorBmp = BitmapFactory.decodeResource(getResources(), com.obrirel.cangqu.R.drawable.bg_tab_index);
		// The bitmap is decoded only to read its pixel width for cursor centering.
		cursorWidth = cursorBmp.getWidth();
		
		//计算每个TAB宽度
		tabWidth = screenWidth / 4;
		
		// The cursor starts under the first tab; no tab text color is set until setSelectTag is
		// called.
		moveCursor(0, 0);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 移动光标
	 * @param offset
	 * @param index
	 */
	public void moveCursor(int offset, int index) {

		Matrix matrix = new Matrix();
		// Here x = (screenWidth - 4*tabWidth)/2 + (tabWidth - cursorWidth)/2 + tabWidth*index,
		// plus tabWidth*offset/screenWidth when offset is nonzero. For screenWidth 720 and
		// cursorWidth 60, tabWidth is 180, the first term is 0 and the centering term is 60. Index
		// 3 then gives 60 + 540 = 600, and offset 360 adds 180*360/720 = 90, giving 690.
		if (0 != offset) {
			matrix.postTranslate((screenWidth - 4 * tabWidth) / 2 + (tabWidth - cursorWidth)/2 + (tabWidth * index) + (tabWidth * offset / screenWidth), 0);
		} else {
			matrix.postTranslate((screenWidth - 4 * tabWidth) / 2 + (tabWidth - cursorWidth)/2 + (tabWidth * index), 0);
		}
		
		//设置动画
		cursor.setImageMatrix(matrix);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：绑定各选项卡的点击监听器
	 * @param tab1
	 * @param tab2
	 * @param tab3
	 * @param tab4
	 */
	public void setClickListeners(OnClickListener tab1, OnClickListener tab2, OnClickListener tab3, OnClickListener tab4) {
		// Each non-null listener goes to its own tab text; a null one skips that tab and keeps
		// whatever listener it had.
		if (null != tab1) {
			tabText1.setOnClickListener(tab1);
		}
		
		if (null != tab2) {
			tabText2.setOnClickListener(tab2);
		}
		
		if (null != tab3) {
			tabText3.setOnClickListener(tab3);
		}
		
		if (null != tab4) {
			tabText4.setOnClickListener(tab4);
		}
		
	}
	   
	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：绑定各选项卡的触屏监听器
	 * @param tab1
	 * @param tab2
	 * @param tab3
	 * @param tab4
	 */
	public void setTouchListeners(OnTouchListener tab1, OnTouchListener tab2, OnTouchListener tab3, OnTouchListener tab4) {
		
		// Follows the same null rule. A touch listener that returns true consumes the event before
		// the tab's own handling, so that tab's click listener does not fire.
		if (null != tab1) {
			tabText1.setOnTouchListener(tab1);
		}
		
		if (null != tab2) {
			tabText2.setOnTouchListener(tab2);
		}
		
		if (null != tab3) {
			tabText3.setOnTouchListener(tab3);
		}
		
		if (null != tab4) {
			tabText4.setOnTouchListener(tab4);
		}
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 设置字体颜色并移动光标
	 * @param tag
	 */
	public void setSelectTag(int tag) {
		//字体颜色
		int tabTextColor_normal = CangquApplication.getAppContext().getResources().getColor(R.color.setting_line_color);
		int tabTextColor_pressed = 0xFF2CB3FF;
		
		tabText1.setTextColor(tabTextColor_normal);
		tabText2.setTextColor(tabTextColor_normal);
		tabText3.setTextColor(tabTextColor_normal);
		tabText4.setTextColor(tabTextColor_normal);
		Matrix matrix = new Matrix();
		// Matches the tag against the four tab view ids. Each case equals moveCursor(0, n) for n =
		// 0 to 3, with the later cases leaving out the outer term. With screenWidth 720 and
		// cursorWidth 60, tab one sits at 60 and tab two at 60 + 180 = 240.
		switch (tag) {
		case R.id.treasure_tab_text_one:
			
			tabText1.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((screenWidth - 4 * tabWidth) / 2 + (tabWidth - cursorWidth)/2, 0);
			break;
		case R.id.treasure_tab_text_two:
			tabText2.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((tabWidth - cursorWidth)/2 + tabWidth * 1, 0);
			
			break;
		case R.id.treasure_tab_text_three:
			tabText3.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((tabWidth - cursorWidth)/2 + tabWidth * 2, 0);
			
			break;

		case R.id.treasure_tab_text_four:
			tabText4.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((tabWidth - cursorWidth)/2 + tabWidth * 3, 0);
			
			break;
		default:
			break;
		}
		
		// An unmatched tag leaves the identity matrix, so every tab shows the normal color and the
		// cursor returns to x = 0.
		cursor.setImageMatrix(matrix);// 设置动画
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：绑定点击监听器
	 * @param l
	 */
	public void setWidgetClick(OnClickListener l) {
		// All four tabs share one listener, which must distinguish them by view id.
		setClickListeners(l, l, l, l);
	}
	 
	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：绑定触屏监听器
	 * @param l
	 */
	public void setWidgetTouch(OnTouchListener l) {
		// Binds the single touch listener to all four tab texts in the same way.
		setTouchListeners(l, l, l, l);
	}
	
}
