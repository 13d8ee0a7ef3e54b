/*
 * Finishes ExchangeRecordActivity when its back control is tapped, with no result set and no
 * transition override.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

/**
 * 返回按钮点击监听
 */
class ExchangeRecordBackListener implements View.OnClickListener {
    final ExchangeRecordActivity activity;

    ExchangeRecordBackListener(ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
