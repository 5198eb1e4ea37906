package com.melnofen.android.bbfileview.content.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Formatter;
import java.util.Locale;

import unnamed.SwitchingClickListener;

/**
 * A view containing controls for a MediaPlayer. Typically contains
 * the buttons like "Play/Pause", "Rewind", "Fast Forward" and a progress
 * slider. It takes care of synchronizing the controls with the state
 * of the MediaPlayer.
 * <p>
 * The way to use this class is to instantiate it programatically.
 * The MediaController will create a default set of controls
 * and add them to the bottom of the view specified with setAnchorView().
 * The controls will disappear if left idle for three seconds; touching
 * them shows them again.
 * <p>
 * Functions like show() and hide() have no effect when MediaController
 * is created in an xml layout.
 * <p>
 * MediaController will hide and
 * show the buttons according to these rules:
 * <ul>
 * <li> The "previous" and "next" buttons are hidden until setPrevNextListeners()
 *   has been called
 * <li> The "previous" and "next" buttons are visible but disabled if
 *   setPrevNextListeners() was called with null listeners
 * <li> The "rewind" and "fastforward" buttons are shown unless requested
 *   otherwise by using the MediaController(Context, boolean) constructor
 *   with the boolean set to false
 * </ul>
 */
@Instrumented
public class BbMediaController extends FrameLayout {

    public interface MediaPlayerControl {
        void start();
        void pause();
        int getDuration();
        int getCurrentPosition();
        void seekTo(int pos);
        boolean isPlaying();
        int getBufferPercentage();
        boolean canPause();
        boolean canSeekBackward();
        boolean canSeekForward();
    }

    public static final int DEFAULT_STATE = 0;

    public MediaPlayerControl mediaPlayer;
    public final Context context;
    public ViewGroup anchorView;
    public View controllerView;
    public ImageButton pauseButton;
    public ImageButton fastForwardButton;
    public ImageButton rewindButton;
    public ImageButton nextButton;
    public ImageButton prevButton;
    public SeekBar seekBar;
    public TextView currentTimeLabel;
    public TextView durationLabel;
    public boolean showing;
    public boolean userSeeking;
    public boolean hasPrevNext;
    public boolean alwaysVisible;
    public boolean forceEnablePausePlayBtn;
    public final boolean showSkipButtons;
    public Formatter formatter;
    public StringBuilder formatBuilder;

    public View.OnClickListener nextListener, prevListener;

    public boolean minimalControls;

    /**
     * Message 1 hides the controls. Message 2 refreshes progress and re-posts itself while
     * playing.
     */
    public final MediaControllerHandler uiHandler = new MediaControllerHandler(this);
    public final SwitchingClickListener pauseListener = new SwitchingClickListener(16, this);
    public final ProgressSeekListener seekListener = new ProgressSeekListener(this);
    public final RewindClickListener rewindListener = new RewindClickListener(this);
    public final FastForwardClickListener fastForwardListener = new FastForwardClickListener(this);

    /**
     * Constructor for when making MediaController
     * progrmmatically. Default value for showSkipButtons
     * is true.
     *
     * @param context Context object
     */
    public BbMediaController(Context context) {
        this(context, true);
    }

    /**
     * Constructor for when making MediaController programmatically.
     *
     * @param context Context object
     * @param showSkipButtons controlls skipping
     */
    public BbMediaController(Context context, boolean showSkipButtons) {
        super(context);
        this.context = context;
        this.showSkipButtons = showSkipButtons;
    }

    /**
     * Constructor for when making MediaController
     * from xml layout.
     *
     * @param context Context object
     * @param attrs Attributes for xml entry
     */
    public BbMediaController(Context context, AttributeSet attrs) {
        // controllerView starts null, so onFinishInflate builds nothing and the controls appear
        // only after setAnchorView. minimalControls keeps the layout's own visibility for skip and
        // prev/next buttons.
        super(context, attrs);
        controllerView = null;
        this.context = context;
        showSkipButtons = true;
        minimalControls = true;
    }


