/*
 * Adapts the fragment's VideoView to the controller's player interface, fetching the view anew
 * through getVideoView on every call, so a view replaced or cleared between calls is handled.
 */
package unnamed;

import android.widget.VideoView;

import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbstudentshared.content.fragment.ContentMediaFragment;

/**
 * Lets the media controller drive the fragment's VideoView. Every call tolerates a missing player: queries then
 * report 0 or false, and commands do nothing.
 */
public final class VideoPlayerControl implements BbMediaController.MediaPlayerControl {
    public final ContentMediaFragment fragment;

    public VideoPlayerControl(ContentMediaFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        // Not cached in a field, because the fragment may hold no view, or a different one, by the
        // next call.
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public int getDuration() {
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        // With no player, duration and position both read 0, so the controller sees an empty clip.
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        // pos is in milliseconds, as VideoView expects; with no player the seek is dropped, not
        // kept for later.
        if (player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        return player != null && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        VideoView player = ContentMediaFragment.getVideoView(this.fragment);
        return player == null ? 0 : player.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        // Pause and both seeks are declared possible whatever the clip, as these three answers
        // never look at the view.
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
