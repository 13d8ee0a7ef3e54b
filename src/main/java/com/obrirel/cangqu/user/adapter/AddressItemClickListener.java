/*
 * Handles a tap on one address row in one of two modes, chosen by the adapter's hideArrow flag.
 * When the flag is false, it opens the edit screen for that address. Otherwise it hands the
 * address back as the result of the choose-address screen and closes that screen. In each mode the
 * adapter's context is cast to a specific activity, so it must be that activity.
 */
package com.obrirel.cangqu.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.discovery.ChooseAddressActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;
import com.obrirel.cangqu.user.AddressEditActivity;
import com.obrirel.cangqu.user.UserAddressActivity;

class AddressItemClickListener implements View.OnClickListener {

    final AddressAdapter owner;
    final CqOrderAddressVO address;

    AddressItemClickListener(AddressAdapter owner, CqOrderAddressVO address) {
        this.owner = owner;
        this.address = address;
    }

    /**
     * 对点击item后的行为做处理：hideArrow为false时，跳转到编辑地址界面，用户可以编辑该地址下的所有内容；
     * 否则将该地址作为结果返回给选择地址界面，并关闭该界面
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        if (!owner.hideArrow) {
            Intent intent = new Intent(owner.context, AddressEditActivity.class);
            intent.putExtra("IsEditPage", true);
            intent.putExtra("CqAddressVO", address);
            ((UserAddressActivity) owner.context).startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent();
            // The address is returned under the key CQProduct, so whoever reads the result must
            // use that same key.
            intent.putExtra("CQProduct", address);
            ((ChooseAddressActivity) owner.context).setResult(Activity.RESULT_OK, intent);

            ((ChooseAddressActivity) owner.context).finish();
        }
    }
}
