/*
 * Drives the loading overlay shown over a navigation activity until its content is revealed, using
 * either a plain exit animation or a two-phase progress sequence (start, then finish). The
 * constructor looks up the views, waits for two layout passes to lock the logo and circular
 * container sizes, then replays whichever type was last requested. startAnimation records each
 * request in animationType and rejects a finish unless the previous request was
 * PROGRESS_LOAD_START, while the animating flag makes a finish wait for the start set to end. When
 * the progress view reports its success animation ended, mAnimationListener runs the exit
 * animators and the optional outListener, and the exit hides the overlay.
 */
package com.melnofen.android.bblearnshared.navigation.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.animation.SingleBounceInterpolator;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbKit.adapter.BbAnimationProgressListenerSimpleAdapter;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The activity's layout must already contain every id looked up in initializeViews; a missing
 * progress view makes setProgressListener throw NullPointerException during construction.
 */
public class NavigationActivityLoadingAnimator {
    private Activity activity;
    protected FrameLayout mOverlayContainer;
    protected FrameLayout mCircularContainer;
    protected FrameLayout mLayersContainer;
    protected ImageView mBbLogo;
    protected BbProgressIndicatorView mProgressView;
    protected BbTextView mSubtitle1;
    protected BbTextView mSubtitle2;
    /**
     * Set true only in the nested layout callback; until then startAnimation records the requested
     * type but starts nothing.
     */
    private boolean logoLaidOut = false;
    /**
     * True from the start of the progress start set until that set ends, and from the start of the
     * finish until the exit's scaleX collapse ends.
     */
    boolean animating = false;
    /**
     * Null until the first request; the constructor's second layout callback replays whatever
     * value is here.
     */
    AnimationType animationType = null; // last requested animation type

    /**
     * Attached to the progress view's fade-out in the success handler; it stays null unless the
     * setter is called.
     */
    private Animator.AnimatorListener outListener;

    /**
     * Read only when the success animation ends, so it must be set before then to take effect.
     */
    public void setProgressIndicatorOutListener(Animator.AnimatorListener outListener) {
        this.outListener = outListener;
    }

    public enum AnimationType {
        PROGRESS_LOAD_START,
        PROGRESS_LOAD_FINISH,
        NORMAL_LOAD_IMMEDIATE,
        NORMAL_LOAD_DELAYED
    }

