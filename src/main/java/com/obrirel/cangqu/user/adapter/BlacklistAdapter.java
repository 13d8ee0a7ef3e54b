/*
 * Lists blacklisted users and drives their removal. showRemoveDialog puts up a progress dialog and
 * starts a background thread running RemoveBlacklistRunnable. That runnable removes the user from
 * the chat SDK's blacklist, then calls removeFromBlacklist, which sends the server request with a
 * RemoveBlacklistCallback. The callback dismisses the dialog and, on success, drops the user from
 * users and redraws the list. UserViewHolder binds each row and reads users and context directly
 * from this adapter.
 */
package com.obrirel.cangqu.user.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.BlacklistService;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

public class BlacklistAdapter extends BaseAdapter {

    /**
     * Shared with UserViewHolder and the removal classes for building dialogs, screens and string
     * lookups.
     */
    Context context;
    /**
     * Created in the constructor and never replaced, so it is non-null. The holder binds from it,
     * and the removal callback deletes from it.
     */
    List<User> users;

    public BlacklistAdapter(Context context) {
        this.context = context;
        users = new ArrayList<>();
    }

    /**
     * 显示进度框，并在子线程中处理黑名单操作
     *
     * @param user 用户
     */
    void showRemoveDialog(final User user) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.blacklist_removing));
        // Touches outside the dialog don't close it, so it stays up until the callback or the
        // runnable dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Runnable runnable = new RemoveBlacklistRunnable(this, user, dialog);
        new Thread(runnable).start();
    }

    /**
     * 从黑名单中删除该用户
     *
     * @param user   用户信息
     * @param dialog 进度框
     */
    final void removeFromBlacklist(final User user, final ProgressDialog dialog) {
        // The request is sent from the background thread that RemoveBlacklistRunnable runs on. The
        // progress dialog is passed through so the callback can close it.
        BlacklistService blacklistService = ProtocolManager.getInstance().getService(BlacklistService.class);

        Callback<CommonResp> callback = new RemoveBlacklistCallback(this, dialog, user);
        blacklistService.removeFromBlackList(user.getUserId(), callback);
    }

    public void setUsers(List<User> users) {
        // The caller's items are copied into the existing list rather than kept, and a null
        // argument just empties it. No redraw is requested here, so the caller must call
        // notifyDataSetChanged.
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
    }

    @Override
    public int getCount() {
        return users == null || users.isEmpty() ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserViewHolder holder;

        // A new row gets its holder created and its child views looked up once, then stored in the
        // tag. A recycled row takes its holder back from the tag.
        if (convertView == null) {
            holder = new UserViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.new_friend_item, null);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname_view);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar_view);
            holder.infoView = (TextView) convertView.findViewById(R.id.info_text);
            holder.signatureView = (TextView) convertView.findViewById(R.id.signature_view);
            holder.removeButton = (Button) convertView.findViewById(R.id.remove_button);
            holder.itemView = convertView;

            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        // Binding also replaces the row's click and long-click listeners, so a recycled row acts
        // on the user now at this position.
        holder.bindPosition(position);

        return convertView;
    }
}
