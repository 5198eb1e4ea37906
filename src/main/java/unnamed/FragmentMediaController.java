/*
 * Adapter that lets a BbMediaController drive the MediaPlayer held by a ContentMediaFragment.
 * Every call reads fragment.mediaPlayer afresh, so a player set or cleared later is seen; while it
 * is null, queries return 0 or false and commands do nothing.
 */
package unnamed;

import android.media.MediaPlayer;

import com.melnofen.android.bbfileview.content.ContentMediaFragment;
import com.melnofen.android.bbfileview.content.view.BbMediaController;

public final class FragmentMediaController implements BbMediaController.MediaPlayerControl {
    public final ContentMediaFragment fragment;


    public FragmentMediaController(ContentMediaFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Pausing and seeking either way are always reported as allowed, whatever the player's state.
     */
    @Override
    public final boolean canPause() {
        return true;
    }

    @Override
    public final boolean canSeekBackward() {
        return true;
    }

    @Override
    public final boolean canSeekForward() {
        return true;
    }

    /**
     * Buffering progress is not tracked; 0 is always reported.
     */
    @Override
    public final int getBufferPercentage() {
        return 0;
    }

    @Override
    public final int getCurrentPosition() {
        int position = 0;
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if(mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
        }

        return position;
    }

    @Override
    public final int getDuration() {
        int duration = 0;
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if(mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
        }

        return duration;
    }

    @Override
    public final boolean isPlaying() {
        boolean playing = false;
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            playing = true;
        }

        return playing;
    }

    @Override
    public final void pause() {
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if(mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void seekTo(int position) {
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if(mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public final void start() {
        MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
        if(mediaPlayer != null) {
            // Audio focus is requested only after the player starts, and never when there is no
            // player.
            mediaPlayer.start();
            this.fragment.requestAudioFocus();
        }
    }
}
