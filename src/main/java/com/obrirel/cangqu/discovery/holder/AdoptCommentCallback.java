/*
 * Receives the answer to the adopt request sent from EvaluationItemHolder. On a result code of
 * zero it asks the details activity to refresh and marks the shared identification as adopted, so
 * later binds hide the adopt button. A null result, any other code or a failure changes nothing.
 */
package com.obrirel.cangqu.discovery.holder;

import com.obrirel.cangqu.discovery.IdentifyDetailsActivity;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AdoptCommentCallback implements Callback {
    final EvaluationItemHolder holder;

    AdoptCommentCallback(EvaluationItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void success(Object o, Response response) {
        CommonResp result = (CommonResp) o;
        // The holder's context must be the details activity, because it is cast to call onRefresh.
        if (result != null && result.resultCode == 0) {
            ((IdentifyDetailsActivity) holder.context).onRefresh();
            holder.identification.setIsAdopted(true);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }
}
