/*
 * Plays an audio or video document, with the mode chosen once in onCreate from the document type.
 * Audio uses a fragment-owned MediaPlayer and video a VideoView; a BbMediaController drives either
 * through a control object built with this fragment. Preparation and errors go to
 * mLoadingCallbackHandler, onPause saves what onResume restores, and layer conductor animations
 * pause playback.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerConductor.ConductorState;
import com.melnofen.android.bblearnshared.layer.LayerConductor.OnConductorStateChangeListener;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.content.util.DocumentUtil;
import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbstudentshared.util.DocumentType;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.AudioPlayerControl;
import unnamed.VideoPlayerControl;
import unnamed.VideoTouchListener;

public class ContentMediaFragment extends ContentBaseDocumentFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, LayerConductor.OnConductorStateChangeListener {

    /**
     * Read once in onCreate; with no arguments bundle all three options stay false.
     */
    public static final String ARG_HIDE_HEADER_LAYOUT = "arg_hide_header_layout";
    public static final String ARG_PLAY_WHEN_PREPARED = "arg_play_when_prepared";
    public static final String ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON = "arg_force_enable_pause_play_button";

    private BbMediaController mediaController;
    private RelativeLayout mediaContainer;
    private VideoView videoView;
    private MediaPlayer audioPlayer;
    private ViewGroup headerLayout;

    private boolean hideHeader;
    private boolean isAudio;
    /**
     * Milliseconds saved by onPause: for video on every pause, reset to 0 after onResume seeks;
     * for audio only when it was playing.
     */
    private int resumePosition;
    private boolean resumeWasPlaying;
    /**
     * When true, the next onPrepared starts playback and clears the flag.
     */
    private boolean playWhenPrepared;
    private boolean forcePausePlay;

    public static BbMediaController getMediaController(ContentMediaFragment fragment) {
        return fragment.mediaController;
    }

    public static VideoView getVideoView(ContentMediaFragment fragment) {
        return fragment.videoView;
    }

    public static MediaPlayer getAudioPlayer(ContentMediaFragment fragment) {
        return fragment.audioPlayer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            hideHeader = args.getBoolean(ARG_HIDE_HEADER_LAYOUT);
            forcePausePlay = args.getBoolean(ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON);
            playWhenPrepared = args.getBoolean(ARG_PLAY_WHEN_PREPARED);
        }
        // The audio player is created before the views exist so onViewCreated can attach its
        // listeners.
        isAudio = DocumentType.getDocumentType(mContentData) == DocumentType.AUDIO;
        if (isAudio) {
            audioPlayer = new MediaPlayer();
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        LayerConductor layerConductor = NavigationActivityBase.getLayerConductor();
        // Registered here and removed in onDestroy.
        layerConductor.addConductorStateChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.shared_content_video_layout, container, false);
        // videoView is found only for video and stays null for audio; each later use of it sits
        // behind a not-audio check.
        if (!isAudio) videoView = (VideoView) root.findViewById(com.melnofen.android.bbfileview.R.id.content_document_video);
        mediaContainer = (RelativeLayout) root.findViewById(com.melnofen.android.bbfileview.R.id.content_document_media_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaController = new BbMediaController(getActivity());
        mediaController.setMediaPlayer(isAudio ? new AudioPlayerControl(this, null) : new VideoPlayerControl(this, null));
        mediaController.setAnchorView(mediaContainer);
        // Forcing the pause/play button enables the controller before any media is prepared.
        if (forcePausePlay) {
            mediaController.setForceEnablePausePlayBtn(forcePausePlay);
            mediaController.setEnabled(true);
        }

        if (!isAudio) {
            videoView.setOnPreparedListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnTouchListener(new VideoTouchListener(this));
            if (forcePausePlay) {
                mediaController.show();
                mediaController.setAlwaysVisible(true);
            }
        } else {
            audioPlayer.setOnPreparedListener(this);
            audioPlayer.setOnErrorListener(this);
            audioPlayer.setOnCompletionListener(this);
            // Audio has no picture, so an icon is shown and the controller stays pinned.
            ImageView imageView = (ImageView) view.findViewById(com.melnofen.android.bbfileview.R.id.content_document_audio_icon);
            imageView.setVisibility(View.VISIBLE);
            mediaController.setAlwaysVisible(true);
        }

        headerLayout = (ViewGroup) view.findViewById(R.id.content_document_header_layout);
        updateHeaderVisibility(getResources().getConfiguration().orientation);
    }

    /**
     * Hidden in every orientation when hideHeader is set; otherwise visible only in portrait,
     * where the header content is also initialised. Example: landscape with hideHeader false gives
     * GONE.
     */
    private void updateHeaderVisibility(int orientation) {
        if (hideHeader || orientation != Configuration.ORIENTATION_PORTRAIT) {
            headerLayout.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            initDocumentHeader(true, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isAudio) {
            videoView.seekTo(resumePosition);
            resumePosition = 0;
        }

        if (resumeWasPlaying) {
            if (isAudio) {
                audioPlayer.seekTo(resumePosition);
                audioPlayer.start();
            } else {
                // resume() reopens the video, and playWhenPrepared makes onPrepared start it once
                // ready.
                videoView.resume();
                playWhenPrepared = true;
            }

            resumeWasPlaying = false;
            if (mDocumentLocalPath != null) showController();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAudio) {
            // Audio state is saved only while playing, so a track already paused is not restarted
            // on resume.
            if (audioPlayer.isPlaying()) {
                resumePosition = audioPlayer.getCurrentPosition();
                resumeWasPlaying = audioPlayer.isPlaying();
                audioPlayer.pause();
            }
        } else {
            if (videoView.isPlaying()) {
                resumeWasPlaying = true;
                videoView.pause();
            }
            // Example: video paused while playing at 42000 ms sets resumeWasPlaying and saves
            // 42000; onResume seeks there, zeroes the position and resumes.
            resumePosition = videoView.getCurrentPosition();
        }
        // The controller is shown here only for a locally stored document.
        if (mDocumentLocalPath != null) showController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NavigationActivityBase.getLayerConductor().removeConductorStateChangeListener(this);
        // onConductorStateChange checks audioPlayer for null before use.
        if (isAudio && audioPlayer != null) {
            audioPlayer.reset();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateHeaderVisibility(newConfig.orientation);
    }

    @Override
    protected void onRenderDocument() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isAudio) {
                prepareAudio();
            } else {
                // Video without a local path streams from mUrl with login cookies; otherwise the
                // local file plays.
                if (TextUtils.isEmpty(mDocumentLocalPath)) {
                    setupVideoWithCookies();
                } else {
                    videoView.setVideoPath(mDocumentLocalPath);
                }
            }
        }
    }

    /**
     * Cookies go in a COOKIE header. Above KITKAT_WATCH the public two-argument setVideoURI is
     * called; older versions look it up by reflection, and any failure is reported as a load
     * failure.
     */
    private void setupVideoWithCookies() {
        LoginService service = ServiceManagerBase.getInstance().get(LoginService.class);
        String cookies = service.getCookies();

        Map<String, String> headers = new HashMap<>();
        headers.put("COOKIE", cookies);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            videoView.setVideoURI(Uri.parse(mUrl), headers);
        } else {
            try {
                Method setVideoURI = videoView.getClass().getDeclaredMethod("setVideoURI", Uri.class, Map.class);
                setVideoURI.invoke(videoView, Uri.parse(mUrl), headers);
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
        if (mLoadingCallbackHandler != null) mLoadingCallbackHandler.onDocumentLoaded();

        // Starting through the controller's player lets the pause/play button refresh; clearing
        // the flag stops later preparations from starting on their own.
        if (playWhenPrepared) {
            mediaController.setAlwaysVisible(false);
            mediaController.show();
            mediaController.getMediaPlayer().start();
            mediaController.updatePausePlay();
            playWhenPrepared = false;
        }

        showController();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Video is suspended and its source set again so it can replay from the start, with
        // autoplay cleared; audio is rewound and re-prepared.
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
     * reset() returns a used player to the idle state setDataSource needs; any exception becomes
     * an unknown media error.
     */
    private void prepareAudio() {
        try {
            audioPlayer.reset();
            audioPlayer.setDataSource(mDocumentLocalPath);
            audioPlayer.prepareAsync();
        } catch (Exception e) { onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0); }
    }

    private void showController() {
        if (mediaController != null) mediaController.show(0);
    }

    /**
     * Returning true marks the error handled, so the player does not also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoadFailed("what: " + what);
        }
        if (mIsDeleteWhenFail && mDocumentLocalPath != null) {
            (new File(mDocumentLocalPath)).delete();
        }

        return true;
    }

    @Override
    protected void displayDocumentOutline() {
        // NO-OP
    }

    /**
     * Prefers the local file via the FileProvider with read permission and a MIME type, else the
     * remote URL; with neither, or a rejected intent, returns false.
     */
    @Override
    protected boolean openDocumentWithIntent() {
        boolean launchSuccess = false;

        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
        if (mDocumentLocalPath != null) {
            mediaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaIntent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(mDocumentLocalPath)), DocumentUtil.getMimeType(DocumentUtil.getDocumentType(mContentData)));
        } else if (mUrl != null) {
            mediaIntent.setData(Uri.parse(mUrl));
        } else {
            return launchSuccess;
        }

        if (IntentUtil.checkIntentSafety(mediaIntent, getActivity())) {
            getActivity().startActivity(mediaIntent);
            launchSuccess = true;
        }
        return launchSuccess;
    }

    @Override
    protected void printDocument() {
        // NO-OP
    }

    @Override
    public void onConductorStateChange(LayerConductor.ConductorState conductorState) {
        // Only these three states pause; resumeWasPlaying is not set, so playback never restarts
        // by itself.
        switch (conductorState) {
            case ANIMATING_IN:
            case ANIMATING_OUT:
            case FANNED:
                if (isAudio) {
                    if (audioPlayer != null && audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                    }
                } else if (videoView.isPlaying()) {
                    videoView.pause();
                }
                if (mDocumentLocalPath != null) showController();
                break;
        }
    }

}
