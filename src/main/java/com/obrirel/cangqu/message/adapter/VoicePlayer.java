/*
 * Plays one chat voice message when its view is clicked, animating the icon and routing sound
 * through the earpiece by using the voice-call stream. The static playing and currentPlayer fields
 * track the single active player across all instances, and ChatActivity.playMsgId holds the id of
 * the message being played. onClick uses these to stop the same message as a toggle, or to stop
 * another message before starting this one. stopPlayback is reached by a click or by
 * PlaybackCompletionListener; it resets the icon, releases the player and refreshes the adapter.
 */
package com.obrirel.cangqu.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.ChatActivity;

import java.io.File;

public class VoicePlayer implements View.OnClickListener {
  private AnimationDrawable animation = null;
  private EMMessage.ChatType chatType;
  /**
   * Static so that a click on any message can stop whichever player is currently active.
   */
  public static VoicePlayer currentPlayer = null;
  Activity activity;
  MediaPlayer mediaPlayer = null;
  EMMessage message;
  public static boolean playing = false;
  BaseAdapter adapter;
  ImageView unreadIndicator;
  ImageView voiceIcon;
  VoiceMessageBody voiceBody;

  /**
   * The activity must be a ChatActivity, since play, stopPlayback and onClick cast it to read or
   * set playMsgId.
   */
  public VoicePlayer(EMMessage message, ImageView iconView, ImageView unreadView, BaseAdapter adapter,
      Activity context, String str) {
    this.message = message;
    this.voiceBody = (VoiceMessageBody) message.getBody();
    this.unreadIndicator = unreadView;
    this.adapter = adapter;
    this.voiceIcon = iconView;
    this.activity = context;
    this.chatType = message.getChatType();
  }

  private void startAnimation() {
    if (message.direct == EMMessage.Direct.RECEIVE) {
      voiceIcon.setImageResource(R.anim.voice_from_icon);
    } else {
      voiceIcon.setImageResource(R.anim.voice_to_icon);
    }
    animation = (AnimationDrawable) voiceIcon.getDrawable();
    animation.start();
  }

  /**
   * Needs startAnimation to have run first, because animation is stopped without a null check.
   */
  public void stopPlayback() {
    animation.stop();
    if (message.direct == EMMessage.Direct.RECEIVE) {
      voiceIcon.setImageResource(R.drawable.ct_chatfrom_voice_playing);
    } else {
      voiceIcon.setImageResource(R.drawable.ct_chatto_voice_playing);
    }
    // After a natural end, PlaybackCompletionListener has already released and cleared
    // mediaPlayer, so this stop and release are skipped.
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    playing = false;
    ((ChatActivity) activity).playMsgId = null;
    adapter.notifyDataSetChanged();
  }

  public void play(String voicePath) {
    File audio = new File(voicePath);
    // Nothing happens when the file is missing; no flag or playMsgId is touched.
    if (audio.exists()) {
      ((ChatActivity) activity).playMsgId = message.getMsgId();
      final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
      mediaPlayer = new MediaPlayer();
      audioManager.setSpeakerphoneOn(false);
      audioManager.setMode(AudioManager.MODE_IN_CALL);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
      try {
        mediaPlayer.setDataSource(voicePath);
        mediaPlayer.prepare();
        // The completion listener, the playing flag and currentPlayer are set before start so that
        // completion and later clicks find this player.
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        playing = true;
        VoicePlayer.currentPlayer = this;
        mediaPlayer.start();
        startAnimation();
        // 如果是接收的消息
        if (message.direct == EMMessage.Direct.RECEIVE) {
          try {
            // The read receipt is sent at most once, and never for group chats, which are only
            // flagged as acked. If the send throws, the flag is reset so a later play tries again.
            if (!message.isAcked) {
              message.isAcked = true;
              if (chatType != EMMessage.ChatType.GroupChat) {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
              }
            }
          } catch (Exception e) {
            message.isAcked = false;
          }
          // The message is marked as listened only while its unread indicator is still showing.
          if (!message.isListened() && unreadIndicator != null && unreadIndicator.getVisibility() == View.VISIBLE) {
            // 隐藏自己未播放这条语音消息的标志
            unreadIndicator.setVisibility(View.INVISIBLE);
            EMChatManager.getInstance().setMessageListened(message);
          }
        }

      } catch (Exception e) {
        // The player is released only when this instance never became the active, playing one.
        if (!playing || VoicePlayer.currentPlayer != this) {
          mediaPlayer.release();
          mediaPlayer = null;
        }
      }
    }
  }

  @Override
  public void onClick(View view) {
    String stopStr = activity.getResources().getString(R.string.Is_download_voice_click_later);
    // A click on the message already playing only stops it; a click on another message stops that
    // one and then plays this one.
    if (VoicePlayer.playing) {
      if (((ChatActivity) activity).playMsgId != null
          && ((ChatActivity) activity).playMsgId.equals(message.getMsgId())) {
        // 当前语音正在播放
        VoicePlayer.currentPlayer.stopPlayback();
        return;
      }
      VoicePlayer.currentPlayer.stopPlayback();
    }
    // Sent messages play from their local file. Received ones play only with SUCCESS status, show
    // a toast while INPROGRESS, and show a toast and start a fetch on FAIL.
    if (message.direct == EMMessage.Direct.SEND) {
      play(voiceBody.getLocalUrl());
    } else {
      if (message.status == EMMessage.Status.SUCCESS) {
        File file = new File(voiceBody.getLocalUrl());
        if (file.exists() && file.isFile())
          play(voiceBody.getLocalUrl());
        else
          System.err.println("file not exist");

      } else if (message.status == EMMessage.Status.INPROGRESS) {
        new String();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, stopStr, 0).show();
      } else if (message.status == EMMessage.Status.FAIL) {

        Toast.makeText(activity, stopStr, 0).show();

        new FetchMessageTask(this).execute();
      }

    }
  }
}
