/*
 * Handles a long press on a voice message row. It starts the ContextMenu activity for a result
 * with request code 3, passing the row position and the VOICE type's ordinal, and it returns true
 * to consume the press.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.obrirel.cangqu.message.ContextMenu;

class VoiceLongClickListener implements View.OnLongClickListener{
	final MessageAdapter host;
	final int position;
	
	VoiceLongClickListener(MessageAdapter host, int position){
		this.host = host;
		this.position = position;
	}
	
	@Override
    public boolean onLongClick(View v) {
		host.activity.startActivityForResult(new Intent(host.activity, ContextMenu.class).putExtra("position", position).putExtra(
                        "type", EMMessage.Type.VOICE.ordinal()), 3);
        return true;
    }

}
