/*
 * Context menu for a chat message. The layout is picked by comparing the "type" extra with
 * EMMessage.Type ordinals, and any other value leaves no layout set. The copy, delete and open
 * actions each finish with result codes 1, 2 and 4 and hand back the "position" extra, which is -1
 * if it was missing. A touch event reaching the activity finishes it without a result.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

public class ContextMenu extends CangquBaseActivity {

	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMessage.Type.TXT.ordinal();
		int type = getIntent().getIntExtra("type", -1);
		if (type == EMMessage.Type.TXT.ordinal()) {
			setContentView(R.layout.em_context_menu_for_text);
		} else if (type == EMMessage.Type.IMAGE.ordinal()) {
			setContentView(R.layout.em_context_menu_for_image);
		} else if (type == EMMessage.Type.VOICE.ordinal()) {
			setContentView(R.layout.em_context_menu_for_voice);
		}
		position = getIntent().getIntExtra("position", -1);
	}

	/**
	 * 复制文本消息
	 * 
	 * @param view
	 */
	public void copy(View view) {
		setResult(1, new Intent().putExtra("position", position));
		finish();
	}

	/**
	 * 删除当前消息
	 * 
	 * @param view
	 */
	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));
		finish();
	}

	/**
	 * 查看图片
	 * 
	 * @param view
	 */
	public void open(View view) {
		setResult(4, new Intent().putExtra("position", position));
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// No setResult here, so the caller gets the default cancelled result.
		finish();
		return true;
	}
}
