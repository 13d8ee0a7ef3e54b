package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) image message body: a FileMessageBody whose
 * file is a picture.
 */
public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public ImageMessageBody(String fileName, String remoteUrl) {
        super(fileName, remoteUrl);
    }

    ImageMessageBody(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageMessageBody> CREATOR = new Parcelable.Creator<ImageMessageBody>() {
        @Override
        public ImageMessageBody createFromParcel(Parcel source) {
            return new ImageMessageBody(source);
        }

        @Override
        public ImageMessageBody[] newArray(int size) {
            return new ImageMessageBody[size];
        }
    };
}
