package com.obrirel.cangqu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the popup menus: owns a PopupWindow that closes on a touch outside it. Subclasses set
 * the content with {@link #setContentView(View)}, call {@link #preShow()} and then show
 * {@link #popupWindow} themselves. {@link #onDismiss()} is called whenever the window closes.
 */
public class BasePopupWindow implements PopupWindow.OnDismissListener {
    protected Context context;
    protected PopupWindow popupWindow;
    protected View rootView;
    protected Drawable background = null;
    protected WindowManager windowManager;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        this.popupWindow.setTouchInterceptor(new PopupTouchDismissListener(this));
        this.popupWindow.setOnDismissListener(this);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Sets the view shown in the window.
     */
    public void setContentView(View root) {
        this.rootView = root;
        this.popupWindow.setContentView(root);
    }

    /**
     * Prepares the window before it is shown: size to the content, focusable, and closed by an
     * outside touch. A content view must have been set.
     */
    protected void preShow() {
        if (rootView == null) {
            throw new IllegalStateException("setContentView must be called before preShow");
        }
        // A background is needed for outside touches to reach the window; a transparent one is
        // used unless a subclass chose another.
        popupWindow.setBackgroundDrawable(background != null ? background : new ColorDrawable(0));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(rootView);
    }

    /**
     * Closes the window.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Called after the window has closed; does nothing here.
     */
    @Override
    public void onDismiss() {
    }
}
