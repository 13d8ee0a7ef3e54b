package com.obrirel.cangqu;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.obrirel.cangqu.discovery.QuestionDetailActivity;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.message.InquiryListByIdActivity;
import com.obrirel.cangqu.message.MessageCommentActivity;
import com.obrirel.cangqu.message.MessageIdentifyActivity;
import com.obrirel.cangqu.message.NotificationActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.session.UserSession;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CangquPushMessageReciever extends PushMessageReceiver {

 public static final String TAG = CangquPushMessageReciever.class.getSimpleName();
 private SharedPreferences preferences = null;
	 private NotificationManager networkNotificationManager;
	 
	 @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	 private void showNotification(Context context, String message, int requestCode) {
 
		 if(!TextUtils.isEmpty(message)){
				 
			 JSONObject jsonObject;
			 try {
				 jsonObject = new JSONObject(message);
				 
	
				 String title = jsonObject.getString("title");
				
				 // getString turns a nested object into its JSON text, so "aps" may be sent as an
				 // object or as a JSON string.
				 JSONObject jsonObjectAPS = new JSONObject(jsonObject.getString("aps"));
				 
				 String titleDesc = jsonObjectAPS.getString("alert");
				 
				 String messageType = jsonObject.getString("type");
				 
				 // Same preferences file as CangquApplication. The unread flags written below are
				 // read from it.
				 preferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
				 
				 networkNotificationManager = (NotificationManager)
			                    context.getSystemService(Context.NOTIFICATION_SERVICE);
			             /* 创建一个新的Notification并设置相关属性*/
					 
				 Intent intent = null;
				 
				 // Each group of types sets its own unread flag and opens its own screen. Any
				 // unknown type falls through to the notification list.
				 if(messageType.equals("invite_identification") || messageType.equals("vote_identification") || messageType.equals("comment_identification") || messageType.equals("support_comment") || messageType.equals("adopt_comment")){
					 preferences.edit().putBoolean("hasUnReadreqCertification", true).apply(); 
					 intent = new Intent(context, MessageIdentifyActivity.class);
					 
				 }else if(messageType.equals("inquiry") || messageType.equals("bid") ){
					
					 preferences.edit().putBoolean("hasUnReadInquiryMsg", true).apply();
					 
					 intent = new Intent(context, InquiryListByIdActivity.class);
					 
				 }else if(messageType.equals("comment")){
					 
					 preferences.edit().putBoolean("hasUnReadMessage", true).apply(); 
					 
					 intent = new Intent(context, MessageCommentActivity.class);
					 
					 // Both comment and Q&A types open MessageCommentActivity. FORM_KEY carries
					 // the name of the flag that was set, so the screen can tell which list to
					 // show.
					 intent.putExtra(MessageCommentActivity.FORM_KEY, "hasUnReadMessage");
				 }else if(messageType.equals("support_answer") || messageType.equals("answer_question") || messageType.equals("answer_comment") || messageType.equals("thank_answer")){   // 问答类
					 
					 preferences.edit().putBoolean("hasUnReadQA", true).apply(); 
					 
					 intent = new Intent(context, MessageCommentActivity.class);
					 
					 intent.putExtra(MessageCommentActivity.FORM_KEY, "hasUnReadQA");
					 
				 }else{
					 preferences.edit().putBoolean("hasUnReadNotification", true).apply(); 
					 intent = new Intent(context, NotificationActivity.class);
				 }
				 
				//创建一个PendingIntent，和Intent类似，不同的是由于不是马上调用，需要在下拉状态欄出发的activity，所以采用的是PendingIntent，即这个activity并不是马上启动。 
	   
				 PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
				  
				//设置通知的事件消息
			     Notification notification = new Notification.Builder(context)
			                    .setContentTitle(title)
			                    .setContentText(titleDesc)
			                    .setSmallIcon(R.drawable.launcher_logo)
			                    .setContentIntent(contentIntent)
			                    .build();
	 
			     // The notification is removed from the status bar when tapped.
			     notification.flags |= Notification.FLAG_AUTO_CANCEL;    
	
			     // requestCode is the notification id. Distinct ids keep notifications side by
			     // side, while a repeated id replaces the one already shown.
			     networkNotificationManager.notify(requestCode, notification);

			 } catch (JSONException e) {
				 e.printStackTrace();
			 }
		}
		 
 
	 }

 /**
  * 绑定请求的结果通过onBind返回。
  * 
  * @param errorCode 错误码
  * @param appid 应用id
  * @param userId 应用user id
  * @param channelId 应用channel id
  * @param requestId 向服务端发起的请求id
  */
 @Override
 public void onBind(Context context, int errorCode, String appid,
         String userId, String channelId, String requestId) {
     String responseString = "onBind errorCode=" + errorCode + " appid="
             + appid + " userId=" + userId + " channelId=" + channelId
             + " requestId=" + requestId;
     // The token joins the two ids with "|", e.g. channelId "123" and userId "456" give "123|456".
     // It is kept in the session and sent as the baiduchannelid header on later requests.
     String bainduToken = channelId + "|" + userId;
     UserSession.getInstance().setToken(bainduToken);  
     ProtocolManager.getInstance().putHeader("baiduchannelid", bainduToken); 
     Log.d(TAG, responseString);
 }
 
 /**
  * 接收透传消息的函数。

  * @param context 上下文
  * @param message 推送的消息
  * @param customContentString 自定义内容
  */
 @Override
 public void onMessage(Context context, String message,
         String customContentString) {
	 
     // Post-increment, so the first message uses id 0 and each later one gets the next id.
     showNotification(context, message, CangquApplication.notificationCounter++);
     
     
     //2. use broadcast to notify the UI.
     Intent intent=new Intent();  
     // After the notification, this broadcast tells any UI listening for "BaiduPushNotification"
     // to refresh.
     intent.setAction("BaiduPushNotification");   
     context.sendBroadcast(intent); 
     
     
 }
 
 /**
  * 接收通知到达的函数。

  * @param context 上下文
  * @param title 推送的通知的标题
  * @param description 推送的通知的描述
  * @param customContentString 自定义内容
  */
 @Override
 public void onNotificationArrived(Context context, String title,
         String description, String customContentString) {


 }
 
 /**
  * 接收通知点击的函数。

  * @param context 上下文
  * @param title 推送的通知的标题
  * @param description 推送的通知的描述
  * @param customContentString 自定义内容，为空或者json字符串
  */
 @Override
 public void onNotificationClicked(Context context, String title,
         String description, String customContentString) {
     String notifyString = "通知点击 title=\"" + title + "\" description=\""
             + description + "\" customContent=" + customContentString;
     Log.d(TAG, notifyString);
     
     // Only "publish" and "question_detail" types with their id field open a screen. Any other or
     // malformed content only logs.
     if (!TextUtils.isEmpty(customContentString)) {
         JSONObject customJson = null;
         try {
             customJson = new JSONObject(customContentString);
             if (!customJson.isNull("type")) {
                 String type = customJson.getString("type");
                 if (type.equals("publish")) {
                     if (!customJson.isNull("publishId")) {
                         int publishId = customJson.getInt("publishId");
                         Intent intent = new Intent(context.getApplicationContext(), PublishEntityDetailActivity.class);
                         intent.putExtra("publishId", publishId);
                         intent.putExtra("publishType", -1);
                         // NEW_TASK is required because the activity is started from the
                         // application context, not from an activity.
                         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                         context.getApplicationContext().startActivity(intent);
                     }
                 } else if (type.equals("question_detail")) {
                     if (!customJson.isNull("questionId")) {
                    	 int questionId = customJson.getInt("questionId");
                         Intent intent = new Intent(context.getApplicationContext(), QuestionDetailActivity.class);
                         // The question id is put as an int, even though the key is
                         // "questionIdString".
                         intent.putExtra("questionIdString", questionId);
                         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                         context.getApplicationContext().startActivity(intent);
                     }
                 }
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
     }

 }
 
 /**
  * setTags() 的回调函数。

  * @param errorCode 错误码
  * @param sucessTags 设置成功的tag
  * @param failTags 设置失败的tag
  * @param requestId 请求的id
  */
 @Override
 public void onSetTags(Context context, int errorCode,
         List<String> sucessTags, List<String> failTags, String requestId) {
     String responseString = "onSetTags errorCode=" + errorCode
             + " sucessTags=" + sucessTags + " failTags=" + failTags
             + " requestId=" + requestId;
     Log.d(TAG, responseString);

 }
 
 /**
  * delTags() 的回调函数。

  * @param errorCode 错误码
  * @param sucessTags 成功删除的tag
  * @param failTags 删除失败的tag
  * @param requestId 请求的id
  */
 @Override
 public void onDelTags(Context context, int errorCode,
         List<String> sucessTags, List<String> failTags, String requestId) {
     String responseString = "onDelTags errorCode=" + errorCode
             + " sucessTags=" + sucessTags + " failTags=" + failTags
             + " requestId=" + requestId;
     Log.d(TAG, responseString);
 }
 
 /**
  * listTags() 的回调函数。

  * @param errorCode 错误码
  * @param tags 当前应用设置的所有tag。
  * @param requestId 请求的id
  */
 @Override
 public void onListTags(Context context, int errorCode, List<String> tags,
         String requestId) {
     String responseString = "onListTags errorCode=" + errorCode + " tags="
             + tags;
     Log.d(TAG, responseString);

 }
 
 /**
  * 解绑定的回调函数。

  * @param errorCode 错误码
  * @param requestId 请求的id
  */
 @Override
 public void onUnbind(Context context, int errorCode, String requestId) {
     String responseString = "onUnbind errorCode=" + errorCode
             + " requestId = " + requestId;
     Log.d(TAG, responseString);

 }
 
}
