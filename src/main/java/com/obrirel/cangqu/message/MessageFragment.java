package com.obrirel.cangqu.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.UnReadInfoResp;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.user.adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main screen's message tab: the ways into the notifications, comments, Q&A, appraisal and
 * inquiry lists, each with its unread count from the server (or the unread flag a push set), and
 * the chat conversations, the latest begun first, which the search field filters by name; a tap
 * opens the chat. The tab's badge shows while anything is unread.
 */
public class MessageFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener,
        TextWatcher {

    /** The unread flags in "shared_prefs" (set by the push receiver, cleared by each list), by row. */
    static final String[] FLAGS = {"hasUnReadNotification", "hasUnReadMessage", "hasUnReadQA",
            "hasUnReadreqCertification", "hasUnReadInquiryMsg"};
    private static final int[] ROW_IDS = {R.id.message_notification_row, R.id.message_comment_row,
            R.id.message_qa_row, R.id.message_identify_row, R.id.message_inquiry_row};
    private static final int[] COUNT_IDS = {R.id.message_notification_count, R.id.message_comment_count,
            R.id.message_qa_count, R.id.message_identify_count, R.id.message_inquiry_count};

    private View root;
    private final int[] counts = new int[FLAGS.length];

    private final List<EMConversation> conversations = new ArrayList<EMConversation>();
    private ConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ListView listView = (ListView) view.findViewById(R.id.message_conversation_list);
        adapter = new ConversationAdapter(getActivity(), R.layout.conversation_item, conversations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        for (int id : ROW_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        ((EditText) view.findViewById(R.id.message_search)).addTextChangedListener(this);
        root = view;
        refresh();
        return view;
    }

    /**
     * Reloads the conversations from the chat store and asks the server for the unread counts.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(EMChatManager.getInstance().getAllConversations().values());
        Collections.reverse(conversations);
        adapter.notifyDataSetChanged();
        showUnread();
        ProtocolManager.getInstance().getService(UserService.class).getUnReadInfo(new UnReadInfoCallback(this));
    }

    /**
     * Keeps the server's counts: a list with unread items gets its flag set, one without has it
     * cleared.
     */
    void onUnReadInfo(UnReadInfoResp resp) {
        int[] values = {resp.notificationCount, resp.commentCount, resp.qaCount, resp.identifyCount, resp.inquiryCount};
        SharedPreferences.Editor editor = preferences().edit();
        for (int i = 0; i < FLAGS.length; i++) {
            counts[i] = values[i];
            editor.putBoolean(FLAGS[i], values[i] > 0);
        }
        editor.commit();
        showUnread();
    }

    private SharedPreferences preferences() {
        return getActivity().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Shows each row's count (a flag without a count shows a dot) and the tab's badge.
     */
    private void showUnread() {
        if (root == null || getActivity() == null) {
            return;
        }
        boolean any = EMChatManager.getInstance().getUnreadMsgsCount() > 0;
        for (int i = 0; i < FLAGS.length; i++) {
            boolean unread = preferences().getBoolean(FLAGS[i], false);
            TextView countView = (TextView) root.findViewById(COUNT_IDS[i]);
            countView.setText(counts[i] > 0 ? String.valueOf(counts[i]) : "●");
            countView.setVisibility(unread ? View.VISIBLE : View.GONE);
            any |= unread;
        }
        if (getActivity() instanceof MainActivity) {
            if (any) {
                ((MainActivity) getActivity()).showBadge(2);
            } else {
                ((MainActivity) getActivity()).hideBadge(2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * A row opens its list: notifications, comments, Q&A, appraisals, or one's inquiries.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.message_notification_row) {
            intent = new Intent(getActivity(), NotificationActivity.class);
        } else if (id == R.id.message_comment_row) {
            intent = new Intent(getActivity(), MessageCommentActivity.class);
            intent.putExtra(MessageCommentActivity.FORM_KEY, "hasUnReadMessage");
        } else if (id == R.id.message_qa_row) {
            intent = new Intent(getActivity(), MessageCommentActivity.class);
            intent.putExtra(MessageCommentActivity.FORM_KEY, "hasUnReadQA");
        } else if (id == R.id.message_identify_row) {
            intent = new Intent(getActivity(), MessageIdentifyActivity.class);
        } else {
            intent = new Intent(getActivity(), InquiryListByIdActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = adapter.getItem(position);
        EMMessage last = conversation.getLastMessage();
        boolean sent = last.direct == EMMessage.Direct.SEND;
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", conversation.getUserName());
        intent.putExtra("userNickName", last.getStringAttribute(sent ? "toUserNickname" : "fromUserNickname", null));
        intent.putExtra("userHeadUrl", last.getStringAttribute(sent ? "toUserHeadUrl" : "fromUserHeadUrl", null));
        startActivity(intent);
    }
}
