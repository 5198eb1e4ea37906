/*
 * Fits the fragment's audio MediaPlayer to BbMediaController's control interface. Each call reads
 * the player again from the fragment rather than keeping it, so the control follows whichever
 * player the fragment holds at that moment.
 */
package unnamed;

import android.media.MediaPlayer;

import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbstudentshared.content.fragment.ContentMediaFragment;

/**
 * Lets the media controller drive the fragment's audio MediaPlayer. Every call tolerates a missing player: queries then
 * report 0 or false, and commands do nothing.
 */
public final class AudioPlayerControl implements BbMediaController.MediaPlayerControl {
    public final ContentMediaFragment fragment;

    /**
     * The second argument is not stored or used.
     */
    public AudioPlayerControl(ContentMediaFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        MediaPlayer player = ContentMediaFragment.getAudioPlayer(this.fragment);
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        MediaPlayer player = ContentMediaFragment.getAudioPlayer(this.fragment);
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public int getDuration() {
        MediaPlayer player = ContentMediaFragment.getAudioPlayer(this.fragment);
        // With no player, the controller sees a duration and position of 0. A progress bar then
        // shows 0 of 0 rather than failing.
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        MediaPlayer player = ContentMediaFragment.getAudioPlayer(this.fragment);
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        MediaPlayer player = ContentMediaFragment.getAudioPlayer(this.fragment);
        if (player != null) {
            // pos is in milliseconds, the unit MediaPlayer.seekTo takes.
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer player = ContentMediaFragment.getAudioPlayer(this.fragment);
        // The short-circuit keeps isPlaying from being called on a null player, which then counts
        // as not playing.
        return player != null && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // A local audio file is read as a whole: there is no buffering to report.
        return 0;
    }

    @Override
    public boolean canPause() {
        // Pausing and both seek directions are offered even with no player, because the commands
        // then do nothing.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }
}
