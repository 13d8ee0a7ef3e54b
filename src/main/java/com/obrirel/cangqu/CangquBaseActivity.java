package com.obrirel.cangqu;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.obrirel.cangqu.user.MainLoginActivity;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用Activity基类
 * 
 */
public class CangquBaseActivity extends FragmentActivity {

    public LoadingDialog loadingDialog;
    protected boolean created;
    protected InputMethodManager inputMethodManager;
    /**
     * 是否已经处于destroyed状态
     */
    private boolean destroyed = false;

    // 环信
    private WeakConnectionListener connectionListener;

    /**
     * Registered in onCreate for "closeCangquActivity". It is unregistered and set to null in
     * onDestroy, so a repeated onDestroy does not unregister it twice.
     */
    private BroadcastReceiver closeReceiver = new ActivityFinishReceiver(this);

    private Dialog dialog;

    /**
     * Posts to the UI thread, so this can be called from any thread.
     */
    private void forceLogout(int message) {
        runOnUiThread(new ForcedLogoutRunnable(this, message));
    }

    /**
     * 跳转到登录页面
     */
    void redirectToLogin() {
        Intent intent = new Intent(CangquBaseActivity.this,
                MainLoginActivity.class);
        startActivity(intent);
        // Skips finish if the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }

    }



    /**
     * 发送一个 删除自身的广播,提醒finish掉当前的activity
     */
    public void sendCloseBroadcast() {
        Intent intent = new Intent();
        intent.setAction("closeCangquActivity");
        this.sendBroadcast(intent);
    }

    /**
     * This only records the dialog and never shows it. A null argument is ignored and keeps the
     * current dialog. The previous dialog is dismissed unless this activity is destroyed.
     */
    public void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        if (this.dialog != null && !isDestroyed()) {
            this.dialog.dismiss();
        }

        this.dialog = dialog;
    }

    public void dismissLoadingDialog() {
        loadingDialog.dismiss();

    }



    @Override
    public void finish() {
        // Finishing also dismisses the last dialog given to showDialog.
        super.finish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inputMethodManager = null;
        created = true;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadingDialog = new LoadingDialog(this);
        IntentFilter filter = new IntentFilter("closeCangquActivity");
        this.registerReceiver(this.closeReceiver, filter);

        // 环信
        connectionListener = new WeakConnectionListener(this);
        // Must stay paired with removeConnectionListener in onDestroy.
        EMChatManager.getInstance().addConnectionListener(connectionListener);

        EMChat.getInstance().setAppInited();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;

        // 环信
        EMChatManager.getInstance().removeConnectionListener(connectionListener);

        if (closeReceiver != null) {
            this.unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        // loadingDialog is created in onCreate, and dismissLoadingDialog does not check for null.
        this.dismissLoadingDialog();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and Home presses are consumed and never reach super.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // OSS access is fetched again on every resume while the check fails.
        if(!Utils.OssIsValid(CangquApplication.getAppContext())){
            ((CangquApplication) getApplication()).fetchOssAccess();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下时收起软键盘
            // There may be no focused view or window token, for example before layout. Both are
            // checked before hiding the keyboard.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(CangquBaseActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
        return super.onTouchEvent(event);
    }

}
