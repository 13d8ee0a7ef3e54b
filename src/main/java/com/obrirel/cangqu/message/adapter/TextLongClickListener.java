/*
 * Handles a long press on a text message row. It starts the ContextMenu activity for a result with
 * request code 3, carrying the row position and the TXT type's ordinal, and it returns true to
 * consume the press.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.obrirel.cangqu.message.ContextMenu;

class TextLongClickListener implements View.OnLongClickListener{
	final MessageAdapter host;
	final int position;
	
	TextLongClickListener(MessageAdapter host, int position){
		this.host = host;
		this.position = position;
	}
	
	@Override
    public boolean onLongClick(View v) {
        host.activity.startActivityForResult(new Intent(host.activity, ContextMenu.class).putExtra("position", position).putExtra(
                "type", EMMessage.Type.TXT.ordinal()), 3);
        return true;
    }

}
