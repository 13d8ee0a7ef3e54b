package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) voice recorder: records AMR voice clips with
 * the platform's MediaRecorder into the chat's voice folder (PathUtil), and reports the sound level
 * (0 to 13) to the given handler as msg.what every 100 ms while recording.
 */
public class VoiceRecorder {

    /** stopRecoding's answer when the clip ran past the longest allowed time. */
    static final int TOO_LONG = -1011;
    private static final int MAX_SECONDS = 60;

    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts a new clip for the user; returns its file path, or null when the recorder failed.
     */
    public String startRecording(String appKey, String username, Context context) {
        discardRecording();
        PathUtil.getInstance().initDirs(context);
        file = new File(PathUtil.getInstance().getVoicePath(), getVoiceFileName(username));
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return null;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        handler.postDelayed(levelTask, 100);
        return file.getAbsolutePath();
    }

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recording && recorder != null) {
                try {
                    handler.sendEmptyMessage(Math.min(13, recorder.getMaxAmplitude() * 13 / 32767));
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
                }
                handler.postDelayed(this, 100);
            }
        }
    };

    /** Stops and deletes the clip being recorded. */
    public void discardRecording() {
        release();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Stops the clip; returns its length in seconds, 0 or less when nothing was recorded, or
     * TOO_LONG when it ran past MAX_SECONDS.
     */
    public int stopRecoding() {
        if (!recording) {
            return 0;
        }
        release();
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (seconds > MAX_SECONDS) {
            return TOO_LONG;
        }
        if (file == null || !file.exists() || seconds <= 0) {
            return 0;
        }
        return seconds;
    }

    private void release() {
        recording = false;
        handler.removeCallbacks(levelTask);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String username) {
        return username + System.currentTimeMillis() + ".amr";
    }
}
