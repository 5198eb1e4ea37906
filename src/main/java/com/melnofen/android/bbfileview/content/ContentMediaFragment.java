/*
 * Plays audio or video: in onCreate it decides from the FileModel's type whether it is audio, and
 * that choice drives the rest of the class. Audio plays through a MediaPlayer created in onCreate,
 * video through the layout's VideoView, and both share one BbMediaController and this fragment's
 * prepare, error and completion listeners. onRenderDocument starts asynchronous preparation, and
 * onPrepared reports success, then starts playback if playWhenPrepared is set. onPause saves
 * position and playing state into resumePosition and wasPlaying, and onResume restores them.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbfileview.data.DocumentType;

import java.util.HashMap;

import unnamed.AudioFocusListener;
import unnamed.FragmentMediaController;
import unnamed.FragmentVideoViewController;
import unnamed.TouchDispatchListener;

public class ContentMediaFragment extends ContentBaseDocumentFragment implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public static final String ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON = "arg_force_enable_pause_play_button";
    public static final String ARG_PLAY_WHEN_PREPARED = "arg_play_when_prepared";
    public static final String ARG_HIDE_HEADER_LAYOUT = "arg_hide_header_layout";
    /**
     * Exists only for audio; created in onCreate, released and nulled in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public BbMediaController mediaController;
    public RelativeLayout mediaContainer;
    /**
     * Only bound for video; stays null for audio.
     */
    public VideoView videoView;
    public AudioManager audioManager;
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this);

    /**
     * Set in onCreate, which runs before onCreateView and onViewCreated, so both can branch on it.
     */
    public boolean isAudio;
    public boolean prepared;
    /**
     * Written by pausePlayback and consumed then reset by resumePlayback.
     */
    public boolean wasPlaying;
    public boolean forceEnablePausePlay;
    /**
     * Position in milliseconds saved at pause; video clears it after seeking, audio keeps it.
     */
    public int resumePosition;

    //to start playback as soon as the media is prepared
    public boolean playWhenPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.file_view_content_video_layout, container, false);
        if(!isAudio){
            videoView = (VideoView) root.findViewById(R.id.content_document_video);
        }
        mediaContainer = (RelativeLayout) root.findViewById(R.id.content_document_media_container);
        return root;
    }

    @Override
    public void printDocument() {
        // Unsupported print format
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
                    
        audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        mediaController = new BbMediaController(getActivity());

        // Audio gets a control wrapper around the MediaPlayer, video one around the VideoView.
        BbMediaController.MediaPlayerControl impl = isAudio ? new FragmentMediaController(ContentMediaFragment.this) : new FragmentVideoViewController(ContentMediaFragment.this);
        mediaController.setMediaPlayer(impl);
        mediaController.setAnchorView(mediaContainer);
        if (forceEnablePausePlay) {
            mediaController.setForceEnablePausePlayBtn(true);
            mediaController.setEnabled(true);
        }

        if(!isAudio){
            videoView.setOnPreparedListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnTouchListener(new TouchDispatchListener(3, this));

            if (forceEnablePausePlay) {
                mediaController.show();
                mediaController.setAlwaysVisible(true);
            }
        } else {
            // Audio hides the video surface and shows an icon instead; mediaPlayer is non-null
            // here because onCreate built it.
            view.findViewById(R.id.content_document_video).setVisibility(View.GONE);

            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);

            ImageView audioIcon = (ImageView) view.findViewById(R.id.content_document_audio_icon);
            audioIcon.setVisibility(View.VISIBLE);

            // Audio has no video surface to tap, so the controls stay visible.
            mediaController.setAlwaysVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getBoolean(ARG_HIDE_HEADER_LAYOUT);
            forceEnablePausePlay = bundle.getBoolean(ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON);
            playWhenPrepared = bundle.getBoolean(ARG_PLAY_WHEN_PREPARED);
        }
        // Must follow super.onCreate, which loads mContentData from the arguments.
        isAudio = DocumentType.getDocumentType(mContentData) == DocumentType.AUDIO;

        if (isAudio) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void displayDocumentOutline() {

    }

    /**
     * Resets first so the same player can be prepared again after completion. Any failure is
     * routed to onError with what = 1, so the callback receives "what: 1".
     */
    public final void prepareMediaPlayer() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mDocumentLocalPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(null, 1, 0);
        }
    }

    public final void pausePlayback() {
        if (isAudio) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                resumePosition = mediaPlayer.getCurrentPosition();
                // Always true inside this branch, since isPlaying() was just checked.
                wasPlaying = mediaPlayer.isPlaying();
                mediaPlayer.pause();
            }
        } else {
            if (videoView != null && videoView.isPlaying()) {
                wasPlaying = true;
                resumePosition = videoView.getCurrentPosition();
                videoView.pause();
            }
        }

        // The controller is shown again with argument 0 whenever there is a local file.
        if (mDocumentLocalPath != null && mediaController != null) {
            mediaController.show(0);
        }
    }

    public final void requestAudioFocus(){
        if (audioManager != null) {
            // Request audio focus for playback
            audioManager.requestAudioFocus(audioFocusListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public final void resumePlayback() {
        if (!isAudio) {
            // For video the seek happens even when nothing was playing; with nothing saved,
            // resumePosition is 0.
            videoView.seekTo(resumePosition);
            resumePosition = 0;
        }

        // Example: video paused at 42000 ms stores 42000 and wasPlaying = true. Here it seeks to
        // 42000, resets the position to 0, resumes and sets playWhenPrepared, so onPrepared
        // restarts playback.
        if (wasPlaying) {
            if (isAudio) {
                // Recreates the player if it was released, so an audio resume still has something
                // to play.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                mediaPlayer.seekTo(resumePosition);
                mediaPlayer.start();
                requestAudioFocus();
            } else {
                videoView.resume();
                playWhenPrepared = true;
            }

            wasPlaying = false;
            if (mDocumentLocalPath != null && mediaController != null) {
                mediaController.show(0);
            }
        }
    }

    /**
     * Video suspends and reloads its source through onRenderDocument, with auto-play off so it
     * waits for the user. Audio rewinds and prepares again so it can be replayed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isAudio) {
            videoView.suspend();
            onRenderDocument();
            playWhenPrepared = false;
        } else {
            mediaPlayer.seekTo(0);
            prepareMediaPlayer();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoadFailed("what: " + what);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
        // Focus is released on every pause and requested again when playback restarts.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Runs for both the VideoView and the audio MediaPlayer, since both use this listener.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoaded();
        }

        if (playWhenPrepared) {
            mediaController.setAlwaysVisible(false);
            mediaController.show();
            // Starts through the controller's wrapper, so the same code serves audio and video.
            mediaController.getMediaPlayer().start();
            mediaController.updatePausePlay();

            playWhenPrepared = false;
            requestAudioFocus();
        }

        if(mediaController != null) {
            mediaController.show(0);
        }
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();
        // Skips loading once the activity is gone or finishing, to avoid touching a dead window.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        //for audio file type
        if(isAudio){
            prepareMediaPlayer();
        } else {
            //for video file type
            if (TextUtils.isEmpty(mDocumentLocalPath)) {
                new HashMap<>();
                videoView.setVideoURI(Uri.parse(mUrl));
            } else {
                videoView.setVideoPath(mDocumentLocalPath);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    /**
     * Only the audio player is owned here; the VideoView is torn down with the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isAudio && mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
