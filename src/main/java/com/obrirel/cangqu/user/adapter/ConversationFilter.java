/*
 * Filters conversations by a typed prefix. performFiltering runs on the Filter worker thread and
 * publishResults on the UI thread. Matching always reads the adapter's full copy,
 * allConversations. Publishing rewrites the adapter's live list, then sets the adapter's one-shot
 * filtering flag before notifying so that notify keeps the full copy.
 */
package com.obrirel.cangqu.user.adapter;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

class ConversationFilter extends Filter {

    final ConversationAdapter owner;
    List<EMConversation> conversations = null;

    public ConversationFilter(ConversationAdapter owner, List<EMConversation> conversations) {
        super();
        this.owner = owner;
        // This is the adapter's live list. Matching runs against the adapter's full list instead,
        // so an earlier filter result does not narrow a later one.
        this.conversations = conversations;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        if (conversations == null) {
            conversations = new ArrayList<>();
        }
        // A null or empty constraint returns the full copy itself, so publishing refills the live
        // list with every conversation.
        if (constraint == null || constraint.length() == 0) {
            results.values = owner.allConversations;
            results.count = owner.allConversations.size();
        } else {
            String prefixString = constraint.toString();
            final int count = owner.allConversations.size();
            final ArrayList<EMConversation> newValues = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                final EMConversation conversation = owner.allConversations.get(i);
                // The match key is the conversation's user name, replaced by the group name when a
                // group exists under that id.
                String sortKey = conversation.getUserName();
                // 群会话用群名称匹配
                EMGroup group = EMGroupManager.getInstance().getGroup(sortKey);
                if (group != null) {
                    sortKey = group.getGroupName();
                }

                // A conversation matches if the whole key or any space-separated word starts with
                // the prefix, case-sensitively. For example, prefix "li" matches "wang li" through
                // its second word, but "Li" does not. Each conversation is added at most once.
                if (sortKey.startsWith(prefixString)) {
                    newValues.add(conversation);
                } else {
                    final String[] words = sortKey.split(" ");
                    final int wordCount = words.length;

                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            newValues.add(conversation);
                            break;
                        }
                    }
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        }

        return results;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // 刷新列表
        owner.conversations.clear();
        owner.conversations.addAll((List<EMConversation>) results.values);
        if (results.count > 0) {
            // The flag is set right before the notify, so that notify leaves allConversations
            // alone. An empty result invalidates the list instead and leaves the flag unset.
            owner.filtering = true;
            owner.notifyDataSetChanged();
        } else {
            owner.notifyDataSetInvalidated();
        }
    }
}
