/*
 * Makes the tapped reason the single selected one and redraws, so getView shows the icon only on
 * that row.
 */
package com.obrirel.cangqu.user.adapter;

import android.view.View;

class ReasonClickListener implements View.OnClickListener {

    final ReportReasonAdapter owner;
    final int position;

    ReasonClickListener(final ReportReasonAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * 用户点击选项的时候将当前位置对应的图标显示出来
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        owner.selectedPosition = position;
        owner.notifyDataSetChanged();
    }
}
