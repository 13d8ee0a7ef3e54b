/*
 * Handles taps in the emoji grid. A normal cell appends the matching smiley text to the chat
 * input, while the delete cell removes one emoji token or one character before the cursor. Cell
 * names are resolved at runtime as public static String fields of SmileUtils, and any exception,
 * such as an unknown name, is swallowed so the tap does nothing.
 */
package com.obrirel.cangqu.message;

import android.text.TextUtils;

import com.obrirel.cangqu.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChatActivity activity;
    final com.obrirel.cangqu.message.adapter.ExpressionAdapter adapter;

    ExpressionItemClickListener(ChatActivity activity, com.obrirel.cangqu.message.adapter.ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

//点击输入表情
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        String filename = adapter.getItem(position);
        try {
            // 0 is View.VISIBLE, so taps are ignored while the keyboard-mode button is shown.
            if (activity.keyboardModeButton.getVisibility() != 0) {
                if (filename != "delete_expression") { // 不是删除键，显示表情
                                                       //这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class.forName("com.obrirel.cangqu.utils.SmileUtils");
                    // getField finds only public fields, and get(null) requires the field to be
                    // static.
                    Field field = clz.getField(filename);
                    activity.inputEdit.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(activity.inputEdit.getText())) {
                        int selectionStart = activity.inputEdit.getSelectionStart();// 获取光标的位置
                        if (selectionStart > 0) {
                            String body = activity.inputEdit.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            // A token starts at the last "[" before the cursor. For example, for
                            // "ab[x]" with the cursor at 5 the candidate is "[x]"; it is deleted
                            // whole when SmileUtils.containsKey accepts it, otherwise only "]"
                            // goes.
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString())) {
                                    activity.inputEdit.getEditableText().delete(i, selectionStart);
                                } else {
                                    activity.inputEdit.getEditableText().delete(selectionStart - 1,selectionStart);
                                }
                            } else {
                                activity.inputEdit.getEditableText().delete(selectionStart - 1,selectionStart);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }
}
