/*
 * Adapts the content media fragment's VideoView to the BbMediaController control interface. Each
 * call reads fragment.videoView at that moment instead of caching it, so clearing or replacing the
 * view takes effect on the next call. With no view, queries return 0 or false and commands do
 * nothing.
 */
package unnamed;

import android.widget.VideoView;

import com.melnofen.android.bbfileview.content.ContentMediaFragment;
import com.melnofen.android.bbfileview.content.view.BbMediaController;

/**
 * The media controller's control of a video: like FragmentMediaController for audio, over the
 * fragment's VideoView.
 */
public final class FragmentVideoViewController implements BbMediaController.MediaPlayerControl {
    public final ContentMediaFragment fragment;


    public FragmentVideoViewController(ContentMediaFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean canPause() {
        // Pausing is always reported as allowed, even when there is no video view; pause() itself
        // then does nothing.
        return true;
    }

    @Override
    public final boolean canSeekBackward() {
        // Backward seeking is always reported as allowed. seekTo is skipped when no view exists.
        return true;
    }

    @Override
    public final boolean canSeekForward() {
        // Forward seeking is reported as allowed on the same terms as backward seeking.
        return true;
    }

    /**
     * Buffering progress is never reported. This method always returns 0.
     */
    @Override
    public final int getBufferPercentage() {
        return 0;
    }

    @Override
    public final int getCurrentPosition() {
        // Returns 0 while the fragment has no player.
        int position = 0;
        // The view is read into a local so that the null check and the call use the same
        // reference.
        VideoView mediaPlayer = this.fragment.videoView;
        if(mediaPlayer != null) {
            position = mediaPlayer.getCurrentPosition();
        }

        return position;
    }

    @Override
    public final int getDuration() {
        int duration = 0;
        VideoView mediaPlayer = this.fragment.videoView;
        if(mediaPlayer != null) {
            // With no view, the duration is reported as 0. When a view exists, its getDuration
            // value is returned unchanged.
            duration = mediaPlayer.getDuration();
        }

        return duration;
    }

    @Override
    public final boolean isPlaying() {
        boolean playing = false;
        VideoView mediaPlayer = this.fragment.videoView;
        // The method reports true only when a view exists and that view says it is playing.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            playing = true;
        }

        return playing;
    }

    @Override
    public final void pause() {
        VideoView mediaPlayer = this.fragment.videoView;
        if(mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void seekTo(int position) {
        VideoView mediaPlayer = this.fragment.videoView;
        if(mediaPlayer != null) {
            // The position is passed through unchanged in the VideoView's milliseconds. For
            // example, seekTo(30000) moves to the 30-second mark.
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public final void start() {
        VideoView mediaPlayer = this.fragment.videoView;
        if(mediaPlayer != null) {
            // Audio focus is requested only when a player exists, and only after start() returns
            // without throwing.
            mediaPlayer.start();
            this.fragment.requestAudioFocus();
        }
    }
}
