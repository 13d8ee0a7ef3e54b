package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows an action sheet: a list of choices sliding up from the bottom of the screen, with a
 * cancel row under them.
 */
public class ActionSheetHelper {

    private ActionSheetHelper() {
    }

    /**
     * Shows the sheet with one row per item. Tapping a row closes the sheet and calls the
     * listener with the dialog and the row index; the cancel row and the back key only close it.
     */
    public static Dialog show(Activity activity, String[] items,
                              final DialogInterface.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        float density = activity.getResources().getDisplayMetrics().density;
        int margin = (int) (8 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout itemGroup = new LinearLayout(activity);
        itemGroup.setOrientation(LinearLayout.VERTICAL);
        itemGroup.setBackgroundColor(Color.WHITE);
        root.addView(itemGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        int count = items == null ? 0 : items.length;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                View divider = new View(activity);
                divider.setBackgroundColor(0xFFDDDDDD);
                itemGroup.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (density / 2))));
            }
            TextView row = createRow(activity, items[i], 0xFF333333);
            final int which = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            itemGroup.addView(row);
        }

        TextView cancel = createRow(activity, "取消", 0xFF999999);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
        return dialog;
    }

    private static TextView createRow(Activity activity, String text, int color) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight((int) (48 * density));
        row.setClickable(true);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
