// Stand-in for FrameVideoView (com.mklimek.frameviedoview), which no registry here serves: only what the app calls.
package com.mklimek.frameviedoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A FrameLayout around a VideoView, with a plain coloured placeholder over it until the video is
 * ready to show. setup() gives the video (null for the placeholder alone) and the placeholder's
 * colour; the listener hears when the player is prepared or fails.
 */
public class FrameVideoView extends FrameLayout {
    private final VideoView videoView;
    private final View placeholder;
    private Uri videoUri;
    private FrameVideoViewListener listener;
    private MediaPlayer preparedPlayer;

    public FrameVideoView(Context context) {
        this(context, null);
    }

    public FrameVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        placeholder = new View(context);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            preparedPlayer = mp;
            placeholder.setVisibility(View.GONE);
            if (listener != null) {
                listener.mediaPlayerPrepared(mp);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            preparedPlayer = null;
            placeholder.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.mediaPlayerPrepareFailed(mp, "MediaPlayer error " + what + ", extra " + extra);
            }
            return true;
        });
    }

    /** Shows the placeholder in the given colour and, when a video is given, starts preparing it. */
    public void setup(Uri videoUri, int placeholderBackgroundColor) {
        this.videoUri = videoUri;
        preparedPlayer = null;
        placeholder.setBackgroundColor(placeholderBackgroundColor);
        placeholder.setVisibility(View.VISIBLE);
        if (videoUri != null) {
            videoView.setVideoURI(videoUri);
        } else {
            videoView.stopPlayback();
        }
    }

    /** Sets the listener; a player prepared before it was set is reported at once. */
    public void setFrameVideoViewListener(FrameVideoViewListener listener) {
        this.listener = listener;
        if (listener != null && preparedPlayer != null) {
            listener.mediaPlayerPrepared(preparedPlayer);
        }
    }

    /** Prepares the video again (the player is released on pause). */
    public void onResume() {
        if (videoUri != null) {
            preparedPlayer = null;
            placeholder.setVisibility(View.VISIBLE);
            videoView.setVideoURI(videoUri);
        }
    }

    /** Stops and releases the player and covers the video with the placeholder. */
    public void onPause() {
        preparedPlayer = null;
        videoView.stopPlayback();
        placeholder.setVisibility(View.VISIBLE);
    }
}
