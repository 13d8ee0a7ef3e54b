/*
 * Adapts a list of banner ads for a view that loops endlessly. It reports a huge count and maps
 * each position back into the list with a modulo. When it is built, it requests label details for
 * every non-zero-type banner through LabelsService. LabelInfoCallback fills the shared labels map
 * as replies arrive. BannerClickListener later reads that map to decide where a click leads.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqBannerAd;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.service.LabelsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<CqBannerAd> banners;
    Context context;

    public BannerAdapter(Context context, List<CqBannerAd> banners) {
        inflater = LayoutInflater.from(context);
        this.banners = banners;
        this.context = context;
        // The map must exist before initLabels runs, because the callbacks write into it.
        labels = new HashMap<Integer, CqLabelVO>();
        initLabels(banners);
    }

    Map<Integer, CqLabelVO> labels;

    private void initLabels(List<CqBannerAd> list) {
        if (list != null) {
            List<Integer> labelIds = new ArrayList<Integer>();
            // Type 0 banners open a web page; the others open the label that they name.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() != 0) {
                    labelIds.add(list.get(i).getLabelId());
                }
            }
            // A list made only of type 0 banners yields an empty id list, so no requests are made.
            loadLabelInfo(labelIds);
        }
    }

    private void loadLabelInfo(List<Integer> labelIds) {
        // A null or empty id list leaves the map untouched, so labels from an earlier load are
        // kept.
        if (labelIds != null && labelIds.size() > 0) {
            labels.clear();
            LabelsService ls = ProtocolManager.getInstance().getService(LabelsService.class);
            for (int i = 0; i < labelIds.size(); i++) {
                // Each id gets its own request, so duplicate ids cause duplicate requests.
                // LabelInfoCallback keeps only the first label stored for each id.
                ls.getPubInfoInLabel(labelIds.get(i), "", new LabelInfoCallback(this));
            }
        }
    }

    @Override
    public int getCount() {
        // The count of Integer.MAX_VALUE lets the view keep scrolling past the end. Positions wrap
        // with a modulo, so with 3 banners position 7 shows banner 7 % 3 = 1.
        return (banners == null || banners.isEmpty()) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // This returns the raw position, not a banner. Callers must reduce it modulo the list size
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return (banners == null || banners.isEmpty()) ? 0 : position % banners.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_home_item_header, null);
            holder = new BannerViewHolder(this);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.home_header_item_portrait);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        // bind does the modulo lookup, so the same holder works for any position in the huge
        // range.
        holder.bind(position);
        return convertView;
    }
}
