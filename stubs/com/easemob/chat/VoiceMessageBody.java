package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) voice message body: a FileMessageBody whose
 * file is a recorded clip, with its length in seconds.
 */
public class VoiceMessageBody extends FileMessageBody {

    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public VoiceMessageBody(String fileName, String remoteUrl, int length) {
        super(fileName, remoteUrl);
        this.length = length;
    }

    VoiceMessageBody(Parcel in) {
        super(in);
        length = in.readInt();
    }

    /**
     * The clip's length in seconds.
     */
    public int getLength() {
        return length;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(length);
    }

    public static final Parcelable.Creator<VoiceMessageBody> CREATOR = new Parcelable.Creator<VoiceMessageBody>() {
        @Override
        public VoiceMessageBody createFromParcel(Parcel source) {
            return new VoiceMessageBody(source);
        }

        @Override
        public VoiceMessageBody[] newArray(int size) {
            return new VoiceMessageBody[size];
        }
    };
}
