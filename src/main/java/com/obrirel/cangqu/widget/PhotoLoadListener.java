/*
 * Fresco load listener for one PhotoViewFragment: whether the image arrives or fails, it hides the
 * fragment's progress bar, and on failure it also shows a toast.
 */
package com.obrirel.cangqu.widget;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.utils.Utils;

class PhotoLoadListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final PhotoViewFragment fragment;

    PhotoLoadListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        fragment.progressBar.setVisibility(View.GONE);
        // A null info or a missing photoView skips the sizing step.
        if (imageInfo == null || fragment.photoView == null) {
            return;
        }
        // The decoded width and height tell the zoomable view the image's real size, so scaling
        // fits the picture.
        fragment.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        fragment.progressBar.setVisibility(View.GONE);
        Utils.showToast(CangquApplication.getAppContext(), "加载图片失败！");
    }
}
