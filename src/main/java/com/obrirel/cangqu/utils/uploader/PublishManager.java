/*
 * Publishes queued posts to the server one at a time, uploading each post's images first when none
 * have been uploaded yet. addToWaitingList enqueues and starts dealWithPublish only when nothing
 * is running. Every finish path of a post, success or failure, calls dealWithPublish again, so the
 * chain drains the queue and clears mPublishing when it is empty. Failed posts are kept in
 * mFailedList, saved through UserSession and announced with a status-2 broadcast, and the list is
 * reloaded when the singleton is created. Shared state is guarded by the class lock, the same one
 * getInstance uses.
 */
package com.obrirel.cangqu.utils.uploader;

import android.content.Intent;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.NewPublishResp;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.ShareData;
import com.obrirel.cangqu.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PublishManager {

    private Queue<PublishObject> mWaitingList = new LinkedBlockingQueue<>();
    private List<PublishObject> mFailedList = new ArrayList<>();

    private static PublishManager mInstance;

    ShareData mShareData = new ShareData();

    /**
     * The post being processed; only one is in flight, because dealWithPublish runs again only
     * after the previous post finishes.
     */
    PublishObject mUploadingObject;

    /**
     * True from the first enqueue until dealWithPublish finds the queue empty; it keeps
     * addToWaitingList from starting a second chain.
     */
    private boolean mPublishing = false;

    public static PublishManager getInstance() {
        synchronized (PublishManager.class) {
            if (mInstance == null) {
                mInstance = new PublishManager();
            }
            return mInstance;
        }

    }

    private PublishManager() {
        readCachedPublishList();
    }

    public void addToWaitingList(PublishObject publishObject) {
        synchronized (PublishManager.class) {
            mWaitingList.add(publishObject);
            if (mPublishing) {
                return;
            }
            mPublishing = true;
        }

        // Starts processing at once unless a post is already in progress; the running post drains the queue.
        dealWithPublish();
    }

    /**
     * Removes the post only if present, then saves the shortened list.
     */
    public void deleteFailedPublishObject(PublishObject publishObject) {
        synchronized (PublishManager.class) {
            if (mFailedList != null && !mFailedList.isEmpty()) {
                if (mFailedList.contains(publishObject)) {
                    mFailedList.remove(publishObject);
                    sendPublishStatusBroadcast(2);

                    if (mFailedList != null) {
                        UserSession.getInstance().saveFailedPublishes(mFailedList);
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PublishObject> getFailedList() {
        synchronized (PublishManager.class) {
            return mFailedList;
        }
    }

    /**
     * Removing before enqueuing keeps a retried post from sitting in both lists.
     */
    public void retryFailedPublishObject(PublishObject publishObject) {
        deleteFailedPublishObject(publishObject);
        addToWaitingList(publishObject);
    }

    final void dealWithPublish() {
        synchronized (PublishManager.class) {
            if (mWaitingList.isEmpty()) {
                mPublishing = false;
                return;
            }

            mUploadingObject = mWaitingList.poll();
        }


        // A post with images but a non-empty imageUrlList goes straight to the server without
        // uploading again. An example is a post whose upload succeeded but whose server call
        // failed.
        if (mUploadingObject.imageList == null || mUploadingObject.imageList.isEmpty()) { //没有图片
           postToServer();
        }
        else {
            if (mUploadingObject.imageUrlList.size() > 0) {
                postToServer();
            }
            else {
                // 上传图片列表
                ImageUploader uploader = ImageUploader.getInstance();
                uploader.uploadImageList(mUploadingObject.imageList, new ImageUploaderCallback() {
                    @Override
                    public void onSuccess(List<String> imageUrlList) {
                        //图片上传成功后，发送动址
                        mUploadingObject.imageUrlList.addAll(imageUrlList);
                        postToServer();
                    }

                    @Override
                    public void onFailure() {
                        addToFailedList(mUploadingObject);
                        dealWithPublish();
                    }
                });
            }
        }
    }

    final void postToServer() {
        PublishService publishService = ProtocolManager.getInstance().getService(PublishService.class);

        // URLs are joined with '#' into a single request field.
        final String imageUrlString = Utils.connectStringArrayWithString(mUploadingObject.imageUrlList, "#");

        publishService.createNewPublish(mUploadingObject.type, mUploadingObject.description, mUploadingObject.labelId, imageUrlString, mUploadingObject.labelName, mUploadingObject.location, mUploadingObject.shouldShare, new Callback<NewPublishResp>() {

            @Override
            public void success(NewPublishResp newPublishResp, Response response) {
                // resultCode 0 counts as success; any other code is handled like a network
                // failure, and the post goes to the failed list.
                if (newPublishResp.resultCode == 0) {
                    MobclickAgent.onEvent(CangquApplication.getAppContext(), "publishSuccess");

                    // Any non-zero shouldShare triggers a weibo share using the server's
                    // resultMap.
                    if (mUploadingObject.shouldShare.compareTo(0) != 0) {
                        mShareData.sharePublish("weibo", newPublishResp.resultMap);
                    }

                    sendPublishStatusBroadcast(1);

                    dealWithPublish();
                }
                else {
                    addToFailedList(mUploadingObject);
                    dealWithPublish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                addToFailedList(mUploadingObject);
                dealWithPublish();
            }
        });

    }

    private void readCachedPublishList() {
        List<PublishObject> list = UserSession.getInstance().loadFailedPublishes();
        if (list != null && !list.isEmpty()) {
            mFailedList.addAll(list);
            sendPublishStatusBroadcast(2);
        }
    }

    final void sendPublishStatusBroadcast(int status) {
        Intent intent = new Intent();
        intent.putExtra("publishType", status); // 1 -- success; 2 -- failed
        intent.setAction("publishStatusAction");
        CangquApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Appends under the lock, then broadcasts status 2 and saves the whole list, so
     * readCachedPublishList can reload it when the manager is next created.
     */
    final void addToFailedList(PublishObject publishObject) {
        synchronized (PublishManager.class) {
            mFailedList.add(publishObject);
        }

        sendPublishStatusBroadcast(2);

        if (mFailedList != null) {
            UserSession.getInstance().saveFailedPublishes(mFailedList);
        }
    }
}
