/*
 * Shows a popup dialog with an image loaded from a PopVO and a close button. Clicking the action
 * image calls the retry listener and dismisses the dialog; the close button only dismisses it.
 * After any click, the popup id is reported as read through ActivityService, with a
 * CommonRespCallback that holds this dialog.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.PopVO;
import com.obrirel.cangqu.protocol.service.ActivityService;

public class PopDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private PopVO popInfo;
    private RetryListener listener;

    public PopDialog(Context context, RetryListener listener, PopVO popInfo) {
        super(context, R.style.pop_Dialog);

        this.context = context;
        this.listener = listener;
        this.popInfo = popInfo;
    }

    private void markAsRead() {
        ActivityService service = ProtocolManager.getInstance().getService(ActivityService.class);
        service.setActivityHasRead(popInfo.getPopUpId(), new CommonRespCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_dialog_close:
                dismiss();
                break;
            case R.id.btn_dialog_action:
                listener.onRetry();
                dismiss();
                break;
            default:
                break;
        }

        // Runs after every click, including clicks on neither button, so the server is told the
        // popup was read whether the user acted on it or closed it.
        markAsRead();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_img, null);
        setContentView(view);

        ImageView closeBtn = (ImageView) view.findViewById(R.id.btn_dialog_close);
        SimpleDraweeView bottomBtn = (SimpleDraweeView) view.findViewById(R.id.btn_dialog_action);

        // The action button's image is loaded directly from the popup's image URL.
        bottomBtn.setImageURI(Uri.parse(popInfo.getPopUpImageUrl()));

        closeBtn.setOnClickListener(this);
        bottomBtn.setOnClickListener(this);
    }
}
