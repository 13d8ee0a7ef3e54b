/*
 * A four-tab header in which each tab is taken as a quarter of the screen width and a cursor image
 * is centered under the selected tab through its image matrix. The constructor reads a background
 * color, measures the screen and cursor bitmap widths, colors the container and places the cursor
 * under the first tab. moveCursor positions the cursor from a tab index and offset, and
 * setSelectTag also recolors the tabs. The listener setters bind click or touch handlers to the
 * four tab texts.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.res.TypedArray;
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
 * 描述:四个选项卡的指示器，带可移动的光标
 ***********************************************/
public class TabPageSubIndicator extends RelativeLayout {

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
	 * 父RelativeLayout
	 */
	private RelativeLayout container;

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
	public TabPageSubIndicator(Context context) {
		this(context, null);
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 构造函数
	 * @param context
	 * @param attrs
	 */
	public TabPageSubIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取背景色
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabPageSubIndicator);
		// Reads the first attribute of the TabPageSubIndicator styleable by index, falling back to
		// common_blue_bg; the array is recycled right away because only this value is needed.
		int backColor = a.getColor(0, context.getResources().getColor(R.color.common_blue_bg));
		a.recycle();

		View.inflate(context, R.layout.view_tab_sub_indicator, this);
		container = (RelativeLayout) findViewById(R.id.rl_container);
		tabText1 = (TextView) findViewById(R.id.sub_tab_text_one);
		tabText2 = (TextView) findViewById(R.id.sub_tab_text_two);
		tabText3 = (TextView) findViewById(R.id.sub_tab_text_three);
		tabText4 = (TextView) findViewById(R.id.sub_tab_text_four);
		cursor = (ImageView) findViewById(R.id.cursor);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;

		//获取光标图片宽度
		Bitmap cursorBmp = BitmapFactory.decodeResource(getResources(), com.obrirel.cangqu.R.drawable.bg_tab_index);
		cursorWidth = cursorBmp.getWidth();
		
		//计算每个TAB宽度
		tabWidth = screenWidth / 4;
		
		container.setBackgroundColor(backColor);
		// Places the cursor under the first tab before any selection is made; no tab text color is
		// set until setSelectTag runs.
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
		// plus tabWidth*offset/screenWidth when offset is nonzero. For screenWidth 1080 and
		// cursorWidth 100, tabWidth is 270, the first term is 0 and the centering term is 85.
		// Index 2 then gives 85 + 540 = 625, and offset 540 adds 270*540/1080 = 135, giving 760.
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
	 * @param icon 未使用
	 */
	public void setClickListeners(OnClickListener tab1, OnClickListener tab2, OnClickListener tab3, OnClickListener tab4, OnClickListener icon) {
		// Each non-null listener goes to its own tab text; a null one skips that tab and leaves
		// its current listener in place.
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
	 * @param icon 未使用
	 */
	public void setTouchListeners(OnTouchListener tab1, OnTouchListener tab2, OnTouchListener tab3, OnTouchListener tab4, OnTouchListener icon) {
		
		// Follows the same null rule. A touch listener runs before the view's own touch handling,
		// so one that returns true also stops that tab's click listener from firing.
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
		// Matches the tag against the four tab view ids. Each case gives the same x as
		// moveCursor(0, n) for n = 0 to 3, with the later cases leaving out the outer term, which
		// is 0 when the width divides by 4. With tabWidth 270 and cursorWidth 100, tab one sits at
		// 85 and tab four at 85 + 810 = 895.
		switch (tag) {
		case R.id.sub_tab_text_one:
			
			tabText1.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((screenWidth - 4 * tabWidth) / 2 + (tabWidth - cursorWidth)/2, 0);
			break;
		case R.id.sub_tab_text_two:
			tabText2.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((tabWidth - cursorWidth)/2 + tabWidth, 0);
			
			break;
		case R.id.sub_tab_text_three:
			tabText3.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((tabWidth - cursorWidth)/2 + tabWidth * 2, 0);
			
			break;

		case R.id.sub_tab_text_four:
			tabText4.setTextColor(tabTextColor_pressed);
			//移动光标
			matrix.postTranslate((tabWidth - cursorWidth)/2 + tabWidth * 3, 0);
			
			break;
		default:
			break;
		}
		
		// An unmatched tag leaves the fresh identity matrix, so all tabs show the normal color and
		// the cursor returns to x = 0.
		cursor.setImageMatrix(matrix);// 设置动画
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：绑定点击监听器
	 * @param l
	 */
	public void setWidgetClick(OnClickListener l) {
		// All four tabs get the same listener, so it must tell them apart by view id, as
		// setSelectTag does.
		setClickListeners(l, l, l, l, l);
	}
	 
	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：绑定触屏监听器
	 * @param l
	 */
	public void setWidgetTouch(OnTouchListener l) {
		// Binds the single touch listener to all four tab texts in the same way.
		setTouchListeners(l, l, l, l, l);
	}
	
}
