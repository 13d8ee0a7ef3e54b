package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) file message body: a file kept at a local path
 * on this device and, once sent, at a remote URL in the chat storage (see EMChatConfig). The
 * secret, when set, is sent as the "share-secret" header when the file is downloaded.
 */
public class FileMessageBody extends MessageBody {

    String fileName;
    String localUrl;
    String remoteUrl;
    String secret;

    /**
     * A body for sending the given local file.
     */
    public FileMessageBody(File file) {
        this.fileName = file.getName();
        this.localUrl = file.getAbsolutePath();
    }

    /**
     * A body for a received file, known only by its name and remote URL until it is fetched.
     */
    public FileMessageBody(String fileName, String remoteUrl) {
        this.fileName = fileName;
        this.remoteUrl = remoteUrl;
    }

    FileMessageBody(Parcel in) {
        fileName = in.readString();
        localUrl = in.readString();
        remoteUrl = in.readString();
        secret = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(localUrl);
        dest.writeString(remoteUrl);
        dest.writeString(secret);
    }

    public static final Parcelable.Creator<FileMessageBody> CREATOR = new Parcelable.Creator<FileMessageBody>() {
        @Override
        public FileMessageBody createFromParcel(Parcel source) {
            return new FileMessageBody(source);
        }

        @Override
        public FileMessageBody[] newArray(int size) {
            return new FileMessageBody[size];
        }
    };

    @Override
    public String toString() {
        return "file:" + fileName + ",local:" + localUrl + ",remote:" + remoteUrl;
    }
}
