/*
 * Plays an audio or video file inside the fragment, using BbMediaController as the on-screen
 * control. onCreate decides audio or video from the file model's type. Audio uses a separate
 * MediaPlayer and a static icon; video uses the layout's VideoView. The controller drives either
 * player through one of two inner MediaPlayerControl adapters. renderDocument leads to
 * onRenderDocument, which prepares from the local path, or, for video without a local path, from
 * mUrl. onPrepared and onError report to the loader callback. onPause and onResume save and
 * restore position and playing state, and onDestroy releases the audio player.
 */
package com.melnofen.android.plannerpeoplevideo.bbfileview.content;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.melnofen.android.plannerpeoplevideo.R;
import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.DocumentType;
import com.melnofen.android.plannerpeoplevideo.bbfileview.util.DocumentUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ContentMediaFragment extends ContentBaseDocumentFragment implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * Boolean argument keys read in onCreate; a missing key reads as false.
     */
    public static final String ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON = "arg_force_enable_pause_play_button";
    public static final String ARG_PLAY_WHEN_PREPARED = "arg_play_when_prepared";

    public static final String ARG_HIDE_HEADER_LAYOUT = "arg_hide_header_layout";
    private boolean hideHeader;
    private boolean forcePausePlay;
    private boolean playWhenPrepared;

    private VideoView videoView;
    private RelativeLayout mediaContainer;

    private BbMediaController mediaController;

    /**
     * Position in milliseconds captured in onPause. For video it is applied and cleared on every
     * onResume.
     */
    private int savedPosition;
    /**
     * True when playback was running at onPause; onResume restarts playback and clears it.
     */
    private boolean wasPlaying;

    /**
     * Set by onPrepared; touches on the video before that do not show the controller.
     */
    private boolean prepared;

    /**
     * Fixed in onCreate. It decides which player, control adapter and lifecycle branch each method
     * uses.
     */
    private boolean isAudio;

    /**
     * Created only for audio; it stays null for video and becomes null after onDestroy.
     */
    private MediaPlayer audioPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();

        if (bundle != null) {
            hideHeader = bundle.getBoolean(ARG_HIDE_HEADER_LAYOUT);
            forcePausePlay = bundle.getBoolean(ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON);
            playWhenPrepared = bundle.getBoolean(ARG_PLAY_WHEN_PREPARED);
        }

        // Depends on super.onCreate having filled mContentData.
        isAudio = DocumentType.getDocumentType(mContentData) == DocumentType.AUDIO;

        if (isAudio) {
            audioPlayer = new MediaPlayer();
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bbplanner_people_video_content_video_layout, container, false);
        // For audio videoView stays null, so every use of videoView sits behind an !isAudio check.
        if (!isAudio)
            videoView = (VideoView) root.findViewById(R.id.content_document_video);
        mediaContainer = (RelativeLayout) root.findViewById(R.id.content_document_media_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mediaController = new BbMediaController(getActivity());
        // Both adapters read the outer fields on each call, so they follow audioPlayer becoming
        // null.
        mediaController.setMediaPlayer(isAudio ? new AudioPlayerControl() : new VideoViewControl());
        mediaController.setAnchorView(mediaContainer);

        // When this argument is set, the controller is enabled with its pause/play button forced
        // on from the start.
        if (forcePausePlay) {
            mediaController.setForceEnablePausePlayBtn(true);
            mediaController.setEnabled(true);
        }

        if (!isAudio) {
            videoView.setOnPreparedListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);

            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (prepared)
                                mediaController.show();
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the touch for the VideoView to handle as well.
                    return false;
                }
            });

            // The forced controller is pinned visible; onPrepared unpins it if playWhenPrepared is
            // set.
            if (forcePausePlay) {
                mediaController.show();
                mediaController.setAlwaysVisible(true);
            }
        } else {
            // Audio has no video surface to tap, so the surface is hidden, the icon is shown and
            // the controller is pinned visible.
            view.findViewById(R.id.content_document_video).setVisibility(View.GONE);
            audioPlayer.setOnPreparedListener(this);
            audioPlayer.setOnErrorListener(this);
            audioPlayer.setOnCompletionListener(this);


            ImageView audioIcon = (ImageView) view.findViewById(R.id.content_document_audio_icon);
            audioIcon.setVisibility(View.VISIBLE);

            mediaController.setAlwaysVisible(true);
        }

        // Only the open button is enabled; print does nothing in this class.
        initDocumentHeader(true, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isAudio) {
            // Runs on every resume. For example, a pause at 42000 ms seeks to 42000, then resets
            // to 0; a first resume seeks to 0.
            videoView.seekTo(savedPosition);
            savedPosition = 0;
        }

        // The audio branch still has its saved position, because only the video branch cleared it.
        // Video sets playWhenPrepared so onPrepared restarts playback if the view prepares again.
        if (wasPlaying) {
            if (isAudio) {
                audioPlayer.seekTo(savedPosition);
                audioPlayer.start();
            } else {
                videoView.resume();
                playWhenPrepared = true;
            }

            wasPlaying = false;

            if (mDocumentLocalPath != null)
                showController();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isAudio) {
            // Audio records its position only while playing, so a paused track keeps the earlier
            // value. Video records its position in every case.
            if (audioPlayer.isPlaying()) {
                savedPosition = audioPlayer.getCurrentPosition();
                wasPlaying = audioPlayer.isPlaying();
                audioPlayer.pause();
            }
        } else {
            if (videoView.isPlaying()) {
                wasPlaying = true;
                videoView.pause();
            }
            savedPosition = videoView.getCurrentPosition();
        }

        if (mDocumentLocalPath != null)
            showController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // reset and release free the native player. Setting it to null turns every
        // AudioPlayerControl method into a no-op.
        if (isAudio && audioPlayer != null) {
            audioPlayer.reset();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    protected void displayDocumentOutline() {

    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();

        // Returns after the footer is shown if the fragment is detached or its activity is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (isAudio) {
            prepareAudio();
        } else {
            // A null or empty local path means streaming the video from mUrl.
            if (TextUtils.isEmpty(mDocumentLocalPath)) {
                loadVideoWithCookie();
            } else {
                videoView.setVideoPath(mDocumentLocalPath);
            }
        }
    }

    /**
     * The header map gets a "COOKIE" entry only when a cookie is present. Above KITKAT_WATCH the
     * URI-only overload is called, so the map is not passed on those versions.
     */
    private void loadVideoWithCookie() {
        Map<String, String> headers = new HashMap<>();
        String cookie = null;
        if (cookie != null) {
            headers.put("COOKIE", cookie);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            videoView.setVideoURI(Uri.parse(mUrl));
        } else {
            // the headers overload is hidden on older platforms, so reach it by reflection
            Class videoViewClass = videoView.getClass();
            try {
                Method setVideoUriMethod = videoViewClass.getDeclaredMethod("setVideoURI", Uri.class, Map.class);
                setVideoUriMethod.invoke(videoView, Uri.parse(mUrl), headers);
            } catch (Exception e) {
                if (mLoadingCallbackHandler != null) {
                    mLoadingCallbackHandler.onDocumentLoadFailed("API to get video stream with cookie is unavailable !!!");
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoaded();
        }

        if (playWhenPrepared) {
            mediaController.setAlwaysVisible(false);
            mediaController.show();  //set the always show again, let it auto hide

            mediaController.getMediaPlayer().start();
            mediaController.updatePausePlay();

            playWhenPrepared = false;
        }
        showController();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // For video, suspend and re-render set the path again so the view re-prepares from the
        // start without autoplay. For audio, the same file is prepared again, so onPrepared fires
        // and reports a load again.
        if (!isAudio) {
            videoView.suspend();
            onRenderDocument();
            playWhenPrepared = false;
        } else {
            audioPlayer.seekTo(0);
            prepareAudio();
        }
    }

    /**
     * reset puts the player back to idle so setDataSource is allowed on a repeat prepare.
     * prepareAsync reports through onPrepared or onError. Any exception, such as a bad path, is
     * routed to onError as MEDIA_ERROR_UNKNOWN with a null player.
     */
    private void prepareAudio() {
        try {

            audioPlayer.reset();
            audioPlayer.setDataSource(mDocumentLocalPath);
            audioPlayer.prepareAsync();

        } catch (Exception e) {
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void showController() {
        // The null check covers calls made before onViewCreated built the controller.
        if (mediaController != null) {
            mediaController.show(0);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoadFailed("what: " + what);
        }
        return true;
    }

    @Override
    protected void printDocument() {

    }

    @Override
    protected boolean openDocumentWithIntent() {
        boolean start = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (mDocumentLocalPath != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(mDocumentLocalPath)),
                    DocumentUtil.getMimeType(DocumentUtil.getDocumentType(mContentData)));
        } else if (mUrl != null){
            intent.setData(Uri.parse(mUrl));
        } else {
            return start;
        }

        if (IntentUtil.checkIntentSafety(intent, getActivity())) {
            getActivity().startActivity(intent);
            start = true;
        }
        return start;
    }

    /**
     * Each method does nothing, or returns 0 or false, once onDestroy has cleared audioPlayer. It
     * reports a buffer of 0 and allows pausing and seeking in both directions.
     */
    class AudioPlayerControl implements BbMediaController.MediaPlayerControl {

        private AudioPlayerControl() {
        }

        @Override
        public void start() {
            if (audioPlayer != null) {
                audioPlayer.start();
            }
        }

        @Override
        public void pause() {
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        }

        @Override
        public int getDuration() {
            if (audioPlayer != null) {
                return audioPlayer.getDuration();
            }
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            if (audioPlayer != null) {
                return audioPlayer.getCurrentPosition();
            }
            return 0;
        }

        @Override
        public void seekTo(int pos) {
            if (audioPlayer != null) {
                audioPlayer.seekTo(pos);
            }
        }

        @Override
        public boolean isPlaying() {
            return audioPlayer != null && audioPlayer.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public boolean canPause() {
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

    /**
     * Forwards each call straight to videoView, which is set only for video fragments.
     */
    class VideoViewControl implements BbMediaController.MediaPlayerControl {

        private VideoViewControl() {
        }

        @Override
        public void start() {
            videoView.start();
        }

        @Override
        public void pause() {
            videoView.pause();
        }

        @Override
        public int getDuration() {
            return videoView.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return videoView.getCurrentPosition();
        }

        @Override
        public void seekTo(int pos) {
            videoView.seekTo(pos);
        }

        @Override
        public boolean isPlaying() {
            return videoView.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return videoView.getBufferPercentage();
        }

        @Override
        public boolean canPause() {
            return videoView.canPause();
        }

        @Override
        public boolean canSeekBackward() {
            return videoView.canSeekBackward();
        }

        @Override
        public boolean canSeekForward() {
            return videoView.canSeekForward();
        }
    }
}
