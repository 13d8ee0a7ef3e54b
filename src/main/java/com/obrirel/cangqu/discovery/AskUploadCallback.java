/*
 * Carries a question's title, content and category through an image upload started from
 * CollectionAskActivity. A failed upload re-enables submitting and posts message code 1 to the
 * activity's handler. A successful upload joins the picture URLs with '#' and passes everything to
 * submitQuestion.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.utils.uploader.ImageUploaderCallback;

import java.util.List;

class AskUploadCallback extends ImageUploaderCallback {
    final CollectionAskActivity activity;
    /**
     * 问题标题
     */
    final String askTitle;
    /**
     * 问题内容
     */
    final String askContent;
    /**
     * 所属分类
     */
    final String categoryId;

    AskUploadCallback(CollectionAskActivity activity, String askTitle, String askContent, String categoryId) {
        this.activity = activity;
        this.askTitle = askTitle;
        this.askContent = askContent;
        this.categoryId = categoryId;
    }

    /**
     * 异步回调失败处理方法
     */
    @Override
    public void onFailure() {
        // Submitting is switched back on before the failure is reported, so the user can retry.
        activity.setSubmitEnabled(true);
        activity.dismissLoadingDialog();
        //消息类型：上传图片失败
        activity.message.what = 1;
        //发送消息到主线程中
        activity.handler.sendMessage(activity.message);
    }

    /**
     * 异步回调成功方法
     */
    @Override
    public void onSuccess(List<String> MPictureURLs) {
        activity.setSubmitEnabled(true);
        // Utils.connectStringArrayWithString receives the URLs with '#' as the separator, and its
        // result is sent as one imageUrls string.
        String imageUrls = Utils.connectStringArrayWithString(MPictureURLs, "#");
        //发送问题和问题内容到服务器
        activity.submitQuestion(askTitle, askContent, imageUrls, categoryId);
    }

}
