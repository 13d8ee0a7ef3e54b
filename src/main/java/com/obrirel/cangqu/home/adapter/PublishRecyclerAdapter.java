/*
 * Adapts a list of publishes for a RecyclerView, with binding handed to PublishViewHolder. The
 * item count also includes every failed upload held by PublishManager. Rows past the end of the
 * publish list are not bound here. updatePublish and removePublish change the list without
 * notifying the view, while setPublishes notifies.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.publish.PublishViewHolder;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.utils.uploader.PublishManager;
import com.obrirel.cangqu.utils.uploader.PublishObject;

import java.util.List;

public class PublishRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    public List<CqPublishVOV2> publishes;
    private String source;

    public PublishRecyclerAdapter(Context context, List<CqPublishVOV2> newPublishes, String source) {
        this.context = context;
        this.publishes = newPublishes;
        this.source = source;
    }

    /**
     * Matching uses publishId equals. Only the first match is replaced, and the list is changed in
     * place without a change notification.
     */
    public void updatePublish(final CqPublishVOV2 publish) {
        if (publishes != null && !publishes.isEmpty()) {
            for (int i = 0; i < publishes.size(); i++) {
                if (publishes.get(i).getPublishId().equals(publish.getPublishId())) {
                    publishes.set(i, publish);
                    break;
                }
            }
        }
    }

    public void setPublishes(List<CqPublishVOV2> newPublishes) {
        this.publishes = newPublishes;
        this.notifyDataSetChanged();
    }

    /**
     * Only the first match is removed, and the caller must notify the view of the removal.
     */
    public void removePublish(final CqPublishVOV2 publish) {
        if (publishes != null && !publishes.isEmpty()) {
            for (int i = 0; i < publishes.size(); i++) {
                if (publishes.get(i).getPublishId().equals(publish.getPublishId())) {
                    publishes.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int total = 0;
        // Failed uploads are counted every time this is called, so the count follows
        // PublishManager's current list.
        List<PublishObject> failedList = PublishManager.getInstance().getFailedList();
        total += failedList.size();
        if (publishes != null) {
            total += publishes.size();
        }
        return total;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PublishViewHolder holder = (PublishViewHolder) viewHolder;
        if (publishes != null && !publishes.isEmpty()) {
            // Example: with 5 publishes and 2 failed uploads there are 7 rows. Positions 5 and 6
            // get no bind call.
            if (position < publishes.size()) {
                holder.bind(publishes.get(position), source, true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the RecyclerView's layout params.
        // The holder is still given the adapter's own context.
        View root = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.publish_item_card, parent, false);
        return new PublishViewHolder(root, context);
    }
}
