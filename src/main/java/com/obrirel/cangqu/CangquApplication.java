package com.obrirel.cangqu;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.easemob.chat.EMChat;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.obrirel.cangqu.app.CQApplication;
import com.obrirel.cangqu.cache.CacheSizes;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.OssVo;
import com.obrirel.cangqu.protocol.service.OssService;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.utils.uploader.PublishBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CangquApplication extends CQApplication {

	private static Context appContext;


	SharedPreferences preferences = null;
	public static int screenWidth = 0;


	public  static int notificationCounter = 0;
	public  static List<CqLabelVO> labels = null;
	public  static OssVo ossVo = null;

	/** 将singleton的creation 放在getImagePipeline()里可以实现 lazy-loading  **/
	private static com.facebook.imagepipeline.core.ImagePipelineConfig imagePipeline;	

	public static Context getAppContext() {
		return CangquApplication.appContext;		
	}

	/**
	 * The pipeline is built on the first call and reused after that. Later calls ignore their
	 * context argument.
	 */
	public static com.facebook.imagepipeline.core.ImagePipelineConfig getImagePipeline(Context context) {

		if (imagePipeline == null) {
			com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder = com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context);
			configureImagePipeline(builder,context);
			imagePipeline =  builder.build();		
		}


		return imagePipeline;
	}



	private static void configureImagePipeline(com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder,
			Context context) {
		MemoryCacheParams config = new MemoryCacheParams(CacheSizes.cacheSize, Integer.MAX_VALUE, CacheSizes.cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
						
		builder.setBitmapMemoryCacheParamsSupplier(new ImageRequestSupplier(config));
		// 磁盘缓存: 应用缓存目录下的 imagepipeline_cache, 上限 100MB
		builder.setMainDiskCacheConfig(com.facebook.cache.disk.DiskCacheConfig.newBuilder(appContext).setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
				.setBaseDirectoryName("imagepipeline_cache")
				.setMaxCacheSize(104857600L).build()) ;
	}

	/**
	 * Returns the process name for pid. Returns null if no running process has that pid, or if the
	 * name is not an installed package name: a name like "pkg:remote" makes getApplicationInfo
	 * throw, and the catch skips it.
	 */
	private String getProcessName(int pid) {
		ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);

		List<RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();

		PackageManager packageManager = appContext.getPackageManager();

		String applicationName = null;
		
		for (RunningAppProcessInfo runningAppProcessInfo : appProcessInfos) {

			if (runningAppProcessInfo.pid == pid) {

				try {
					ApplicationInfo applicationInfo = packageManager.getApplicationInfo(runningAppProcessInfo.processName,
							PackageManager.GET_META_DATA);

					packageManager.getApplicationLabel(applicationInfo);
					applicationName = runningAppProcessInfo.processName;
				} catch (Exception e) {
					continue;
				}

				break;
			}

		}

		return applicationName;

	}

	private String generateDeviceId(){
		TelephonyManager tm = (TelephonyManager) this.getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();

		androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);

		// Null values became the text "null" through the "" + concatenation, so hashCode cannot
		// throw here. The high 64 bits are androidId's hash, sign-extended. The low 64 bits hold
		// tmDevice's hash shifted up 32 bits, OR'd with tmSerial's hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}

	public void loadLabels(){
		ContactsUploadTask contactsUploadTask = new ContactsUploadTask(CangquApplication.this);
		contactsUploadTask.execute();
	}

	public void fetchOssAccess(){

		ProtocolManager.getInstance().getService(OssService.class).getOssAccessObject(new OssTokenCallback(CangquApplication.this));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must be set before getImagePipeline, because configureImagePipeline reads
		// appContext for the disk cache.
		appContext = getApplicationContext();
		com.facebook.drawee.backends.pipeline.Fresco.initialize(getApplicationContext(),getImagePipeline(appContext)); 
		screenWidth = appContext.getResources().getDisplayMetrics().widthPixels; 

		preferences = this.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
		int pid = android.os.Process.myPid();
		// This counter is used as the push notification id. It restarts at 0 whenever the process
		// restarts.
		notificationCounter = 0;
		String processName = getProcessName (pid);


		labels = new ArrayList<CqLabelVO>();
		ossVo = null;
		// Tells the user how each queued post went.
		registerReceiver(new PublishBroadcastReceiver(), new IntentFilter("publishStatusAction"));

		// Chat setup and the device id happen only in the main process. Other processes, and a
		// null name from getProcessName, only log.
		if (processName != null && processName.equalsIgnoreCase("com.obrirel.cangqu")) {

			EMChat.getInstance().init(this);

			EMChat.getInstance().setDebugMode(true);

			String deviceId = generateDeviceId();

			// set the device id to protocol manager
			ProtocolManager.getInstance().setDeviceId(deviceId);

		}else {
			 Log.e("cangquApp", "enter the service process!");
		}

	}

	/**
	 * Columns = (screenWidth − 20dp) / 36dp, using integer division. Example: if 20dp is 60px and
	 * 36dp is 108px, a 1080px screen gives (1080−60)/108 = 9. Before onCreate sets screenWidth,
	 * the result is 0.
	 */
	public static int getColumnCount() {
		int margains = (int)Utils.convertDpToPixel(20);
		int gap = (int)Utils.convertDpToPixel(36);

		return (screenWidth - margains) / gap;

	}

}
