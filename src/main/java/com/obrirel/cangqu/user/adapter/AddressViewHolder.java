/*
 * Caches the name, phone, address and default-icon views of one address row, together with the
 * adapter that owns it.
 */
package com.obrirel.cangqu.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder {

    final AddressAdapter owner;

    ImageView defaultIcon;
    TextView nameView;
    TextView phoneView;
    TextView addressView;

    AddressViewHolder(final AddressAdapter owner) {
        this.owner = owner;
    }
}