    /**
     * Set MediaController's media player.
     *
     * @param mediaPlayer to be attached
     */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        updatePausePlay();
    }

    /**
     * Shows the MediaController for three seconds.
     */
    public void show() {
        show(3000);
    }

    /**
     * Shows the MediaController for {@code timeout} milliseconds.
     * A timeout of 0 shows it until hide() is called.
     *
     * @param timeout duration of time to show view for
     */
    public void show(int timeout) {
        // showing guards the addView, because adding a view that already has a parent throws. The
        // bottom-alignment rule only applies when the anchor is a RelativeLayout.
        if (!showing && anchorView != null) {
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }

            updateButtonStates();

            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            anchorView.addView(this, relativeLayoutParams);
            showing = true;
        }
        updatePausePlay();

        // cause the progress bar to be updated even if showing
        // was already true. This happens, for example, if we're
        // paused with the progress bar showing the user hits play.
        uiHandler.sendEmptyMessage(2);

        // With timeout 0 this message is never sent, but a hide already queued by an earlier show
        // is not removed and still fires.
        Message msg = uiHandler.obtainMessage(1);
        if (timeout != 0) {
            uiHandler.removeMessages(1);
            uiHandler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Update the state of both the pause and play buttons from the media player
     */
    public void updatePausePlay() {
        if (controllerView == null || pauseButton == null || mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            pauseButton.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            pauseButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /**
     * Update the state of the individual buttons for play/pause, fast forward, and rewind
     */
    public final void updateButtonStates() {
        // Buttons are only ever disabled here, never re-enabled. forceEnablePausePlayBtn skips
        // every check.
        boolean enablePlayPause = mediaPlayer != null && !forceEnablePausePlayBtn;
        try {
            if (pauseButton != null && enablePlayPause && !mediaPlayer.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (rewindButton != null && enablePlayPause && !mediaPlayer.canSeekBackward()) {
                rewindButton.setEnabled(false);
            }
            if (fastForwardButton != null && enablePlayPause && !mediaPlayer.canSeekForward()) {
                fastForwardButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            Logr.error("BbMediaController", "Old MediaPlayer interface version \u2014 canPause/canSeek unavailable", ex);
        }
    }

    /**
     * Handle view initialization. Will only call if created via xml
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only runs when controllerView was assigned before inflation finished.
        if (controllerView != null) {
            initControllerView(controllerView);
        }
    }

    /**
     * Handle & configure controller view.
     *
     * @param controllerView to be configured
     */
    public final void initControllerView(View controllerView) {
        pauseButton = controllerView.findViewById(R.id.pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseListener);
        }


        fastForwardButton = controllerView.findViewById(R.id.ffwd);
        if (fastForwardButton != null) {
            fastForwardButton.setOnClickListener(fastForwardListener);
            // In minimal mode the layout decides the visibility of the skip buttons.
            if (!minimalControls) {
                fastForwardButton.setVisibility(showSkipButtons ? View.VISIBLE : View.GONE);
            }
        }

        rewindButton = controllerView.findViewById(R.id.rew);
        if (rewindButton != null) {
            rewindButton.setOnClickListener(rewindListener);
            if (!minimalControls) {
                rewindButton.setVisibility(showSkipButtons ? View.VISIBLE : View.GONE);
            }
        }



        // By default these are hidden. They will be enabled when setPrevNextListeners() is called
        nextButton = controllerView.findViewById(R.id.next);
        // While minimalControls is false, these stay hidden until setPrevNextListeners makes them
        // visible.
        if (nextButton != null && !minimalControls && !hasPrevNext) {
            nextButton.setVisibility(View.GONE);
        }
        prevButton = controllerView.findViewById(R.id.prev);
        if (prevButton != null && !minimalControls && !hasPrevNext) {
            prevButton.setVisibility(View.GONE);
        }

        seekBar = controllerView.findViewById(R.id.mediacontroller_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            // The bar works in per-mille of duration. updateProgress and ProgressSeekListener both
            // assume this 0–1000 scale.
            seekBar.setMax(1000);
            Drawable seekBarThumb = seekBar.getThumb();
            seekBarThumb.setColorFilter(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey), PorterDuff.Mode.SRC_IN);
            Drawable seekBarDrawable = seekBar.getProgressDrawable();
            seekBarDrawable.setColorFilter(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey), PorterDuff.Mode.SRC_IN);
        }

        durationLabel = controllerView.findViewById(R.id.time);
        currentTimeLabel = controllerView.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        // formatTime reuses this one builder and clears it on each call, so calls must not
        // overlap.
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        updatePrevNextButtons();
    }

    /**
     * Create the default view for the controller.
     *
     * @return returns a newly created view of bb media controller
     */
    public View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so the layout root's params are dropped and the caller supplies
        // them.
        controllerView = inflater.inflate(R.layout.file_view_media_controller, null);
        initControllerView(controllerView);

        return controllerView;
    }

    /**
     * Hide the media controller
     */
    public void hide() {
        // alwaysVisible makes every hide a no-op, including the timed hide from show().
        if (anchorView == null || alwaysVisible) {
            return;
        }

        try {
            anchorView.removeView(this);
            // Only the progress tick is cancelled. A queued hide message stays pending.
            uiHandler.removeMessages(2);
        } catch (IllegalArgumentException ex) {
            LogInstrumentation.w("MediaController", "already removed");
        }
        // Reset even when removal failed, so the next show() adds the view again.
        showing = false;
    }

    /**
     * Return state of media controller visibility
     * @return returns whether {@code BbMediaController} is showing or not
     */
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Trackball events restart the hide timer but are not consumed. Touch events below are
        // consumed.
        show(3000);
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        show(3000);
        return true;
    }



    /**
     * Rounds down to whole seconds and drops the hours field below one hour. For example, 3725000
     * ms gives "1:02:05" and 65000 ms gives "01:05".
     */
    public final String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Set next and previous buttons listeners.
     *
     * @param next button listener
     * @param prev button listener
     */
    public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {
        // Passing null listeners still sets hasPrevNext, so the buttons are shown but disabled.
        nextListener = next;
        prevListener = prev;
        hasPrevNext = true;

        if (controllerView != null) {
            updatePrevNextButtons();
            if (nextButton != null && !minimalControls) {
                nextButton.setVisibility(View.VISIBLE);
            }
            if (prevButton != null && !minimalControls) {
                prevButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updatePrevNextButtons() {
        if (nextButton != null) {
            nextButton.setOnClickListener(nextListener);
            nextButton.setEnabled(nextListener != null);
        }

        if (prevButton != null) {
            prevButton.setOnClickListener(prevListener);
            prevButton.setEnabled(prevListener != null);
        }
    }


    /**
     * Returns 0 and leaves the bar alone while the user drags, so the thumb does not jump under
     * the finger.
     */
    public final int updateProgress() {
        if (mediaPlayer == null || userSeeking) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            // A zero or negative duration leaves the primary progress untouched, which avoids
            // dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // Buffer percent 0–100 is scaled to the bar's 0–1000 range, so 45% gives 450.
            seekBar.setSecondaryProgress(percent * 10);
        }

        if(durationLabel != null) {
            durationLabel.setText(formatTime(duration));
        }
        if(currentTimeLabel != null) {
            currentTimeLabel.setText(formatTime(position));
        }
        return position;
    }


    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // With no player attached, every key is consumed, including back and volume.
        if (mediaPlayer == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        // Only the first ACTION_DOWN acts. Repeats and ACTION_UP of these keys are still consumed.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode ==  KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                    updatePausePlay();
                }
                show(3000);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                updatePausePlay();
                show(3000);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePausePlay();
                show(3000);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys pass through without restarting the hide timer.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;
        }

        // Any other key keeps the controls up for three more seconds before normal dispatch.
        show(3000);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Replaces any previously built controls with a freshly inflated set. The controller itself
     * joins the anchor only in show().
     */
    public void setAnchorView(ViewGroup view) {
        anchorView = view;

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        removeAllViews();
        View v = makeControllerView();
        addView(v, relativeLayoutParams);
    }

    @Override
    public void onInitializeAccessibilityEvent(@NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(BbMediaController.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(BbMediaController.class.getName());
    }

    public void setForceEnablePausePlayBtn(boolean forceEnablePausePlayBtn) {
        this.forceEnablePausePlayBtn = forceEnablePausePlayBtn;
    }

    /**
     * Next and prev stay disabled without a listener. updateButtonStates may then disable actions
     * the player cannot perform, even when enabling.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (fastForwardButton != null) {
            fastForwardButton.setEnabled(enabled);
        }
        if (rewindButton != null) {
            rewindButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            nextButton.setEnabled(enabled && nextListener != null);
        }
        if (prevButton != null) {
            prevButton.setEnabled(enabled && prevListener != null);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        updateButtonStates();
        super.setEnabled(enabled);
    }

    public void setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
    }

    public MediaPlayerControl getMediaPlayer() {
        return mediaPlayer;
    }
}
