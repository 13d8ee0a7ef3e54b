/*
 * When playback ends, releases the MediaPlayer and clears it before calling stopPlayback, so
 * stopPlayback skips stopping an already released player.
 */
package com.obrirel.cangqu.message.adapter;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{
    final VoicePlayer owner;

    PlaybackCompletionListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.mediaPlayer.release();
        owner.mediaPlayer = null;
        owner.stopPlayback();
    }
}
