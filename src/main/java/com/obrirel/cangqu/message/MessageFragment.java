package com.obrirel.cangqu.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.user.adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main screen's message tab: the chat conversations, the latest begun first; a tap opens the
 * chat. The list is reloaded each time the tab shows.
 */
public class MessageFragment extends Fragment implements AdapterView.OnItemClickListener {

    private final List<EMConversation> conversations = new ArrayList<EMConversation>();
    private ConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ListView listView = (ListView) view.findViewById(R.id.message_conversation_list);
        adapter = new ConversationAdapter(getActivity(), R.layout.conversation_item, conversations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refresh();
        return view;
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
     * Reloads the conversations from the chat store.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(EMChatManager.getInstance().getAllConversations().values());
        Collections.reverse(conversations);
        adapter.notifyDataSetChanged();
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
