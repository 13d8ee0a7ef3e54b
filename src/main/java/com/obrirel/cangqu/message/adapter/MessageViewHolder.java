package com.obrirel.cangqu.message.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Timer;

/**
 * Caches a message row's views. The fields are package-private so the listeners and runnables here
 * can reach them.
 */
public class MessageViewHolder {
    ImageView icon;
    TextView dateText;
    TextView nameText;
    TextView contentText;
    ProgressBar progressBar;
    TextView progressText;
    ImageView failIcon;
    SimpleDraweeView picture;
    ImageView imageView;
    /** The timer that writes a sending picture's percentage into this row, if any. */
    Timer progressTimer;
}
