/*
 * A settings row that inflates view_setting into itself and takes its texts, colors, background
 * and icon visibility from SettingCustomTV XML attributes. It can also show a wrapping row of
 * labels in its flow layout. The constructor does all the attribute work once. After that, callers
 * change the row through the text setters, the getters for the inner views, or setLabels, which
 * clears the labels and rebuilds them through addLabel.
 */
package com.obrirel.cangqu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

/**
 * @类说明: 描述设置项自定义内容的界面元素
 */
@SuppressLint("Recycle")
public class SettingCustomTextView extends RelativeLayout {

    private ImageView leftImage;
    private TextView leftTV;
    private TextView leftTV2;
    private TextView rightTV;
    private ImageView rightRL;
    private CQFlowLayout labelLayout;

    public SettingCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attached to this view (attachToRoot true), so the findViewById lookups below search the
        // inflated children; all six fields depend on these ids existing in view_setting.
        LayoutInflater.from(context).inflate(R.layout.view_setting, this, true);

        leftImage = (ImageView) findViewById(R.id.left_image);
        leftTV = (TextView) findViewById(R.id.left_tv);
        leftTV2 = (TextView) findViewById(R.id.left_tv_2);
        rightTV = (TextView) findViewById(R.id.right_tv);
        rightRL = (ImageView) findViewById(R.id.right_rl);

        labelLayout = (CQFlowLayout) findViewById(R.id.rl_fl);

        // The TypedArray is read throughout the constructor and recycled only at its end, so any
        // new attribute read must come before ta.recycle().
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingCustomTV);
        CharSequence leftstr = ta.getText(R.styleable.SettingCustomTV_left_tv);
        CharSequence rightstr = ta.getText(R.styleable.SettingCustomTV_right_tv);
        CharSequence lefttvstr2 = ta.getText(R.styleable.SettingCustomTV_left_tv_2);

        leftTV.setText(leftstr);
        leftTV2.setText(lefttvstr2);
        rightTV.setText(rightstr);

        // Colors are read with getInt and resource defaults: an absent left_tv_color or
        // left_tv_color2 gives setting_bg_color, and an absent right_tv_color gives
        // setting_text_gray.
        int leftTVColor = ta.getInt(R.styleable.SettingCustomTV_left_tv_color, getResources()
                .getColor(R.color.setting_bg_color));
        int leftTVColor2 = ta.getInt(R.styleable.SettingCustomTV_left_tv_color2, getResources()
                .getColor(R.color.setting_bg_color));
        int rightTVcolor = ta.getInt(R.styleable.SettingCustomTV_right_tv_color, getResources()
                .getColor(R.color.setting_text_gray));

        leftTV.setTextColor(leftTVColor);
        leftTV2.setTextColor(leftTVColor2);
        rightTV.setTextColor(rightTVcolor);

        // The background and both icons are changed only when their attribute is present;
        // otherwise whatever view_setting declares stays in effect.
        if (ta.hasValue(R.styleable.SettingCustomTV_background)) {
            setBackgroundResource(ta.getResourceId(R.styleable.SettingCustomTV_background, -1));
        }

        // A false left_enable removes the left icon with GONE, so the texts shift into its space,
        // whereas a false right_enable below uses INVISIBLE and keeps the right icon's space.
        if (ta.hasValue(R.styleable.SettingCustomTV_left_enable)) {
            boolean leftEnable = ta.getBoolean(R.styleable.SettingCustomTV_left_enable, false);
            leftImage.setVisibility(leftEnable ? View.VISIBLE : View.GONE);
        }

        if (ta.hasValue(R.styleable.SettingCustomTV_right_enable)) {
            boolean rightEnable = ta.getBoolean(R.styleable.SettingCustomTV_right_enable, false);
            rightRL.setVisibility(rightEnable ? View.VISIBLE : View.INVISIBLE);
        }

        ta.recycle();
    }

    /**
     * Adds one label chip to the flow layout, with 2dp left, right and bottom margins and a 5dp
     * top margin, converted to pixels by Utils.convertDpToPixel.
     */
    private void addLabel(String label) {

        ViewGroup.MarginLayoutParams labelParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = (int) Utils.convertDpToPixel(2);

        labelParams.leftMargin = margin;
        labelParams.rightMargin = margin;
        labelParams.topMargin = (int) Utils.convertDpToPixel(5);
        labelParams.bottomMargin = margin;

        // Inflated with a null parent, so the layout's root params are not applied; the
        // MarginLayoutParams built above are passed to addView instead.
        View labelView = LayoutInflater.from(CangquApplication.getAppContext()).inflate(
                R.layout.view_treasure_project_label, null);

        TextView labelText = (TextView) labelView.findViewById(R.id.label_text);
        labelText.setText(label);

        labelLayout.addView(labelView, labelParams);
    }

    public TextView getLeftTV() {
        return leftTV;
    }

    public TextView getLeftTV2() {
        return leftTV2;
    }

    public ImageView getRightRL() {
        return rightRL;
    }

    public TextView getRightTV() {
        return rightTV;
    }

    /**
     * A null list leaves the current labels untouched, while an empty list clears them all.
     * Otherwise there is one chip per element, in list order, showing getLabelName.
     */
    public void setLabels(List<CqLabelVO> labels) {
        if (null != labels) {
            labelLayout.removeAllViews();
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i).getLabelName();
                addLabel(label);
            }
        }
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    /**
     * Only replaces the field; the view shown in the layout is unchanged, and later calls such as
     * setLeftTVText act on the new view instead.
     */
    public void setLeftTV(TextView leftTV) {
        this.leftTV = leftTV;
    }

    /**
     * As with setLeftTV, setLeftTV2Text then writes to the given view, not the inflated one.
     */
    public void setLeftTV2(TextView leftTV2) {
        this.leftTV2 = leftTV2;
    }

    public void setLeftTV2Text(String str) {
        this.leftTV2.setText(str);
    }

    public void setLeftTVText(String str) {
        leftTV.setText(str);
    }

    /**
     * Only swaps the reference returned by getRightRL; the visibility set in the constructor stays
     * on the inflated icon.
     */
    public void setRightRL(ImageView rightRL) {
        this.rightRL = rightRL;
    }

    public void setRightTV(String str) {
        rightTV.setText(str);
    }
}
