/*
 * Binds one blacklisted user to a row: nickname, avatar and signature, with the remove button
 * hidden. Tapping the avatar opens the profile through AvatarClickListener. A long press shows
 * options, and the one option, once OptionDialogListener receives it, leads to
 * owner.showRemoveDialog. The holder reads users and context directly from its BlacklistAdapter.
 */
package com.obrirel.cangqu.user.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class UserViewHolder {

    final BlacklistAdapter owner;

    View itemView;
    TextView nicknameView;
    SimpleDraweeView avatarView;
    TextView infoView;
    TextView signatureView;
    Button removeButton;

    UserViewHolder(final BlacklistAdapter owner) {
        this.owner = owner;
    }

    /**
     * 将某个位置的用户信息绑定到holder上
     *
     * @param position index
     */
    public void bindPosition(int position) {

        // position must be a valid index into the adapter's current users list.
        final User user = owner.users.get(position);
        nicknameView.setText(user.getNickName());

        String portraitUrl = user.getPortraitUrl();
        // An empty or null URL shows the default avatar drawable; otherwise a fixed suffix is
        // appended before loading.
        if (!TextUtils.isEmpty(portraitUrl)) {
            portraitUrl += "@1o_200w_90Q_1x.jpg";
            avatarView.setImageURI(Uri.parse(portraitUrl));
        } else {
            avatarView.setImageResource(R.drawable.ic_default_avatar);
        }

        String signature = user.getSignature();
        // The view is shown with the signature, or cleared and hidden when the signature is empty.
        if (!TextUtils.isEmpty(signature)) {
            signatureView.setVisibility(View.VISIBLE);
            signatureView.setText(signature);
        } else {
            signatureView.setText("");
            signatureView.setVisibility(View.GONE);
        }
        // The remove button is hidden for every row, so removal happens only through the
        // long-press menu.
        removeButton.setVisibility(View.GONE);
        // Both listeners are replaced on each bind, so a recycled row acts on the user it now
        // shows.
        avatarView.setOnClickListener(new AvatarClickListener(this, user));
        itemView.setOnLongClickListener(new UserLongClickListener(this, user));
    }

    /**
     * 长按item，弹出选项菜单
     *
     * @param user 用户信息
     */
    public void showOptions(final User user) {

        // The menu has a single remove-from-blacklist entry, and the selection is reported to
        // OptionDialogListener.
        String[] options = new String[]{owner.context.getString(R.string.user_option_remove_blacklist)};
        RegionPickerDialogs.showListDialog(owner.context, options, new OptionDialogListener(this, user));
    }
}
