/*
 * Draws a progress indicator as a vertical stack of an image and a line of text, and drives the
 * image through a chain of frame animations that acts as a state machine. Public calls such as
 * startLoading, showProgress, showSuccess and showError mostly just queue a next state in
 * mAnimationNext. updateState then plays that state and queues the one that follows it. Each time
 * the frame container reports a stop, onAnimationStopped ends the current state and calls
 * updateState again. Loading loops on ROTATE until a success, question or error state is queued,
 * and a registered listener hears each start and end.
 */
package com.melnofen.android.collaborate.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.FloatRange;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.animation.ProgressAnimation;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.ResourceUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitAnimatorListenerSimpleAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitFasterAnimationsContainer;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Progress view helper class for animating and showing collab progress.
 */

@SuppressWarnings("unused")
public class BbProgressIndicatorView extends LinearLayout
        implements BbKitFasterAnimationsContainer.OnAnimationStoppedListener {
    /**
     * The state whose frames are playing, or PROGRESS or STOP_ANIMATION, which play no frame
     * sequence; init sets it before setNextState can dereference it.
     */
    protected ProgressAnimation mAnimationCurrent;
    /**
     * The state updateState will enter next; null until the first state is queued, and overwritten
     * by each queue call, so only the latest request counts.
     */
    protected ProgressAnimation mAnimationNext;
    /**
     * Completed fraction, kept within 0 to 1 by setProgressRatio.
     */
    private float progressRatio = 0.0f;
    /**
     * Drawable ids of the still frames shown while in PROGRESS, picked by ratio; they are not
     * loaded in edit mode, where this stays null.
     */
    private int[] progressFrameIds;
    private ImageView progressImage;
    private BbKitTextView progressText;
    private AnimationProgressListener progressListener;
    /**
     * Tint for the loading, question, progress-out and transition animations; the final success
     * and error animations are played with 0 instead. Stays 0 unless set by the collab_tint_color
     * attribute or setAnimationColor.
     */
    private int animationColor = 0;
    /**
     * Chooses which error animation follows ERROR_TRANSITION: set by
     * startLoadingWithErrorFaceImmediate, cleared by startLoading.
     */
    private boolean errorImmediate;

    /**
     * Plays frame sequences on progressImage and calls back onAnimationStopped when a sequence
     * stops.
     */
    @VisibleForTesting
    protected BbKitFasterAnimationsContainer mAnimationsContainer;

    /**
     * Built from code, so no attributes are read and the tint stays 0.
     */
    public BbProgressIndicatorView(Context context) {
        super(context);
        init();
    }

    public BbProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    public BbProgressIndicatorView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        readAttributes(context, attrs);
        init();
    }

    /**
     * Skipped in the layout editor; a missing tint attribute yields 0.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CollabProgressIndicatorView);
            setAnimationColor(typedArray.getColor(R.styleable.CollabProgressIndicatorView_collab_tint_color, 0));
            typedArray.recycle();
        }
    }

    /**
     * buildLayout must run before the container is made, since the container is given
     * progressImage; the current state starts at STOP_ANIMATION so later transition checks have a
     * state to test against.
     */
    private void init() {
        buildLayout();
        setCurrentSate(ProgressAnimation.STOP_ANIMATION);
        mAnimationsContainer = new BbKitFasterAnimationsContainer(progressImage);
        mAnimationsContainer.setOnAnimationStoppedListener(this);
        if (!isInEditMode()) {
            progressFrameIds = ResourceUtil.getIdsFromXmlArray(getContext(), R.array.progress_indicator_progress_array);
        }
    }

    /**
     * Makes this view wrap its content and stack its children vertically and centered, with the
     * image inside a FrameLayout on top and the text below it.
     */
    private void buildLayout() {
        LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerLayoutParams.gravity = Gravity.CENTER;
        setLayoutParams(containerLayoutParams);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        FrameLayout imageContainer = new FrameLayout(getContext());
        imageContainer.setLayoutParams(containerLayoutParams);
        this.addView(imageContainer);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        // progress image
        progressImage = new ImageView(getContext());
        progressImage.setLayoutParams(params);
        imageContainer.addView(progressImage);

        // default progress text
        progressText = new BbKitTextView(getContext());
        progressText.setFontFamily(BbKitFontFamily.OPEN_SANS);
        progressText.setFontStyle(BbKitFontStyle.SEMI_BOLD);
        progressText.setLayoutParams(params);
        // A 3 dp gap between image and text, converted to pixels; the text is 18 sp and reserves
        // two to three lines.
        progressText.setPadding(0, PixelUtil.getPXFromDIP(getContext(), 3), 0, 0);

        progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        progressText.setGravity(Gravity.CENTER);
        progressText.setMinLines(2);
        progressText.setMaxLines(3);
        if (!isInEditMode()) {
            progressText.setTextColor(getResources().getColor(R.color.collab_dark_grey));
        }
        addView(progressText);
    }

    /**
     * Makes the given animation the current state and plays its frames tinted with the given color.
     */

    private void playAnimation(ProgressAnimation animNev, int color) {
        // Frame ids come from the XML array named by the state. Alpha is reset to 1 so a view left
        // transparent by a fade-out is visible again, and the running sequence is stopped before
        // the new frames, tint and current state are set.
        int[] iconList = ResourceUtil.getIdsFromXmlArray(getContext(), animNev.getResourceIds());
        setAlpha(1.0f);
        mAnimationsContainer.stop();
        setCurrentSate(animNev);
        mAnimationsContainer.setFrames(iconList, 30);
        mAnimationsContainer.setColorTintForAnimation(color);
        mAnimationsContainer.start();
    }

    public void setAnimationColor(int animationColor) {
        this.animationColor = animationColor;
    }

    public int getAnimationColor() {
        return animationColor;
    }

    //========== State Values ==========

    protected void setNextState(ProgressAnimation next) {
        // The next state is stored even when the current state does not list it as a valid
        // successor; in that case a stack trace is printed and the call returns normally, so
        // callers are never interrupted by the check.
        mAnimationNext = next;
        if (!mAnimationCurrent.hasValidNextState(mAnimationNext)) {
            try {
                throw new RuntimeException("Unsupported animation: " + mAnimationNext +
                        " is not a valid after " + mAnimationCurrent +
                        ". The behavior of animation is not defined.");
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void setCurrentSate(ProgressAnimation animCurrent) {
        mAnimationCurrent = animCurrent;
    }

    /**
     * Listener callbacks are skipped when no listener is set.
     */
    protected void animationStarted(ProgressAnimation animation) {
        if (progressListener != null) {
            progressListener.onAnimationStarted(animation);
        }
    }

    protected void animationEnded(ProgressAnimation animation) {
        if (progressListener != null) {
            progressListener.onAnimationEnded(animation);
        }
    }

    /**
     * This sets indicator to enter the error state(immediate) from loading state.
     */
    public void startLoadingWithErrorFaceImmediate() {
        // Starts loading at once with PRE_LOADING, choosing the immediate error face for a later
        // error.
        errorImmediate = true;
        setNextState(ProgressAnimation.PRE_LOADING);
        updateState();
    }

    /**
     * This sets indicator to enter the error state from loading state. You'll need to call
     * showError method followed by this method.
     */
    public void startLoading() {
        // Starts loading at once with PRE_LOADING; a later showError will end in ERROR_ANIMATION.
        errorImmediate = false;
        setNextState(ProgressAnimation.PRE_LOADING);
        updateState();
    }

    /**
     * This sets indicator to enter the progress out state to show the progress completed animation.
     */
    private void transitionToProgressOut() {
        // Advances at once through onAnimationStopped: the listener hears the current state end,
        // and updateState plays PROGRESS_OUT, which then leads on to SUCCESS_TRANSITION.
        setNextState(ProgressAnimation.PROGRESS_OUT);
        onAnimationStopped();
    }

    /**
     * This sets indicator to enter the question state to show question animation.
     */
    public void showQuestion() {
        // Only queues the question while loading is pending or looping; it plays when the current
        // loading sequence stops, and in any other state the request is logged and dropped.
        if (mAnimationNext == ProgressAnimation.PRE_LOADING || mAnimationNext == ProgressAnimation.ROTATE) {
            setNextState(ProgressAnimation.QUESTION_ANIMATION);
        } else {
            //can not just show this.
            Logr.error(BbProgressIndicatorView.class.getSimpleName(), "Error state, can not show question！");
        }
    }

    /**
     * This sets indicator to enter the success state to show success animation.
     */
    public void showSuccess() {
        // From PROGRESS the success chain starts at once via PROGRESS_OUT. From loading it is
        // queued and waits for the running sequence to stop, and any other current state logs and
        // ignores the call.
        switch (mAnimationCurrent) {
            case PROGRESS:
                transitionToProgressOut();
                break;
            case PRE_LOADING:
            case ROTATE:
                setNextState(ProgressAnimation.SUCCESS_TRANSITION);
                break;
            default:
                Logr.error(BbProgressIndicatorView.class.getSimpleName(), "Error state, can not show success！");
                break;
        }
    }

    /**
     * This sets indicator to enter the error state to show error animation.
     */
    public void showError() {
        // ERROR_TRANSITION is always queued. PROGRESS and STOP_ANIMATION play no frames of their
        // own, so in those states updateState runs now; during loading the transition waits for
        // the running sequence to stop.
        setNextState(ProgressAnimation.ERROR_TRANSITION);
        if (mAnimationCurrent == ProgressAnimation.PROGRESS || mAnimationCurrent == ProgressAnimation.STOP_ANIMATION) {
            updateState();
        }
    }

    /**
     * Clamps to 0..1 whatever the annotation says: 1.2 becomes 1 and -0.1 becomes 0.
     */
    private void setProgressRatio(@FloatRange(from = 0, fromInclusive = true, to = 1.0, toInclusive = true) float ratio) {
        // Clip the ratio to a maximum of 1
        progressRatio = Math.max(Math.min(ratio, 1f), 0f);
    }

    /**
     * This sets indicator to enter the progress state to show progress animation.
     *
     * @param ratio the ratio that indicator has completed.
     */
    public void showProgress(@FloatRange(from = 0, fromInclusive = true, to = 1.0, toInclusive = true) float ratio) {
        setProgressRatio(ratio);

        // The first progress report during loading replaces the queued ROTATE with PROGRESS, so
        // when the running loading sequence stops, updateState enters PROGRESS instead of
        // repeating ROTATE.
        if (mAnimationNext == ProgressAnimation.PRE_LOADING || mAnimationNext == ProgressAnimation.ROTATE) {
            setNextState(ProgressAnimation.PROGRESS);
        }

        // Text and frame change only when no sequence is drawing and PROGRESS or STOP_ANIMATION is
        // queued. Otherwise, including before any state has been queued, the call just records the
        // ratio.
        if (!mAnimationsContainer.isDrawing()
                && (mAnimationNext == ProgressAnimation.PROGRESS || mAnimationNext == ProgressAnimation.STOP_ANIMATION)) {
            if (progressRatio < 1) {
                setText(NumberFormatUtil.percentageStringFromNumber(progressRatio));
                // The ratio picks a frame proportionally and the result is clamped to a valid
                // index: with 50 frames, 0.4 gives 20, and 0.995 rounds to 50, which is clamped to
                // 49.
                int index = Math.round(progressFrameIds.length * progressRatio);
                index = Math.max(Math.min(index, progressFrameIds.length - 1), 0);
                progressImage.setImageResource(progressFrameIds[index]);
            } else {
                // A ratio of 1 ends progress and starts the success chain.
                transitionToProgressOut();
            }
        }
    }

    /**
     * State Transition implementation assumes that when user calls the indicator to show a certain state, the state
     * will become STOP_ANIMATION state before own Animation begin. At the end of all animation,
     * it will return to STOP_ANIMATION state
     **/
    protected void updateState() {
        // Plays mAnimationNext and queues the state that follows it, so each stop of the frame
        // container moves one step. PRE_LOADING leads to ROTATE, which requeues itself to loop.
        // Success runs PROGRESS_OUT, SUCCESS_TRANSITION, then SUCCESS_ANIMATION; error runs
        // ERROR_TRANSITION, then one of the two error animations. Question, success and error all
        // end in STOP_ANIMATION.
        progressImage.clearAnimation();
        switch (mAnimationNext) {
            case PROGRESS:
                // The view enters PROGRESS and the listener is notified once, when PROGRESS is not
                // already the current state.
                if (mAnimationCurrent != ProgressAnimation.PROGRESS) {
                    animationStarted(ProgressAnimation.PROGRESS);
                    setCurrentSate(ProgressAnimation.PROGRESS);
                }
                break;
            case PRE_LOADING: //pre-loading -> loading
                playAnimation(ProgressAnimation.PRE_LOADING, animationColor);
                setNextState(ProgressAnimation.ROTATE);
                animationStarted(ProgressAnimation.PRE_LOADING);
                break;
            case ROTATE: // loading
                playAnimation(ProgressAnimation.ROTATE, animationColor);
                setNextState(ProgressAnimation.ROTATE);
                animationStarted(ProgressAnimation.ROTATE);
                break;
            case QUESTION_ANIMATION:
                playAnimation(ProgressAnimation.QUESTION_ANIMATION, animationColor);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.QUESTION_ANIMATION);
                break;
            case PROGRESS_OUT: //  animation for progress completed
                playAnimation(ProgressAnimation.PROGRESS_OUT, animationColor);
                setNextState(ProgressAnimation.SUCCESS_TRANSITION);
                animationStarted(ProgressAnimation.PROGRESS_OUT);
                break;
            case SUCCESS_TRANSITION:
                playAnimation(ProgressAnimation.SUCCESS_TRANSITION, animationColor);
                setNextState(ProgressAnimation.SUCCESS_ANIMATION);
                animationStarted(ProgressAnimation.SUCCESS_TRANSITION);
                break;
            case SUCCESS_ANIMATION: // success completed
                playAnimation(ProgressAnimation.SUCCESS_ANIMATION, 0);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.SUCCESS_ANIMATION);
                break;
            case ERROR_TRANSITION: // loading->error(regular)
                playAnimation(ProgressAnimation.ERROR_TRANSITION, animationColor);
                setNextState(errorImmediate ? ProgressAnimation.ERROR_ANIMATION_IMMEDIATE : ProgressAnimation.ERROR_ANIMATION);
                animationStarted(ProgressAnimation.ERROR_TRANSITION);
                break;
            case ERROR_ANIMATION: // error completed
                playAnimation(ProgressAnimation.ERROR_ANIMATION, 0);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.ERROR_ANIMATION);
                break;
            case ERROR_ANIMATION_IMMEDIATE:
                playAnimation(ProgressAnimation.ERROR_ANIMATION_IMMEDIATE, 0);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.ERROR_ANIMATION_IMMEDIATE);
                break;
            // Ends the chain: no frames are played and nothing new is queued, so the view rests
            // until a public call queues a state.
            case STOP_ANIMATION:
                setCurrentSate(ProgressAnimation.STOP_ANIMATION);
                break;
            default:
                Logr.error(BbProgressIndicatorView.class.getSimpleName(), "Unknown progress state.");
        }
    }

    /**
     * Fades the whole view to transparent over 300 ms after the success animation. It then shows
     * the empty frame, restores full opacity, reports the end of the current state and advances,
     * which settles in STOP_ANIMATION.
     */
    private void fadeOutAndReset() {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(BbProgressIndicatorView.this, "alpha", 1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.addListener(new BbKitAnimatorListenerSimpleAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressImage.setImageResource(R.drawable.progress_indicator_0000_empty);
                BbProgressIndicatorView.this.setAlpha(1f);
                animationEnded(mAnimationCurrent);
                updateState();
            }
        });
        fadeOut.start();
    }

    @Override
    public void onAnimationStopped() {
        // Success alone fades out before its end is reported; every other state reports its end
        // and advances at once.
        if (mAnimationCurrent == ProgressAnimation.SUCCESS_ANIMATION) {
            fadeOutAndReset();
        } else {
            animationEnded(mAnimationCurrent);
            updateState();
        }
    }

    public void stopAnimation() {
        // Assigned directly, bypassing the successor check in setNextState, so any later advance
        // through updateState lands in STOP_ANIMATION instead of the next animation.
        mAnimationNext = ProgressAnimation.STOP_ANIMATION;
        mAnimationsContainer.stop();
    }

    public void clearCurrentFrame() {
        mAnimationsContainer.clearCurrentFrame();
    }

    public void setProgressListener(AnimationProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    // ---------------------------------------
    // Text API
    // ---------------------------------------

    public void setTextColor(int color) {
        progressText.setTextColor(color);
    }

    public void setText(String text) {
        progressText.setText(text);
    }

    /**
     * Receives the state at each step. For frame states, start is reported after the state's
     * frames begin playing; end is reported just before the next state is entered.
     */
    public interface AnimationProgressListener {

        void onAnimationStarted(ProgressAnimation animation);

        void onAnimationEnded(ProgressAnimation animation);
    }
}
