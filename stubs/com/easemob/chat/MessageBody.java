package com.easemob.chat;

import android.os.Parcelable;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) message body base: the content an EMMessage
 * carries. Bodies are Parcelable so that screens can pass them in intents.
 */
public abstract class MessageBody implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
