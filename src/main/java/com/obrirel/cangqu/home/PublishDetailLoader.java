package com.obrirel.cangqu.home;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.publish.PublishViewHolder;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.PublishDetailResp;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.PublishService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads one publish by id and shows it as a single feed card through its RecyclerView adapter.
 * Each load ends with a message to the handler: MSG_LOADED or MSG_FAILED.
 */
class PublishDetailLoader {

    static final int MSG_LOADED = 0;
    static final int MSG_FAILED = 1;

    private final Context context;
    private final int publishId;
    private final Handler handler;

    /**
     * Null until the first load succeeds; the card list is empty until then.
     */
    CqPublishVOV2 publish;

    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new DetailAdapter();

    PublishDetailLoader(Context context, int publishId, Handler handler) {
        this.context = context;
        this.publishId = publishId;
        this.handler = handler;
    }

    /**
     * Requests the publish. A failed or invalid answer keeps the card shown so far.
     */
    void loadData() {
        // The plain type "" is the one feed cards open their details with.
        ProtocolManager.getInstance().getService(PublishService.class).getPublishDetail("", publishId, new DetailCallback());
    }

    final class DetailCallback implements Callback<PublishDetailResp> {
        @Override
        public void success(PublishDetailResp resp, Response response) {
            if (resp != null && resp.isValid() && resp.getPublishDetail() != null) {
                publish = resp.getPublishDetail();
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(MSG_LOADED);
            } else {
                handler.sendEmptyMessage(MSG_FAILED);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            handler.sendEmptyMessage(MSG_FAILED);
        }
    }

    /**
     * One feed card for the loaded publish. The card is not clickable, since this already is its
     * detail.
     */
    final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return publish == null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_item_card, parent, false);
            return new PublishViewHolder(root, context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PublishViewHolder) holder).bind(publish, "", false);
        }
    }
}