    /**
     * Making the overlay visible and clickable lets it absorb touches meant for the content below
     * until the exit animation hides it.
     */
    public NavigationActivityLoadingAnimator(final Activity activity) {
        this.activity = activity;

        initializeViews(activity);
        mOverlayContainer.setVisibility(View.VISIBLE);
        mOverlayContainer.setClickable(true);

        mOverlayContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run once; otherwise every later layout pass
                // would lock the sizes again and add another nested listener.
                removeGlobalLayoutListener(mOverlayContainer, this);
                // lock in bb logo size
                FrameLayout.LayoutParams bbLp = (FrameLayout.LayoutParams) mBbLogo.getLayoutParams();
                // Copying the measured size into the layout params pins the logo, so later moves
                // and relayouts keep the same width and height.
                bbLp.width = mBbLogo.getWidth();
                bbLp.height = mBbLogo.getHeight();
                mBbLogo.setLayoutParams(bbLp);

                // lock in circular container size to its diagonal plus one pixel
                int diameter = computeDiagonal(mCircularContainer.getHeight(), mCircularContainer.getWidth());
                mCircularContainer.getLayoutParams();
                // Worked example: a 300x400 container gives sqrt(90000 + 160000) = 500, plus one
                // is 501, so it becomes a 501x501 square whose inscribed circle covers the old
                // rectangle's corners.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mCircularContainer.getLayoutParams();
                lp.width = diameter;
                lp.height = diameter;
                mCircularContainer.setLayoutParams(lp);

                // Waits for the layout pass that follows the size changes, so the logo's y and
                // height read by the animations reflect the locked params.
                mBbLogo.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                removeGlobalLayoutListener(mBbLogo, this);
                                logoLaidOut = true;
                                if (animationType == AnimationType.PROGRESS_LOAD_FINISH) {
                                    // If we receive a progress load finish, and the layout wasn't there,
                                    // we don't know if we received the start progress load animation,
                                    // so just start it and try to finish again.
                                    startAnimation(AnimationType.PROGRESS_LOAD_START);
                                    // The START call above set animationType to START; restoring
                                    // FINISH lets the start set's end listener see it and run the
                                    // finish afterwards.
                                    animationType = AnimationType.PROGRESS_LOAD_FINISH;
                                } else {
                                    // If nothing was requested yet, animationType is null and
                                    // startAnimation only stores null and starts nothing.
                                    startAnimation(animationType);
                                }
                            }
                        }
                );
            }
        });
    }

    private void removeGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Subclasses may override this to bind other views, but they must fill every field, and
     * mProgressView must be non-null because the listener is attached here.
     */
    protected void initializeViews(Activity activity) {
        mOverlayContainer = (FrameLayout) activity.findViewById(R.id.navigation_overlay_container);
        mCircularContainer = (FrameLayout) activity.findViewById(R.id.circular_container);
        mLayersContainer = (FrameLayout) activity.findViewById(R.id.navigation_layers);
        mBbLogo = (ImageView) activity.findViewById(R.id.navigation_content_layout_logo);
        mProgressView = (BbProgressIndicatorView) activity.findViewById(R.id.progress);

        // Links the progress view's animation events to the success handler that starts the exit
        // sequence.
        mProgressView.setProgressListener(mAnimationListener);

        mSubtitle1 = (BbTextView) activity.findViewById(R.id.subtitle_1);
        mSubtitle2 = (BbTextView) activity.findViewById(R.id.subtitle_2);
    }

    /**
     * Trace: START is always accepted; FINISH is accepted only right after START. FINISH with no
     * prior request, FINISH twice, or FINISH after a NORMAL type is logged and leaves
     * animationType unchanged.
     */
    public void startAnimation(AnimationType animationType) {
        // a finish is only valid after a start has been requested
        boolean invalidProgressAnimation = this.animationType != AnimationType.PROGRESS_LOAD_START
                && animationType == AnimationType.PROGRESS_LOAD_FINISH;
        if (!invalidProgressAnimation) {
            this.animationType = animationType;

            // Before layout, the type is only stored, and the layout callback calls back in here
            // once logoLaidOut is true.
            if (logoLaidOut && this.animationType != null) {
                switch (this.animationType) {
                    case PROGRESS_LOAD_START:
                        animateProgressLoadStart();
                        break;
                    case PROGRESS_LOAD_FINISH:
                        animateProgressLoadFinish();
                        break;
                    case NORMAL_LOAD_IMMEDIATE:
                        // Both normal types share animateNormalLoad; they differ only in the set's
                        // start delay, 0 ms here and 250 ms below.
                        animateNormalLoad(0);
                        break;
                    case NORMAL_LOAD_DELAYED:
                        animateNormalLoad(250);
                        break;
                    default:
                        // With the four enum values all handled above, this branch is reached only
                        // if the enum gains a value without a case.
                        Logr.error("Unknown animation type = " + this.animationType.name());
                }
            }
        } else {
            Logr.error("Animation was not PROGRESS_LOAD_START but trying to animate PROGRESS_LOAD_FINISH!!");
        }
    }

    /**
     * Unlike the progress path this never sets animating, though the exit's scaleX end listener
     * still clears it.
     */
    private void animateNormalLoad(long startDelay) {
        if (mCircularContainer == null || mBbLogo == null || mLayersContainer == null) {
            Logr.error("mCircularContainer and/or mBbLogo and/or mLayersContainer was null");
            return;
        }
        // Same 2.75 ease-in and 1000 ms as the exit animators, so the logo fade ends together with
        // the circular collapse.
        AccelerateInterpolator interpolator = new AccelerateInterpolator(2.75f);
        Collection<Animator> animators = new ArrayList<>();

        animators.addAll(createExitAnimators());

        // fade out the bb logo
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(mBbLogo, "alpha", 1f, 0f);
        logoAnimator.setDuration(1000);
        logoAnimator.setInterpolator(interpolator);
        animators.add(logoAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // The delay applies to the whole set, so the exit and the logo fade still start together.
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    /**
     * Worked example for the logo target: progress top y = 800, logo height 120, and 10 dp
     * converted to 20 px give y = 800 - 120 - 20 = 660, leaving a 20 px gap above the indicator.
     */
    private void animateProgressLoadStart() {
        animating = true;
        Logr.info("Starting " + animationType.name() + " animation");

        Collection<Animator> animators = new ArrayList<>();

        int parentHeight = mProgressView.getHeight();
        float progressTop = mProgressView.getY();
        int paddingBetween = PixelUtil.getPXFromDIP(activity, 10);

        // move the logo up to sit above the progress indicator
        float parentTop = mBbLogo.getY();
        float parentBottom = progressTop - mBbLogo.getHeight() - paddingBetween;
        ObjectAnimator parentLayoutAnimator = ObjectAnimator.ofFloat(mBbLogo, "y", parentTop, parentBottom);
        parentLayoutAnimator.setDuration(500);
        parentLayoutAnimator.setInterpolator(new SingleBounceInterpolator());
        // The progress indicator is shown and started only after the logo settles, and the base
        // listener also sends a cancelled move to its end.
        parentLayoutAnimator.addListener(new EndOnCancelAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mProgressView.setVisibility(View.VISIBLE);
                mProgressView.startLoading();
            }
        });

        animators.add(parentLayoutAnimator);

        // subtitle 1 slides up and fades in
        mSubtitle1.setVisibility(View.VISIBLE);
        // Subtitle 1 comes to rest just below the indicator and starts two of its own heights
        // lower; e.g. top 800, height 100 and subtitle height 40 give a move from 980 up to 900.
        float subtitle1TopInitial = progressTop + parentHeight;
        float subtitle1BottomFinal = subtitle1TopInitial + (mSubtitle1.getHeight() * 2);
        ObjectAnimator subtitle1AnimatorY = ObjectAnimator.ofFloat(mSubtitle1, "y", subtitle1BottomFinal, subtitle1TopInitial);
        subtitle1AnimatorY.setDuration(500);
        // The 1000 ms and 2000 ms delays stagger the subtitles after the 500 ms logo move.
        subtitle1AnimatorY.setStartDelay(1000);
        subtitle1AnimatorY.setInterpolator(new SingleBounceInterpolator());

        animators.add(subtitle1AnimatorY);

        // Setting alpha to 0 before the set starts keeps the subtitle from showing at full opacity
        // while its delayed fade-in waits.
        mSubtitle1.setAlpha(0.0f);
        ObjectAnimator subtitle1AnimatorAlpha = ObjectAnimator.ofFloat(mSubtitle1, "alpha", 0.0f, 1.0f);
        subtitle1AnimatorAlpha.setDuration(500);
        subtitle1AnimatorAlpha.setStartDelay(1000);
        subtitle1AnimatorAlpha.setInterpolator(new LinearInterpolator());
        animators.add(subtitle1AnimatorAlpha);

        // subtitle 2 slides up and fades in
        mSubtitle2.setVisibility(View.VISIBLE);
        // Subtitle 2 comes to rest where subtitle 1 started, and starts two of its own heights
        // below; e.g. 980 plus 2 * 40 gives a move from 1060 to 980.
        float subtitle2BottomFinal = subtitle1BottomFinal + (mSubtitle2.getHeight() * 2);
        ObjectAnimator subtitle2AnimatorY = ObjectAnimator.ofFloat(mSubtitle2, "y", subtitle2BottomFinal, subtitle1BottomFinal);
        subtitle2AnimatorY.setDuration(500);
        subtitle2AnimatorY.setStartDelay(2000);
        subtitle2AnimatorY.setInterpolator(new SingleBounceInterpolator());
        animators.add(subtitle2AnimatorY);

        mSubtitle2.setAlpha(0.0f);
        ObjectAnimator subtitle2AnimatorAlpha = ObjectAnimator.ofFloat(mSubtitle2, "alpha", 0.0f, 1.0f);
        subtitle2AnimatorAlpha.setDuration(500);
        subtitle2AnimatorAlpha.setStartDelay(2000);
        subtitle2AnimatorAlpha.setInterpolator(new LinearInterpolator());
        animators.add(subtitle2AnimatorAlpha);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // Its end listener clears animating and runs any finish requested while the start set was
        // running, which animateProgressLoadFinish had deferred.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;

                if (animationType == AnimationType.PROGRESS_LOAD_FINISH) {
                    Logr.info("FINISH animation had been waiting for START to end, starting it now");
                    animateProgressLoadFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Calling end() on cancel asks the set to jump to its final values.
                animation.end();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * If the start set is still running this returns at once; the start set's end listener calls
     * it again when animationType is PROGRESS_LOAD_FINISH.
     */
    final void animateProgressLoadFinish() {
        if (animating) {
            // For now we're just waiting for the starting animation to finish
            Logr.info("PROGRESS_LOAD_FINISH animation can't start yet because we're already animating");
            return;
        }
        animating = true;
        Logr.info("Starting " + animationType.name() + " animation");

        Collection<Animator> animators = new ArrayList<>();

        // The exit is not part of this set; it is started by mAnimationListener once the progress
        // view reports SUCCESS_ANIMATION ended.
        mProgressView.showSuccess();

        // These are y values for subtitle 1, and progressTop is 25 dp larger, so this first phase
        // moves the subtitle down while it fades out.
        float progressBottom = mSubtitle1.getY();
        float progressTop = progressBottom + PixelUtil.getPXFromDIP(activity, 25);
        ObjectAnimator progressAnimatorY = ObjectAnimator.ofFloat(mSubtitle1, "y", progressBottom, progressTop);
        progressAnimatorY.setDuration(250);
        progressAnimatorY.setInterpolator(new LinearInterpolator());
        progressAnimatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Swapping the text and size here happens while the subtitle is at alpha 0,
                // between the fade-out and the delayed fade-in.
                mSubtitle1.setText(R.string.navigation_loading_completed);
                mSubtitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        activity.getResources().getDimension(R.dimen.navigation_loading_subtitle_completed));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.end();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animators.add(progressAnimatorY);

        ObjectAnimator progressAnimatorAlpha = ObjectAnimator.ofFloat(mSubtitle1, "alpha", 1.0f, 0.0f);
        progressAnimatorAlpha.setDuration(250);
        progressAnimatorAlpha.setInterpolator(new LinearInterpolator());
        animators.add(progressAnimatorAlpha);

        // Subtitle 2 drops 25 dp and fades out, and nothing in this method brings it back.
        float subtitle2Bottom = mSubtitle2.getY();
        float subtitle2Top = mSubtitle2.getY() + PixelUtil.getPXFromDIP(activity, 25);
        ObjectAnimator subtitle2AnimatorY = ObjectAnimator.ofFloat(mSubtitle2, "y", subtitle2Bottom, subtitle2Top);
        subtitle2AnimatorY.setDuration(250);
        subtitle2AnimatorY.setInterpolator(new LinearInterpolator());
        animators.add(subtitle2AnimatorY);

        ObjectAnimator subtitle2AnimatorAlpha = ObjectAnimator.ofFloat(mSubtitle2, "alpha", 1.0f, 0.0f);
        subtitle2AnimatorAlpha.setDuration(250);
        subtitle2AnimatorAlpha.setInterpolator(new LinearInterpolator());
        animators.add(subtitle2AnimatorAlpha);

        ObjectAnimator subtitleAnimatorY = ObjectAnimator.ofFloat(mSubtitle1, "y", progressTop, progressBottom);
        subtitleAnimatorY.setDuration(250);
        // The 350 ms delay leaves a 100 ms gap after the 250 ms out phase, so the subtitle
        // reappears with the new text at its original y.
        subtitleAnimatorY.setStartDelay(350);
        subtitleAnimatorY.setInterpolator(new SingleBounceInterpolator());
        animators.add(subtitleAnimatorY);

        ObjectAnimator subtitleAnimatorAlpha = ObjectAnimator.ofFloat(mSubtitle1, "alpha", 0.0f, 1.0f);
        subtitleAnimatorAlpha.setDuration(250);
        subtitleAnimatorAlpha.setStartDelay(350);
        subtitleAnimatorAlpha.setInterpolator(new LinearInterpolator());
        animators.add(subtitleAnimatorAlpha);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Returns an empty list when a container is null, so callers still run the animators they add
     * themselves.
     */
    @NonNull
    private Collection<Animator> createExitAnimators() {
        Collection<Animator> animators = new ArrayList<>();
        if (mCircularContainer == null || mLayersContainer == null) {
            Logr.error("mCircularContainer and/or mLayersContainer was null");
            return animators;
        }
        AccelerateInterpolator interpolator = new AccelerateInterpolator(2.75f);

        // Shrink the center of the navigation UI while
        // ...the circular view in the center collapses
        ObjectAnimator circularViewAnimatorC = ObjectAnimator.ofFloat(mCircularContainer, "scaleY", 1f, 0f);
        circularViewAnimatorC.setDuration(1000);
        circularViewAnimatorC.setInterpolator(interpolator);
        animators.add(circularViewAnimatorC);
        ObjectAnimator circularViewAnimatorD = ObjectAnimator.ofFloat(mCircularContainer, "scaleX", 1f, 0f);
        circularViewAnimatorD.setDuration(1000);
        circularViewAnimatorD.setInterpolator(interpolator);

        // Hide the overlay so the interactive ui is accessible.
        circularViewAnimatorD.addListener(new EndOnCancelAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                if (mOverlayContainer != null) {
                    // Nothing in this class makes the overlay visible again after this, and
                    // clearing clickable lets touches reach the content below.
                    mOverlayContainer.removeAllViews();
                    mOverlayContainer.setVisibility(View.GONE);
                    mOverlayContainer.setClickable(false);

                    // The presentation is checked for null on each access before the FTUE video is
                    // started.
                    if (FtueManager.getInstance().getVideoPresentation() != null) {
                        FtueManager.getInstance().getVideoPresentation().startFtueVideoIfNecessary();
                    }

                }
            }
        });
        animators.add(circularViewAnimatorD);

        // "expand" to the navigation bar + interactive content
        ObjectAnimator contentViewAnimatorA = ObjectAnimator.ofFloat(mLayersContainer, "scaleX", 1.2f, 1f);
        contentViewAnimatorA.setDuration(1000);
        contentViewAnimatorA.setInterpolator(interpolator);
        animators.add(contentViewAnimatorA);

        ObjectAnimator contentViewAnimatorB = ObjectAnimator.ofFloat(mLayersContainer, "scaleY", 1.2f, 1f);
        contentViewAnimatorB.setDuration(1000);
        contentViewAnimatorB.setInterpolator(interpolator);
        animators.add(contentViewAnimatorB);
        return animators;
    }

    /**
     * Only SUCCESS_ANIMATION is handled; every other ProgressAnimation end is ignored.
     */
    protected BbProgressIndicatorView.AnimationProgressListener mAnimationListener
            = new BbAnimationProgressListenerSimpleAdapter() {
        @Override
        public void onAnimationEnded(ProgressAnimation completedAnimation) {
            // if we were animating success and finished it, then go reveal the activity contents
            if (completedAnimation == ProgressAnimation.SUCCESS_ANIMATION) {
                // Remaining widgets to be animated off screen/made transparent
                Collection<Animator> animators = new ArrayList<>();

                // animate the center of the view shrinking/collapsing
                // ...animate the layers container scaling around the center to reveal the navigation elements
                // ...then hide the overlay
                animators.addAll(createExitAnimators());

                // subtitle (move down and alpha fade out)
                float subtitle1Bottom = mSubtitle1.getY();
                // The target y is the circular container's height; e.g. for a 501 px container the
                // subtitle moves down to y = 501 while fading out.
                float subtitle1Top = mCircularContainer.getHeight();
                ObjectAnimator subtitle1AnimatorY = ObjectAnimator.ofFloat(mSubtitle1, "y", subtitle1Bottom, subtitle1Top);
                subtitle1AnimatorY.setDuration(500);
                subtitle1AnimatorY.setInterpolator(new LinearInterpolator());
                animators.add(subtitle1AnimatorY);

                ObjectAnimator subtitle1AnimatorAlpha = ObjectAnimator.ofFloat(mSubtitle1, "alpha", 1.0f, 0.0f);
                subtitle1AnimatorAlpha.setDuration(500);
                subtitle1AnimatorAlpha.setInterpolator(new LinearInterpolator());
                animators.add(subtitle1AnimatorAlpha);

                // logo (move up and alpha fade out)
                float parentTop = mBbLogo.getY();
                // y = 0 is the top of the logo's parent, so the logo rises out of view while
                // fading.
                float parentBottom = 0;
                ObjectAnimator parentLayoutAnimator = ObjectAnimator.ofFloat(mBbLogo, "y", parentTop, parentBottom);
                parentLayoutAnimator.setDuration(500);
                parentLayoutAnimator.setInterpolator(new LinearInterpolator());
                animators.add(parentLayoutAnimator);

                ObjectAnimator parentLayoutAnimatorAlpha = ObjectAnimator.ofFloat(mBbLogo, "alpha", 1.0f, 0.0f);
                parentLayoutAnimatorAlpha.setDuration(500);
                parentLayoutAnimatorAlpha.setInterpolator(new LinearInterpolator());
                animators.add(parentLayoutAnimatorAlpha);

                // progress indicator
                float progressWidthHeight = 10f;
                ObjectAnimator progressAnimatorWidthHeightY = ObjectAnimator.ofFloat(mProgressView, "scaleY", 1f, progressWidthHeight);
                progressAnimatorWidthHeightY.setDuration(300);
                progressAnimatorWidthHeightY.setStartDelay(600);
                progressAnimatorWidthHeightY.setInterpolator(new DecelerateInterpolator(0.5f));
                animators.add(progressAnimatorWidthHeightY);

                ObjectAnimator progressAnimatorWidthHeightX = ObjectAnimator.ofFloat(mProgressView, "scaleX", 1f, progressWidthHeight);
                progressAnimatorWidthHeightX.setDuration(300);
                progressAnimatorWidthHeightX.setStartDelay(600);
                progressAnimatorWidthHeightX.setInterpolator(new DecelerateInterpolator(0.5f));
                animators.add(progressAnimatorWidthHeightX);

                ObjectAnimator progressAnimatorAlpha = ObjectAnimator.ofFloat(mProgressView, "alpha", 1.0f, 0.0f);
                progressAnimatorAlpha.setDuration(300);
                progressAnimatorAlpha.setStartDelay(600);
                progressAnimatorAlpha.setInterpolator(new DecelerateInterpolator());
                animators.add(progressAnimatorAlpha);

                if (outListener != null) {
                    // The caller's listener follows the indicator's fade, which ends while the
                    // overlay is still shown, since the overlay is hidden only when the 1000 ms
                    // collapse ends.
                    progressAnimatorAlpha.addListener(outListener);
                }

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.start();
            }
        }
    };

    private int computeDiagonal(int height, int width) {
        // Truncation plus one keeps the result at least the true diagonal; e.g. 1x1 gives sqrt(2)
        // = 1.41, then 1, then 2.
        return (int) Math.sqrt(height * height + width * width) + 1;
    }

    // Listener that forces a canceled animation to its end state.
    public class EndOnCancelAnimationListener implements Animator.AnimatorListener {
        /**
         * Protected and non-static, so only subclasses inside this animator create it, as the
         * anonymous overrides above do.
         */
        protected EndOnCancelAnimationListener() {

        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Calling end() asks the cancelled animator to finish at its final values, so views
            // are not left part-way through a move.
            animation.end();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
