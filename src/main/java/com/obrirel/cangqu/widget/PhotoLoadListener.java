package com.obrirel.cangqu.widget;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.utils.Utils;

/**
 * Receives the outcome of the image load for a PhotoViewFragment.
 */
class PhotoLoadListener extends com.facebook.drawee.b.g<com.facebook.imagepipeline.h.f> {
    final PhotoViewFragment fragment;

    PhotoLoadListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String id, com.facebook.imagepipeline.h.f imageInfo, Animatable animatable) {
        super.a(id, imageInfo, animatable);
        // Hidden before the null checks so the spinner goes away even when no image info arrives.
        fragment.progressBar.setVisibility(View.GONE);
        if (imageInfo == null || fragment.photoView == null) {
            return;
        }
        fragment.photoView.a(imageInfo.a(), imageInfo.b());
    }

    @Override
    public void b(String id, Throwable throwable) {
        super.b(id, throwable);
        // The spinner is cleared on failure too, followed by a failure toast.
        fragment.progressBar.setVisibility(View.GONE);
        Utils.showToast(CangquApplication.getAppContext(), "加载图片失败！");
    }
}
