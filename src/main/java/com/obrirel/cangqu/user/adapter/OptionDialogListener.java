/*
 * Receives the choice from a blacklist row's option dialog and, for the handled option, starts
 * removal of that row's user through the adapter.
 */
package com.obrirel.cangqu.user.adapter;

import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.widget.ModeSelectionListener;

class OptionDialogListener implements ModeSelectionListener {

    final UserViewHolder holder;
    final User user;

    OptionDialogListener(final UserViewHolder holder, final User user) {
        this.holder = holder;
        this.user = user;
    }

    /**
     * 处理选项菜单的选择结果，选中序号为1的选项时处理黑名单
     *
     * @param mode 被选中的选项序号
     */
    @Override
    public void onModeSelected(int mode) {
        // Only mode 1 opens the removal progress dialog; any other value does nothing.
        switch (mode) {
            case 1:
                holder.owner.showRemoveDialog(user);
                break;
            default:
                break;
        }
    }
}
