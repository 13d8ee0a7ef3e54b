package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obrirel.cangqu.R;

/**
 * A loading dialog that shows a message; it is not closed by touching
 * outside of it.
 */
public class LoadingDialog extends Dialog {

    private TextView   messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        // Touches outside do not close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        this.messageView = (TextView) findViewById(R.id.txt_message);
    }

    /**
     * Setting the message also shows the dialog, so no separate show() call is needed.
     */
    public void setMessage(String msg) {
        this.messageView.setText(msg);
        show();
    }

}
