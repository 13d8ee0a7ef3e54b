/*
 * Hands the player's message to EMChatManager.asyncFetchMessage off the UI thread, then refreshes
 * the player's adapter on the UI thread so rows redraw.
 */
package com.obrirel.cangqu.message.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask<Void,Void,Void>{
    final VoicePlayer voicePlayer;

    FetchMessageTask(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    protected Void doInBackground(Void[] objects) {
        EMChatManager.getInstance().asyncFetchMessage(voicePlayer.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        voicePlayer.adapter.notifyDataSetChanged();
    }
}
