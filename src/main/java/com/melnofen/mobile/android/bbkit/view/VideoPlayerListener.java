/*
 * Connects the video view's prepare callbacks to a BbKitVideoView. On success it stores the
 * MediaPlayer in the view, sets looping, attaches the error and completion listeners that share
 * this object, and starts playback if the view is marked playing. On failure it logs and reports
 * an error.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.media.MediaPlayer;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.mklimek.frameviedoview.FrameVideoViewListener;

public final class VideoPlayerListener implements FrameVideoViewListener {
    public final BbKitVideoView videoView;

    public VideoPlayerListener(BbKitVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void mediaPlayerPrepared(MediaPlayer mp) {
        BbKitVideoView videoView = this.videoView;
        // The view keeps this player, and later code reaches the player through that field.
        videoView.mediaPlayer = mp;
        videoView.mediaPlayer.setLooping(videoView.videoLoops());
        videoView.mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
        // Both listeners go through this object to reach videoView, so they act on the same view.
        videoView.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        // Playback starts only when the view's playing flag is set and the player is not already
        // playing, so a repeated prepare does not restart it.
        if (videoView.playing && !videoView.mediaPlayer.isPlaying()) {
            videoView.mediaPlayer.start();
        }
    }

    /**
     * A prepare failure goes to onError once, and the listener is cleared just as in the error and
     * completion listeners.
     */
    @Override
    public final void mediaPlayerPrepareFailed(MediaPlayer player, String errorMsg) {
        Logr.error(BbKitVideoView.class.getCanonicalName() + "Media Player Prepare Failed " + errorMsg);
        BbKitVideoView videoView = this.videoView;
        BbKitVideoView.VideoViewListener listener = videoView.listener;
        if (listener != null) {
            listener.onError();
            videoView.listener = null;
        }
    }
}
