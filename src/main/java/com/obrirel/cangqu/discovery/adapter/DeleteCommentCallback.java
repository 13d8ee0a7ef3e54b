package com.obrirel.cangqu.discovery.adapter;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteCommentCallback implements Callback {

    final EvaluationListAdapter adapter;
    final int position;
    final Object evaluation;

    DeleteCommentCallback(EvaluationListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.evaluation = adapter.evaluations.get(position);
    }

    @Override
    public void success(Object o, Response response) {
        CommonResp result = (CommonResp) o;
        if (result != null && result.resultCode == 0) {
            // A result code of zero counts as success; the row is removed by the comment captured
            // when it was bound.
            if (adapter.evaluations.remove(evaluation)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }
}
