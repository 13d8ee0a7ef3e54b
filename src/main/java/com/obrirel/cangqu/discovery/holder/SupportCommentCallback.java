/*
 * Settles a support toggle after EvaluationItemHolder has already flipped the heart icon. On a
 * result code of zero it flips the stored support state and moves the count by one, in the
 * direction given by the pre-tap flag. On a null result, any other code or a failure, it redraws
 * the icon from the unchanged stored state, which undoes the early flip.
 */
package com.obrirel.cangqu.discovery.holder;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SupportCommentCallback implements Callback {
    final EvaluationItemHolder holder;
    final int supportFlag;

    SupportCommentCallback(EvaluationItemHolder holder, int supportFlag) {
        this.holder = holder;
        this.supportFlag = supportFlag;
    }

    @Override
    public void success(Object o, Response response) {
        CommonResp result = (CommonResp) o;
        if (result == null) {
            // 确实有可能为NULL，需要处理这种情况
            holder.updateSupportIcon(holder.evaluation.getIsSupported());
        } else if (result.resultCode == 0) {
            holder.evaluation.setIsSupported(!holder.evaluation.getIsSupported());
            // A flag of 1 means the comment was supported before the tap, so the count drops by
            // one but never below zero: 5 becomes 4, and 0 stays 0. A flag of 0 raises it, so 5
            // becomes 6.
            if (supportFlag == 1 && holder.evaluation.getSupportCount().intValue() > 0) {
                // 原来是支持，现在是not支持，减一
                holder.supportCountText.setText((holder.evaluation.getSupportCount() - 1) + "");
                holder.evaluation.setSupportCount(holder.evaluation.getSupportCount() - 1);
            } else if (supportFlag != 1) {
                holder.supportCountText.setText((holder.evaluation.getSupportCount() + 1) + "");
                holder.evaluation.setSupportCount(holder.evaluation.getSupportCount() + 1);
            }
        } else {
            // A non-zero code leaves the stored state as it was, and the icon is redrawn from that
            // state.
            holder.updateSupportIcon(holder.evaluation.getIsSupported());
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // A request failure also redraws the icon from the unchanged stored state.
        holder.updateSupportIcon(holder.evaluation.getIsSupported());
    }
}
