/*
 * Reports a MediaPlayer error to the BbKitVideoView's listener once, then clears that listener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerListener playerListener;

    public VideoErrorListener(VideoPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        VideoPlayerListener playerListener = this.playerListener;
        BbKitVideoView.VideoViewListener listener = playerListener.videoView.listener;
        if (listener != null) {
            listener.onError();
            playerListener.videoView.listener = null;
        }

        // Returning false means MediaPlayer treats the error as unhandled and then calls the
        // completion listener. That listener finds the view listener already cleared, so onFinish
        // does not follow onError.
        return false;
    }

}
