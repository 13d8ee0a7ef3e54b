/*
 * Receives the outcome of one batch upload: every URL, or failure.
 */
package com.obrirel.cangqu.utils.uploader;

import java.util.List;

public abstract class ImageUploaderCallback {

    public abstract void onSuccess(List<String> imageUrlList);

    public abstract void onFailure();
}
