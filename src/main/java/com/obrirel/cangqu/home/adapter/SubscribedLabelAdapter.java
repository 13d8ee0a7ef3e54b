package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.SubscribedCollectionLabelsResp;
import com.obrirel.cangqu.protocol.service.LabelsService;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Grid of subscribed labels, each a cover with its name; a tap opens the label. The adapter loads
 * its own data: loadData fetches every page in turn, and the handler gets an empty message when
 * the load ends, successful or not.
 */
public class SubscribedLabelAdapter extends RecyclerView.Adapter<SubscribedLabelAdapter.LabelCellHolder> {

    private static final String PAGE_SIZE = "30";

    final Context context;
    private final Handler handler;
    private final List<CqLabelVO> labels = new ArrayList<CqLabelVO>();
    /**
     * Labels of the load in progress; they replace the shown ones only once all pages arrived.
     */
    private final List<CqLabelVO> loading = new ArrayList<CqLabelVO>();
    /**
     * Counts loads, so pages of a load that a newer one replaced are dropped.
     */
    private int generation;

    public SubscribedLabelAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // The screen starts with its first load.
        loadData();
    }

    /**
     * Reloads all subscribed labels from the first page.
     */
    public void loadData() {
        generation++;
        loading.clear();
        requestPage("");
    }

    private void requestPage(String minId) {
        ProtocolManager.getInstance().getService(LabelsService.class).getSubscribedLabels(minId, PAGE_SIZE, new PageCallback(generation));
    }

    private void finishLoading() {
        labels.clear();
        labels.addAll(loading);
        loading.clear();
        notifyDataSetChanged();
        handler.sendEmptyMessage(0);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public LabelCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribed_label_item, parent, false);
        return new LabelCellHolder(root);
    }

    @Override
    public void onBindViewHolder(LabelCellHolder holder, int position) {
        CqLabelVO label = labels.get(position);
        holder.label = label;
        if (TextUtils.isEmpty(label.getLabelCoverUrl())) {
            holder.coverView.setImageURI((Uri) null);
        } else {
            holder.coverView.setImageURI(Uri.parse(label.getLabelCoverUrl() + "@1o_200w_90Q_1x.jpg"));
        }
        holder.nameView.setText(label.getLabelName());
    }

    /**
     * One label cell; a tap opens the label bound last.
     */
    public class LabelCellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final SimpleDraweeView coverView;
        final TextView nameView;
        CqLabelVO label;

        LabelCellHolder(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.subscribed_label_cover);
            nameView = (TextView) itemView.findViewById(R.id.subscribed_label_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (label != null) {
                Intent intent = new Intent(context, HomeLabelDetailActivity.class);
                intent.putExtra("labelDetail", label);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Adds one page and asks for the next while pages come back full. A failure keeps the labels
     * shown before the load.
     */
    final class PageCallback implements Callback<SubscribedCollectionLabelsResp> {
        final int loadGeneration;

        PageCallback(int loadGeneration) {
            this.loadGeneration = loadGeneration;
        }

        @Override
        public void success(SubscribedCollectionLabelsResp resp, Response response) {
            if (loadGeneration != generation) {
                return;
            }
            if (resp != null && resp.hasContent() && resp.getLabelList() != null) {
                List<CqLabelVO> page = resp.getLabelList();
                loading.addAll(page);
                String next = resp.getMinId();
                if (page.size() >= Integer.parseInt(PAGE_SIZE) && !TextUtils.isEmpty(next)) {
                    requestPage(next);
                    return;
                }
                finishLoading();
            } else if (resp != null && resp.successButNoData()) {
                finishLoading();
            } else {
                loading.clear();
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (loadGeneration != generation) {
                return;
            }
            loading.clear();
            handler.sendEmptyMessage(0);
        }
    }
}
