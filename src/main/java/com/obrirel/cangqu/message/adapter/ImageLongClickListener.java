/*
 * Handles a long press on an image message row. It starts the ContextMenu activity for a result
 * with request code 3, passing the row position and the IMAGE type's ordinal, and it returns true
 * to consume the press.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.obrirel.cangqu.message.ContextMenu;

class ImageLongClickListener implements View.OnLongClickListener {
	final MessageAdapter host;
	final int position;

	ImageLongClickListener(MessageAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		host.activity.startActivityForResult(new Intent(host.activity,
				ContextMenu.class).putExtra("position", position).putExtra(
				"type", EMMessage.Type.IMAGE.ordinal()),
				3);
		return true;
	}
}
