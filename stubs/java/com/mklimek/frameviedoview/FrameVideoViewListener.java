// Stand-in for FrameVideoView (com.mklimek.frameviedoview), which no registry here serves: only what the app calls.
package com.mklimek.frameviedoview;

import android.media.MediaPlayer;

/** Told when the video's player is ready, or could not be made ready. */
public interface FrameVideoViewListener {
    void mediaPlayerPrepared(MediaPlayer mediaPlayer);

    void mediaPlayerPrepareFailed(MediaPlayer mediaPlayer, String error);
}
