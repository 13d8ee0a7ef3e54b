package com.easemob.cloud;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) file downloader. A remote path with a scheme
 * is used as it is; any other path is taken relative to the storage URL given to the constructor
 * (EMChatConfig.getStorageUrl(), a folder on this machine). file: URLs are copied and http(s)
 * URLs are fetched with the given headers. The call blocks, so run it on a worker thread.
 */
public class HttpFileManager {

    private final String storageUrl;

    /**
     * The context is not needed by the stand-in.
     */
    public HttpFileManager(Context context, String storageUrl) {
        this.storageUrl = storageUrl;
    }

    /**
     * Writes the file at remotePath to localPath, reporting progress, then onSuccess(localPath).
     * Any failure removes the partial file and calls onError.
     */
    public void downloadFile(String remotePath, String localPath, Map<String, String> headers,
                             CloudOperationCallback callback) {
        File target = new File(localPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = resolve(remotePath);
            URLConnection connection = url.openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            long total = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                done += n;
                if (total > 0 && callback != null) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callback.onProgress(percent);
                    }
                }
            }
            output.close();
            output = null;
            if (callback != null) {
                if (lastPercent != 100) {
                    callback.onProgress(100);
                }
                callback.onSuccess(localPath);
            }
        } catch (Exception e) {
            closeQuietly(output);
            output = null;
            target.delete();
            if (callback != null) {
                callback.onError(String.valueOf(e.getMessage()));
            }
        } finally {
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    private URL resolve(String remotePath) throws Exception {
        if (remotePath == null || remotePath.length() == 0) {
            throw new IOException("no remote path");
        }
        URI uri = URI.create(remotePath.replace(" ", "%20"));
        if (uri.getScheme() != null) {
            return uri.toURL();
        }
        File plain = new File(remotePath);
        if (plain.isAbsolute() && plain.exists()) {
            return plain.toURI().toURL();
        }
        String base = storageUrl == null ? "" : storageUrl;
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        String relative = remotePath.startsWith("/") ? remotePath.substring(1) : remotePath;
        return URI.create(base).resolve(relative.replace(" ", "%20")).toURL();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
