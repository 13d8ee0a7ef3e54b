/*
 * Runs the launch screen. onCreate takes the ad cached in the user session and, if there is one,
 * its duration. initViews then wires the clicks, shows the guide pages once for the hard-coded
 * version or else shows the ad, and requests the splash ad from the server. The ad image is read
 * from a fixed file on external storage. The splash period is timed by a Timer running skipTask
 * or, for skippable ads, by a countdown whose end moves on the way the skip button does.
 */
package com.obrirel.cangqu.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.AdvertisementVO;
import com.obrirel.cangqu.protocol.service.AdvertisementService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.MainLoginActivity;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.ViewpageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity implements View.OnClickListener {
    private AdvertisementVO advertisement;
    private SimpleDraweeView adImage;
    private SharedPreferences prefs = null;
    /**
     * Ad directory under external storage; downloadAdvertisement and showAdvertisement build the
     * same path inline from this text.
     */
    private final String advertisementDir = "/cangqu/download/advertisement";
    /**
     * Delay in milliseconds before skipTask runs: 2000 by default, replaced in onCreate by the
     * cached ad's duration.
     */
    private long splashDuration = 2000;
    TextView skipView = null;
    private Timer timer = null;
    /**
     * A TimerTask can be scheduled only once, and each pass through showAdvertisement schedules
     * this one at most once.
     */
    TimerTask skipTask = new SplashSkipTimerTask(this);
    /**
     * Created only when a skippable ad is shown.
     */
    private SplashCountDownTimer skipCountDown = null;

    /**
     * Copies the stream into saveFile in 1024-byte chunks. Both streams are closed when read
     * returns -1 or when reading or writing throws.
     */
    public static void copyStream(InputStream in, File saveFile) throws Exception {
        try {
            FileOutputStream out = new FileOutputStream(saveFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int len = in.read(buffer);
                    if (len != -1) {
                        out.write(buffer, 0, len);
                    } else {
                        return;
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Both views must be found before checkFirstLaunch, because showAdvertisement changes their
     * visibility. The ad request is sent whichever way checkFirstLaunch goes.
     */
    private void initViews() {
        this.adImage = (SimpleDraweeView) findViewById(R.id.activity_splash_image);
        this.skipView = (TextView) findViewById(R.id.activity_splash_skip);
        this.adImage.setOnClickListener(this);
        this.skipView.setOnClickListener(this);
        checkFirstLaunch();
        requestAdvertisement();
    }

    /**
     * mkdirs creates the ad directory and any missing parents. The download then runs on its own
     * AdvertisementDownloadThread, off the UI thread.
     */
    final void downloadAdvertisement(String url) {
        String advertisementPath = Environment.getExternalStorageDirectory() + "/cangqu/download/advertisement";
        File advertisementRoot = new File(advertisementPath);
        if (!advertisementRoot.exists()) {
            advertisementRoot.mkdirs();
        }
        new AdvertisementDownloadThread(this, url).start();
    }

    /**
     * There are three cases. With no ad, the image is hidden (8 is View.GONE) and skipTask runs
     * after splashDuration, 2000 ms by default. A skippable ad shows the skip view and starts the
     * countdown. A non-skippable ad schedules skipTask after splashDuration, which onCreate set to
     * the ad's duration.
     */
    private void showAdvertisement() {
        if (this.advertisement == null) {
            this.adImage.setVisibility(8);
            this.timer = new Timer();
            this.timer.schedule(this.skipTask, this.splashDuration);
            return;
        }
        this.adImage.setVisibility(View.VISIBLE);
        String advertisementName = Environment.getExternalStorageDirectory() + "/cangqu/download/advertisement/cqadv.jpg";
        if (this.advertisement.isCanSkip()) {
            this.skipView.setVisibility(View.VISIBLE);
            // The countdown lasts one second more than the ad and ticks every 1000 ms; for
            // example, a 3000 ms ad gives a 4000 ms countdown.
            this.skipCountDown = new SplashCountDownTimer(this, this.advertisement.getDuration() + 1000L, 1000L);
            this.skipCountDown.start();
        } else {
            this.timer = new Timer();
            this.timer.schedule(this.skipTask, this.splashDuration);
        }
        // Shows whatever file sits at the fixed local path; nothing in this method fetches the
        // image from the network.
        this.adImage.setImageURI(Uri.parse("file://" + advertisementName));
    }

    private void requestAdvertisement() {
        ProtocolManager.getInstance(this).getService(AdvertisementService.class).getSplashAdvertisement(new SplashAdvertisementCallback(this));
    }

    /**
     * The guide is shown only when the stored "CqVersion" differs from the hard-coded version name
     * and the installed app has exactly that version name. Because the current version is stored
     * first, the guide appears only once. Every other case falls through to showAdvertisement.
     */
    private void checkFirstLaunch() {
        this.prefs = getSharedPreferences("shared_prefs", 0);
        String versionStr = this.prefs.getString("CqVersion", "");
        String currentVersion = Utils.getAppVersionName(this);
        if (!versionStr.equals("1.4.0") && currentVersion.equals("1.4.0")) {
            this.prefs.edit().putString("CqVersion", Utils.getAppVersionName(this)).apply();
            Intent intent = new Intent();
            intent.setClass(this, ViewpageActivity.class);
            Bundle bundle = new Bundle();
            // The guide screen receives its four drawable ids as a serializable int array inside a
            // bundle under "guide_extra".
            bundle.putSerializable("guide_drawable", new int[]{R.drawable.guide_new_1, R.drawable.guide_new_2, R.drawable.guide_new_3, R.drawable.guide_new_4});
            intent.putExtra("guide_extra", bundle);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so back from the guide does not
            // return to it.
            finish();
            return;
        }
        showAdvertisement();
    }

    /**
     * Opens the login screen with a fade-in and no exit animation, then finishes the splash so
     * back does not return to it.
     */
    final void goToLogin() {
        Intent intent = new Intent(this, MainLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, 0);
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
            case R.id.activity_splash_image:
                // Tapping the ad opens its link in SubjectActivity with the ad title as page
                // title. Without an ad or a link the tap does nothing. The splash is not finished,
                // so its timers keep running underneath.
                if (this.advertisement != null && this.advertisement.getLinkUrl() != null) {
                    Intent intent = new Intent(this, SubjectActivity.class);
                    intent.putExtra("adUrl", this.advertisement.getLinkUrl());
                    intent.putExtra("webViewPageTitleString", this.advertisement.getTitle());
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.activity_splash_skip:
                // Skip cancels any pending timer and the countdown, then moves on as the countdown's
                // end does. skipCountDown exists only for skippable ads, the only case where the
                // skip view is made visible here.
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer.purge();
                }
                this.skipCountDown.cancel();
                this.skipCountDown.onFinish();
                return;
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The cached banner decides both whether an ad is shown and how long the splash lasts.
        this.advertisement = UserSession.getInstance().getBanner();
        if (this.advertisement != null) {
            this.splashDuration = this.advertisement.getDuration();
        }
        initViews();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; returning true consumes it, so back cannot leave the splash.
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
