/*
 * Handles a tap on a message row's resend control. It opens the AlertDialog activity for a result,
 * passing a confirm-resend message, a title, a cancel flag and the row position. The request code
 * depends on the message type, so onActivityResult in the adapter's activity receives a code that
 * tells which kind of message to resend. A message whose type is not text, voice, image, location,
 * file or video starts no dialog.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.AlertDialog;

class MessageClickListener implements View.OnClickListener{
    // 给resend事件的监听 
	final MessageAdapter host;
	final int position;
	final EMMessage message;
    
    
    MessageClickListener(MessageAdapter host, int position, EMMessage message){
    	this.host = host;
    	this.position = position;
    	this.message = message;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.activity, AlertDialog.class);
        intent.putExtra("msg", host.activity.getString(R.string.confirm_resend));
        intent.putExtra("title", host.activity.getString(R.string.resend));
        intent.putExtra("cancel", true);
        intent.putExtra("position", position);
        if (message.getType() == Type.TXT)
            host.activity.startActivityForResult(intent, 5);
        else if (message.getType() == Type.VOICE)
        	host.activity.startActivityForResult(intent, 6);
        else if (message.getType() == Type.IMAGE)
        	host.activity.startActivityForResult(intent, 7);
        else if (message.getType() == Type.LOCATION){
        	host.activity.startActivityForResult(intent, 8);
        }
        else if (message.getType() == Type.FILE){
        	host.activity.startActivityForResult(intent, 10);
        }else if(message.getType() == Type.VIDEO){
        	host.activity.startActivityForResult(intent, 14);
        }
    }
}
