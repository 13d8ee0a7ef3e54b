package com.obrirel.cangqu;

import com.obrirel.cangqu.protocol.mode.OssObjectResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Keeps the OSS access object that the server hands out in CangquApplication.ossVo. A failure
 * leaves it as it was, so the next resume asks again.
 */
class OssTokenCallback implements Callback<OssObjectResp> {

    final CangquApplication application;

    OssTokenCallback(CangquApplication application) {
        this.application = application;
    }

    @Override
    public void success(OssObjectResp ossObjectResp, Response response) {
        if (ossObjectResp != null && ossObjectResp.isValidData()) {
            CangquApplication.ossVo = ossObjectResp.getOssObject();
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
