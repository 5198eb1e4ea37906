/*
 * Shows a tinted frame animation above a percentage text and moves through loading, progress,
 * question, success and error states as a small state machine. Public calls such as startLoading,
 * showProgress, showSuccess, showError and showQuestion mostly just record the wanted state in
 * mAnimationNext. When a frame animation stops, the container calls onAnimationStopped, which
 * reports the end and runs updateState. updateState starts the queued animation, makes it current,
 * and queues the state that follows it, so states run one after another. initialize must run
 * before any other call, because it sets the starting state and creates the animations container.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextView;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.ResourceUtil;
import com.melnofen.android.BbKit.R;
import android.animation.AnimatorListenerAdapter;
import com.melnofen.android.BbKit.animation.BbFasterAnimationsContainer;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;

/**
 * Progress indicator that plays a frame animation for each loading state and shows the
 * progress as a percentage text below the image.
 */
public class BbProgressIndicatorView extends LinearLayout implements BbFasterAnimationsContainer.OnAnimationStoppedListener {

    /**
     * Set by the two startLoading variants and read when ERROR_TRANSITION runs, to choose which
     * error face follows it.
     */
    public boolean errorFaceImmediate;
    // animation state
    protected ProgressAnimation mAnimationCurrent;
    /**
     * The state that updateState will start next; each updateState case writes its successor here,
     * which forms the chain of states.
     */
    protected ProgressAnimation mAnimationNext;
    // animation elements
    protected BbFasterAnimationsContainer mAnimationsContainer;
    // progress
    public float progressRatio = 0f;
    /**
     * Frame resources shown by showProgress, indexed by the progress ratio; they are not loaded in
     * edit mode.
     */
    public int[] progressImageIds;
    // progress indicator
    public ImageView imageView;
    public BbTextView textView;

    public AnimationProgressListener progressListener;

    /**
     * Tint for most animations; SUCCESS_ANIMATION and both error animations are started with
     * Color.TRANSPARENT instead. The one-argument constructor reads no attributes, so with it this
     * stays transparent unless set in code.
     */
    public int animationColor = Color.TRANSPARENT;

    public BbProgressIndicatorView(Context context) {
        super(context);
        initialize();
    }

