/*
 * Reports the end of playback in a BbKitVideoView to its VideoViewListener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerListener playerListener;

    public VideoCompletionListener(VideoPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VideoPlayerListener playerListener = this.playerListener;
        BbKitVideoView.VideoViewListener listener = playerListener.videoView.listener;
        // The view's listener is cleared after onFinish, so it gets at most one end-or-error
        // report until a new listener is set.
        if (listener != null) {
            listener.onFinish();
            playerListener.videoView.listener = null;
        }
    }
}
