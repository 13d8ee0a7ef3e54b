/*
 * List adapter that shows inquiry messages in two row layouts, send (type 1) and receive (type 0),
 * chosen by getItemViewType. getView reuses a recycled row only when its tag is a ViewHolder and
 * inflates a fresh row otherwise. It then rebinds the holder's message and time text views on
 * every call.
 */
package com.obrirel.cangqu.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.InquiryDetailMessageVO;

import java.util.List;

class InquiryMessageAdapter extends BaseAdapter {
    private Context context;
    private List<InquiryDetailMessageVO> messages;
    private User user;

    public InquiryMessageAdapter(Context context, List<InquiryDetailMessageVO> messages) {
        super();
        this.context = context;
        this.messages = messages;
        this.user = new User();
    }

    /**
     * Inflates with the parent's application context and tags the row with a new ViewHolder. Any
     * type other than 0 or 1 returns null, a value getItemViewType never produces.
     */
    public View createItemView(ViewGroup parent, int type) {
        View v = null;
        if (type == 1) {
            v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.item_inquiry_message_send, parent, false);
            v.setTag(new ViewHolder(this));
        }else {
            if (type == 0) {
                v = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.item_inquiry_message_receive, parent, false);
                v.setTag(new ViewHolder(this));
            }
        }

        return v;
    }

    @Override
    public int getCount() {
        // A null message list gives zero rows.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages != null ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        InquiryDetailMessageVO inquiryDetailMessageVO = messages.get(position);
        // Only an isAuthorSpeak of 1 uses the send layout; null or any other value uses the receive layout.
        return inquiryDetailMessageVO.getIsAuthorSpeak() != null && inquiryDetailMessageVO.getIsAuthorSpeak() == 1 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InquiryDetailMessageVO inquiryDetailMessageVO = messages.get(position);
        int viewType = getItemViewType(position);
        View v = null;
        ViewHolder holder = null;
        if (convertView != null) {
            v = convertView;
            Object tag = v.getTag();
            // For either view type this reduces to: build a new row whenever the recycled row's
            // tag is not a ViewHolder.
            if ((viewType != 1 || !(tag instanceof ViewHolder)) &&
                    (viewType != 0 || !(tag instanceof ViewHolder))) {
                v = createItemView(parent, viewType);
            }
        }else {
            v = createItemView(parent, viewType);
        }
        holder = (ViewHolder) v.getTag();
        // The text views are looked up again on every bind rather than stored once when the holder
        // is created.
        holder.messageText = (TextView) v.findViewById(R.id.textview_inquiry_message);
        holder.timeText = (TextView) v.findViewById(R.id.textview_inquiry_time);
        holder.messageText.setText(inquiryDetailMessageVO.getMessage());
        holder.timeText.setText(inquiryDetailMessageVO.getCreateTime());
        return v;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1, so the list keeps a separate
        // recycle pool for each layout.
        return 2;
    }
}