    public BbProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initialize();
    }

    public BbProgressIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initialize();
    }

    /**
     * Used by the fade listener in fadeOutAndReset to reach the image view from inside the
     * anonymous class.
     */
    public static ImageView getImageView(BbProgressIndicatorView bbProgressIndicatorView) {
        return bbProgressIndicatorView.imageView;
    }

    /**
     * Returns the tint color applied to the animations.
     *
     * @return the animation tint color
     */
    public int getAnimationColor() {
        return animationColor;
    }

    @Override
    public void onAnimationStopped() {
        // Registered with the container in initialize and also called directly by finishProgress.
        // When SUCCESS_ANIMATION ends, the view fades out first, and the end is reported and the
        // state advanced only when the fade finishes.
        if (mAnimationCurrent == ProgressAnimation.SUCCESS_ANIMATION) {
            // special case for last transition
            fadeOutAndReset();
        } else {
            animationEnded(mAnimationCurrent);
            updateState();
        }
    }

    public void setAnimationColor(int animationColor) {
        this.animationColor = animationColor;
    }

    public void setNextState(ProgressAnimation nextState) {
        mAnimationNext = nextState;
        // mAnimationNext is assigned even when the transition is invalid; an invalid transition
        // only prints a stack trace, and no exception reaches the caller. mAnimationCurrent must
        // be non-null here, which initialize ensures.
        if (!mAnimationCurrent.hasValidNextState(mAnimationNext)) {
            // log the invalid transition and continue
            try {
                throw new RuntimeException("Unsupported animation: " + mAnimationNext + " is not a valid after " + mAnimationCurrent + ". The behavior of animation is not defined.");
            } catch (RuntimeException runtimeException) {
                runtimeException.printStackTrace();
            }
        }
    }

    public void setProgressListener(AnimationProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setText (String text) {
        textView.setText(text);
    }

    public void showError() {
        // In any other state, the queued ERROR_TRANSITION waits until the running frame animation
        // stops and onAnimationStopped calls updateState.
        setNextState(ProgressAnimation.ERROR_TRANSITION);
        // no frame animation is running in these states, so start the transition now
        if (mAnimationCurrent == ProgressAnimation.PROGRESS || mAnimationCurrent == ProgressAnimation.STOP_ANIMATION) {
            updateState();
        }
    }

    /**
     * The ratio is always stored, but the frame and text are updated only while no frame animation
     * is drawing. While the loading loop is still playing, a call just queues PROGRESS. Once the
     * ratio reaches 1 after clamping, the view moves on to the success sequence instead.
     */
    public void showProgress(@FloatRange(from = 0, to = 1) float progressRatio) {
        setProgressRatio(progressRatio);

        // Replacing ROTATE here stops the loading loop from queuing itself again, so the next stop
        // callback enters PROGRESS.
        if (mAnimationNext == ProgressAnimation.PRE_LOADING ||
                mAnimationNext == ProgressAnimation.ROTATE) {
            setNextState(ProgressAnimation.PROGRESS);
        }

        if (!mAnimationsContainer.isDrawing() &&
                (mAnimationNext == ProgressAnimation.PROGRESS || mAnimationNext == ProgressAnimation.STOP_ANIMATION)) {
            if (this.progressRatio < 1) {
                setText(NumFormatUtil.formatRate(this.progressRatio, 0));
                // Example with 20 frames: a ratio of 0.47 gives round(9.4) = 9. A ratio of 0.99
                // gives round(19.8) = 20, which the next line clamps to 19.
                int pos = Math.round(progressImageIds.length * this.progressRatio);
                pos = Math.min(pos, progressImageIds.length - 1);
                pos = Math.max(pos, 0);
                imageView.setImageResource(progressImageIds[pos]);
            } else {
                finishProgress();
            }
        }
    }

    /**
     * Accepted only while loading; the question animation starts once the current loading cycle
     * stops.
     */
    public void showQuestion() {
        if (mAnimationNext == ProgressAnimation.PRE_LOADING ||
                mAnimationNext == ProgressAnimation.ROTATE) {
            setNextState(ProgressAnimation.QUESTION_ANIMATION);
        } else {
            Logr.error(BbProgressIndicatorView.class.getSimpleName(), "Error state, can not show question！");
        }
    }

    public void showSuccess() {
        // PROGRESS runs no frame animation, so it is finished at once. From the loading states,
        // SUCCESS_TRANSITION is queued directly, which skips PROGRESS_OUT.
        switch (mAnimationCurrent) {
            case PROGRESS:
                finishProgress();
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
     * Starts right away, because startAnimation stops whatever the container is playing before it
     * loads the new frames.
     */
    public void startLoading() {
        this.errorFaceImmediate = false;
        setNextState(ProgressAnimation.PRE_LOADING);
        updateState();
    }

    public void startLoadingWithErrorFaceImmediate() {
        this.errorFaceImmediate = true;
        setNextState(ProgressAnimation.PRE_LOADING);
        updateState();
    }

    public void stopAnimation() {
        // Assigned directly, without the transition check in setNextState, so any later
        // updateState ends in STOP_ANIMATION.
        mAnimationNext = ProgressAnimation.STOP_ANIMATION;
        mAnimationsContainer.stop();
    }

    public final void initialize() {

        // The image view must exist before the container is built around it.
        initViews();

        // Gives setNextState a non-null current state to check against.
        setCurrentSate(ProgressAnimation.STOP_ANIMATION);
        mAnimationsContainer = new BbFasterAnimationsContainer(imageView);
        mAnimationsContainer.setOnAnimationStoppedListener(this);

        // Layout previews load no resource arrays, so progressImageIds stays null there.
        if (!isInEditMode()) {
            //Get animation frame image
            int idsArrayId = R.array.progress_indicator_progress_array;
            progressImageIds = ResourceUtil.getIdsFromXmlArray(getContext(), idsArrayId);
        }
    }

    /**
     * Builds a centered vertical column: a FrameLayout that holds the image, and the text below
     * it. The image and the text share one LayoutParams object. A minimum of two text lines keeps
     * the height from jumping when the text changes.
     */
    public final void initViews() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(params);
        addView(frameLayout);

        // create image view
        LayoutParams imageViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewParams.gravity = Gravity.CENTER;
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(imageViewParams);
        frameLayout.addView(imageView);

        // create text view
        textView = new BbTextView(getContext());
        textView.setFontFamily(FontFamily.OPEN_SANS);
        textView.setFontStyle(FontStyle.SEMI_BOLD);
        textView.setLayoutParams(imageViewParams);
        textView.setPadding(0, PixelUtil.getPXFromDIP(getContext(), 3), 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setGravity(Gravity.CENTER);
        textView.setMinLines(2);
        textView.setMaxLines(3);

        if (!isInEditMode()) {
            textView.setTextColor(getResources().getColor(R.color.dark_grey));
        }

        addView(textView);
    }

    /**
     * Queues PROGRESS_OUT and then runs the stop handler itself. That reports the end of PROGRESS
     * and calls updateState, which starts PROGRESS_OUT right away.
     */
    public final void finishProgress() {
        setNextState(ProgressAnimation.PROGRESS_OUT);
        onAnimationStopped();
    }

    public void animationEnded(ProgressAnimation animation) {
        if (progressListener != null)
            progressListener.onAnimationEnded(animation);
    }

    public void animationStarted(ProgressAnimation animation) {
        if (progressListener != null)
            progressListener.onAnimationStarted(animation);
    }

    /**
     * Reads the tint color from the BbProgressIndicatorView attributes.
     *
     * @param context the view context
     * @param attrs   the XML attributes
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // In edit mode the tint is not read, so it stays transparent.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbProgressIndicatorView);
            setAnimationColor(typedArray.getColor(R.styleable.BbProgressIndicatorView_tint_color, Color.TRANSPARENT));
            typedArray.recycle();
        }
    }

    private void setCurrentSate(ProgressAnimation newState) {
        mAnimationCurrent = newState;
    }

    private void setProgressRatio(@FloatRange(from = 0, to = 1) float progressRatio) {
        // clamp to [0, 1]
        progressRatio = Math.min(progressRatio, 1f);
        progressRatio = Math.max(progressRatio, 0f);

        this.progressRatio = progressRatio;
    }

    /**
     * The alpha is reset to 1 in case a fade left the view transparent. The running animation is
     * stopped before new frames are set. The current state is changed before start, so that stop
     * callbacks and setNextState see the new animation.
     */
    public final void startAnimation(ProgressAnimation animation, @ColorInt int animationColor) {
        int[] animationResIds = ResourceUtil.getIdsFromXmlArray(getContext(), animation.getResourceIds());
        // Frame speed passed to the container for every animation.
        int animationSpeed = 30;

        setAlpha(1f);
        mAnimationsContainer.stop();
        setCurrentSate(animation);
        mAnimationsContainer.setFrames(animationResIds, animationSpeed);
        mAnimationsContainer.setColorTintForAnimation(animationColor);
        mAnimationsContainer.start();
    }

    /**
     * Fades alpha from 1 to 0 over 300 ms. At the end it shows the empty frame and restores alpha,
     * so the view is visible for the next start. It then reports the end of SUCCESS_ANIMATION and
     * runs updateState, which reaches STOP_ANIMATION, the state SUCCESS_ANIMATION queued.
     */
    public final void fadeOutAndReset() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        fadeAnimator.setDuration(300);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BbProgressIndicatorView.getImageView(BbProgressIndicatorView.this).setImageResource(R.drawable.progress_indicator_0000_empty);
                setAlpha(1f);
                animationEnded(mAnimationCurrent);
                updateState();
            }
        });
        fadeAnimator.start();
    }

    /**
     * Chains: PRE_LOADING, then ROTATE, which queues itself and loops until another state replaces
     * it. PROGRESS_OUT leads to SUCCESS_TRANSITION, then SUCCESS_ANIMATION, then STOP_ANIMATION.
     * ERROR_TRANSITION leads to one error face, then STOP_ANIMATION. QUESTION_ANIMATION leads to
     * STOP_ANIMATION. setNextState follows startAnimation, so each successor is checked against
     * the state just started.
     */
    public void updateState() {
        // state machine
        imageView.clearAnimation();
        switch (mAnimationNext) {
            case PROGRESS:
                // PROGRESS starts no frame animation. It is reported and made current once, when
                // it is not already the current state.
                if (mAnimationCurrent != ProgressAnimation.PROGRESS) {
                    animationStarted(ProgressAnimation.PROGRESS);
                    setCurrentSate(ProgressAnimation.PROGRESS);
                }
            break;

            case PRE_LOADING:
                startAnimation(ProgressAnimation.PRE_LOADING, animationColor);
                setNextState(ProgressAnimation.ROTATE);
                animationStarted(ProgressAnimation.PRE_LOADING);
            break;

            case ROTATE:
                startAnimation(ProgressAnimation.ROTATE, animationColor);
                // ROTATE queues itself, so the loading animation restarts each time it stops.
                setNextState(ProgressAnimation.ROTATE);
                animationStarted(ProgressAnimation.ROTATE);
            break;

            case QUESTION_ANIMATION:
                startAnimation(ProgressAnimation.QUESTION_ANIMATION, animationColor);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.QUESTION_ANIMATION);
            break;

            case PROGRESS_OUT:
                startAnimation(ProgressAnimation.PROGRESS_OUT, animationColor);
                setNextState(ProgressAnimation.SUCCESS_TRANSITION);
                animationStarted(ProgressAnimation.PROGRESS_OUT);
            break;

            case SUCCESS_TRANSITION:
                startAnimation(ProgressAnimation.SUCCESS_TRANSITION, animationColor);
                setNextState(ProgressAnimation.SUCCESS_ANIMATION);
                animationStarted(ProgressAnimation.SUCCESS_TRANSITION);
            break;

            case SUCCESS_ANIMATION:
                // The final success face is drawn untinted.
                startAnimation(ProgressAnimation.SUCCESS_ANIMATION, Color.TRANSPARENT);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.SUCCESS_ANIMATION);
            break;

            case ERROR_TRANSITION:
                startAnimation(ProgressAnimation.ERROR_TRANSITION, animationColor);
                // Chosen by the startLoading variant that began the sequence.
                ProgressAnimation errorState = errorFaceImmediate ? ProgressAnimation.ERROR_ANIMATION_IMMEDIATE : ProgressAnimation.ERROR_ANIMATION;
                setNextState(errorState);
                animationStarted(ProgressAnimation.ERROR_TRANSITION);
            break;

            case ERROR_ANIMATION:
                startAnimation(ProgressAnimation.ERROR_ANIMATION, Color.TRANSPARENT);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.ERROR_ANIMATION);
            break;

            case ERROR_ANIMATION_IMMEDIATE:
                startAnimation(ProgressAnimation.ERROR_ANIMATION_IMMEDIATE, Color.TRANSPARENT);
                setNextState(ProgressAnimation.STOP_ANIMATION);
                animationStarted(ProgressAnimation.ERROR_ANIMATION_IMMEDIATE);
            break;

            case STOP_ANIMATION:
                // Nothing is started here, so no stop callback comes and the chain ends.
                setCurrentSate(ProgressAnimation.STOP_ANIMATION);
            break;

            default:
                Logr.error(BbProgressIndicatorView.class.getSimpleName(), "Unknown progress state.");
            break;
        }
    }

    /**
     * onAnimationStarted fires when updateState begins a state. onAnimationEnded fires with the
     * current state when its animation stops, or, for SUCCESS_ANIMATION, after the fade.
     */
    public interface AnimationProgressListener {
        void onAnimationEnded(com.melnofen.android.BbKit.animation.ProgressAnimation animationState);

        void onAnimationStarted(com.melnofen.android.BbKit.animation.ProgressAnimation animationState);
    }
}
