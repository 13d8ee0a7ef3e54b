/*
 * Press-and-hold voice recording for the chat input. ACTION_DOWN checks the network, acquires the
 * activity's wake lock, stops any voice playback and starts the recorder. MOVE switches the hint
 * between move-up and release-to-cancel by whether the finger is above the view. UP either
 * discards the recording or stops and sends it, and any other action hides the overlay, releases
 * the lock and discards. wakeLock, voiceRecorder and recordLayout are shared across these events,
 * so DOWN must have started the recording first.
 */
package com.obrirel.cangqu.message;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.NetworkChecker;
import com.obrirel.cangqu.message.adapter.VoicePlayer;

class VoiceRecordTouchListener implements android.view.View.OnTouchListener {
    final ChatActivity activity;

    VoiceRecordTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!NetworkChecker.isNetworkAvailable()) {
                    String st = activity.getResources().getString(R.string.can_not_connect_chat_server_connection);
                    Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
                    // Without a connection nothing is recorded and the wake lock is never
                    // acquired.
                    return false;
                }
                try {
                    v.setPressed(true);
                    // The wake lock keeps the device awake while recording; the failure path, UP
                    // and other actions release it if held.
                    activity.wakeLock.acquire();
                    if (VoicePlayer.playing)
                        VoicePlayer.currentPlayer.stopPlayback();
                    activity.recordLayout.setVisibility(View.VISIBLE);
                    activity.recordHint.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordHint.setBackgroundColor(Color.TRANSPARENT);
                    // A failure at any step lands in the catch, which unpresses the view, releases
                    // the lock if held, discards the recording and hides the overlay.
                    activity.voiceRecorder.startRecording(null, activity.chatUserId,activity.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    v.setPressed(false);
                    if (activity.wakeLock.isHeld())
                        activity.wakeLock.release();
                    if (activity.voiceRecorder != null)
                        activity.voiceRecorder.discardRecording();
                    activity.recordLayout.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Returning true consumes DOWN so the MOVE and UP events of this gesture are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the view, so a negative value means the finger has slid
                // above its top edge; UP uses the same test to decide on cancelling.
                if (event.getY() < 0) {
                    activity.recordHint.setText(activity.getString(R.string.release_to_cancel));
                    activity.recordHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                } else {
                    activity.recordHint.setText(activity.getString(R.string.move_up_to_cancel));
                    activity.recordHint.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                activity.recordLayout.setVisibility(View.INVISIBLE);
                // isHeld is checked because releasing a WakeLock that is not held throws.
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                if (event.getY() < 0)
                    activity.voiceRecorder.discardRecording();
                else {

                    String overTimeStr = activity.getResources().getString(R.string.voice_audio_longer_10s);
                    String recTooShortStr = activity.getResources().getString(R.string.voice_has_too_short);
                    String noPermissionStr = activity.getResources().getString(R.string.no_audiorecord_permission);
                    try {
                        // stopRecoding returns the length. A positive value is sent as a voice
                        // message with the length as a string, -1011 shows the over-length toast,
                        // and any other value, such as 0, counts as too short.
                        int length = activity.voiceRecorder
                                .stopRecoding();
                        if (length > 0) {
                            activity.sendVoiceMessage(activity.voiceRecorder
                                            .getVoiceFilePath(), activity.voiceRecorder
                                            .getVoiceFileName(activity.chatUserId),
                                    Integer.toString(length), false);
                        } else if (length == -1011) {
                            Toast.makeText(activity.getApplicationContext(),
                                    overTimeStr, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity.getApplicationContext(),
                                    recTooShortStr, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // An exception while stopping is reported as a missing record-permission
                        // message.
                        Toast.makeText(activity, noPermissionStr,
                                Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            // Other actions, for example ACTION_CANCEL when a parent takes over the gesture, end
            // the recording without sending it.
            default:
                activity.recordLayout.setVisibility(View.INVISIBLE);
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                if (activity.voiceRecorder != null)
                    activity.voiceRecorder.discardRecording();
                return false;
        }
    }

}
