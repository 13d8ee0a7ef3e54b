/*
 * Turns image download results from ImageDownloadThread into toasts. Code 0 is sent on any failure
 * and shows an error toast, and code 1 is sent once the file is fully written and shows a success
 * toast; other codes are ignored.
 */
package com.obrirel.cangqu.widget;

import android.os.Handler;
import android.os.Message;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.utils.Utils;

class DownloadHandler extends Handler {
    final PhotoViewFragment fragment;

    DownloadHandler(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Utils.showToast(CangquApplication.getAppContext(), "下载失败");
                break;
            case 1:
                Utils.showToast(CangquApplication.getAppContext(), "保存成功！");
                break;
        }
    }
}
