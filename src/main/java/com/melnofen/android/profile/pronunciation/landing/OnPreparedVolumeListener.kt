package com.melnofen.android.profile.pronunciation.landing

import android.media.MediaPlayer

/**
 * Sets the player volume once the media player is prepared.
 */
class OnPreparedVolumeListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        // Both channels get the same value, applied only after preparation completes.
        mp.setVolume(100f, 100f)
    }
}
