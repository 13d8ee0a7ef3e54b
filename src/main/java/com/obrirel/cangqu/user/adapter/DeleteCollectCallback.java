/*
 * Handles the server's reply to a remove-from-collection request. A transport failure and a
 * non-zero result code both show a 2000 ms failure dialog. Result code 0 shows a success dialog,
 * removes the item from the adapter's shared list and refreshes the list.
 */
package com.obrirel.cangqu.user.adapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 取消收藏回调函数
 */
class DeleteCollectCallback implements Callback<CommonResp> {
    /**
     * 收藏列表绑定的适配器
     */
    final CollectAdapter adapter;
    /**
     * 待取消的收藏
     */
    final CqCollectVO collect;

    /**
     * 构造函数
     *
     * @param adapter 收藏列表绑定的适配器
     * @param collect 待取消的收藏
     */
    DeleteCollectCallback(CollectAdapter adapter, CqCollectVO collect) {
        this.adapter = adapter;
        this.collect = collect;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        // commonResp must be non-null, since onDeleteResult reads its resultCode directly.
        onDeleteResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {

        // Differs from the failure dialog in onDeleteResult only in passing false as the fifth
        // argument.
        RegionPickerDialogs.showTimedDialog(adapter.context, R.drawable.ic_delete_dialog_failed, "删除失败", 2000, false, null);
    }

    /**
     * 取消收藏回调函数
     */
    public void onDeleteResult(CommonResp commonResp, Response response) {

        if (commonResp.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(adapter.context, R.drawable.ic_delete_dialog, "删除成功", 2000, true, null);
            // List.remove(Object) drops the first element equal to collect. notifyDataSetChanged
            // must follow so the ListView stops showing the removed row.
            adapter.collects.remove(collect);
            adapter.notifyDataSetChanged();
        } else {
            RegionPickerDialogs.showTimedDialog(adapter.context, R.drawable.ic_delete_dialog_failed, "删除失败", 2000, true, null);
        }

    }
}
