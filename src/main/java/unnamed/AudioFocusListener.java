/*
 * Turns Android audio focus changes into playback calls on the media fragment. Every loss kind
 * pauses and a plain gain resumes. Other codes, such as the transient gain variants, change
 * nothing.
 */
package unnamed;

import android.media.AudioManager;

import com.melnofen.android.bbfileview.content.ContentMediaFragment;

/**
 * Audio focus of the media viewer: losing it pauses the playback, getting it back resumes what
 * was playing.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final ContentMediaFragment fragment;

    public AudioFocusListener(ContentMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // Ducking is not used: even a loss that would allow a lowered volume pauses playback.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                fragment.pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                fragment.resumePlayback();
                break;
            default:
                break;
        }
    }
}
