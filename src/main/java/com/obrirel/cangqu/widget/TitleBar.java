/*
 * A title bar that inflates view_title_bar into itself and configures it from TitleBar XML
 * attributes. These set the divider visibility, bar background color and text colors, and the back
 * button's image and visibility. They also set the title text or a replacement icon, plus the
 * right button and right text view. After construction, callers bind clicks with setClickListeners
 * or setWidgetClick, install a whole-bar double-click handler, or reach the inner views through
 * the getters.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;

/*************************************************
 * 描述:自定义标题栏 相关接口属性见 attrs 文件
 ***********************************************/
public class TitleBar extends LinearLayout {
	
	/**
	 * 分割线
	 */
	private View titleDivider;
	/**
	 * 左image 返回
	 */
	private ImageView leftButton;
	/**
	 * 标题title
	 */
	private TextView titleText;
	/**
	 * 右button
	 */
	private Button rightButton;
	/**
	 * 右textview
	 */
	private TextView rightTextView;

	  private ImageView titleIcon;

	/**
	 * 标题栏颜色
	 */
	private int barColor = 0xffffff;

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：构造函数，读取自定义属性
	 * @param context
	 * @param attrs
	 */
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Views are looked up on the inflated tree, which hangs off this view because attachToRoot
		// is true.
		View view = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
		titleDivider = view.findViewById(R.id.title_divider);  

		leftButton = (ImageView) view.findViewById(R.id.title_left_back);
		titleText = (TextView) view.findViewById(R.id.title_mid);
		rightButton = (Button) view.findViewById(R.id.title_right_butten);
		rightTextView = (TextView) view.findViewById(R.id.title_right_text);

		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		//分割线
		if (typeArray.getBoolean(R.styleable.TitleBar_isShowTitleBarView, true)) {
			titleDivider.setVisibility(View.VISIBLE);
		} else {
			titleDivider.setVisibility(View.GONE);
		}
		
		//标题颜色
		barColor = typeArray.getColor(R.styleable.TitleBar_bar_color, 0xffffff);
		int blue = 0xff00c08e;
		// The default 0xffffff has a zero alpha byte. When bar_color is absent, getColor returns
		// that default, which never equals 0xff00c08e. So the bar background changes exactly when
		// bar_color is set, and the layout's own background stays otherwise.
		if (barColor == blue || typeArray.hasValue(R.styleable.TitleBar_bar_color)) {
			View layout = findViewById(R.id.title_bar);
			layout.setBackgroundColor(barColor);
		}

		// The right text and title colors default to opaque black when their attributes are
		// absent.
		int color = typeArray.getColor(R.styleable.TitleBar_right_text_color, 0xff000000);
		rightTextView.setTextColor(color);
		color = typeArray.getColor(R.styleable.TitleBar_title_text_color, 0xff000000);
		titleText.setTextColor(color);
		
		
		//左button
		boolean flag = typeArray.getBoolean(R.styleable.TitleBar_leftButtonVisible, true);
		// INVISIBLE rather than GONE keeps the back button's space, so the rest of the row does
		// not shift.
		leftButton.setVisibility(flag? View.VISIBLE : View.INVISIBLE);
		//标题
		CharSequence seq = typeArray.getText(R.styleable.TitleBar_text); 
		// An absent or empty title keeps whatever text the layout sets.
		if (!TextUtils.isEmpty(seq)) {
			titleText.setText(seq);
		}

		//右button
		seq = typeArray.getText(R.styleable.TitleBar_rightButtonName);
		if (!TextUtils.isEmpty(seq)) {
			rightButton.setText(seq);
		}
		
		titleIcon = (ImageView) view.findViewById(R.id.title_icon);
		// An icon attribute hides the title text while keeping its space, and shows the icon, set
		// as a background resource rather than an image source.
		if (typeArray.hasValue(R.styleable.TitleBar_icon)) {
			int resId = typeArray.getResourceId(R.styleable.TitleBar_icon, -1);
			titleText.setVisibility(View.INVISIBLE);
			titleIcon.setVisibility(View.VISIBLE);
			titleIcon.setBackgroundResource(resId);
		}

		if (typeArray.hasValue(R.styleable.TitleBar_rightButtonBackground)) {
			int resId = typeArray.getResourceId(R.styleable.TitleBar_rightButtonBackground, -1);
			rightButton.setBackgroundResource(resId);

		}


		if (typeArray.hasValue(R.styleable.TitleBar_left_back_src)) {			
			int resId = typeArray.getResourceId(R.styleable.TitleBar_left_back_src, -1);
			leftButton.setImageResource(resId);
		}



		// The defaults differ: the right button is visible unless turned off, while the right text
		// view is hidden unless turned on.
		flag = typeArray.getBoolean(R.styleable.TitleBar_rightButtonVisible, true);
		rightButton.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
		flag = typeArray.getBoolean(R.styleable.TitleBar_rightTextVisible, false);
		rightTextView.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);

		// Applied even when the attribute is absent, replacing any text the layout gives the right
		// text view.
		rightTextView.setText(typeArray.getText(R.styleable.TitleBar_rightTextViewName));	

		// Every attribute read must happen before this recycle.
		if (null != typeArray) {
			typeArray.recycle();
		}
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 头部控件事件绑定
	 * @param left
	 * @param right
	 */
	public void setClickListeners(OnClickListener left, OnClickListener right) {

		// A null argument leaves that view's current listener in place.
		if (null != left) {
			leftButton.setOnClickListener(left);
		}

		if (null != right) {
			rightButton.setOnClickListener(right);
		}
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明： 获得左按钮 
	 * @return
	 */
	public ImageView getLeftButton() {
		return leftButton;
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：获得右边按钮
	 * @return
	 */
	public Button getRightButton() {
		return rightButton;
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：获得右边文字按钮
	 * @return
	 */
	public TextView getRightTextView() {
		return rightTextView;
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：获得标题
	 * @return
	 */
	public TextView getTitleText() {
		return titleText;
	}

	/**
	 * 
	 * -------------------------------------------------------
	 * 概要说明：设置标题栏双击事件
	 * @param callback
	 */
	public void setDoubleClickListener(DoubleClickCallback callback) {

		// A null callback is ignored. Otherwise the click listener of the whole bar is replaced by
		// a DoubleClickListener built from this view and the callback, overriding any earlier
		// setOnClickListener on the bar.
		if (callback != null) {
			setOnClickListener(new DoubleClickListener(this, callback));
		}

	}

	/**
	 * 绑定control
	 * @param l
	 */
	public void setWidgetClick(OnClickListener l) {
		// Binds one listener to both the back button and the right button.
		setClickListeners(l, l);	
	} 

	long previousClickTime;
	long lastClickTime;
}
