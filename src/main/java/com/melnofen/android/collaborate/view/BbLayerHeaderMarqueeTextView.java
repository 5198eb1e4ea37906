/*
 * Scrolls a label's text sideways and back when its measured text is wider than the view.
 * widthToScroll (text width minus view width) is recomputed in onLayout and onTextChanged, and
 * refreshMarquee then starts, restarts or stops the scroll. Starting is two-phase: the text is
 * first padded with the prefix string on both sides, and the resulting text change re-enters
 * startMarqueeAnimation, which saves ellipsize and gravity and triggers a ValueAnimator whose
 * updates call scrollTo. Each finished leg flips direction and triggers the next. Pausing cancels
 * the animator but keeps the scroll position, and stopping restores scroll, gravity, ellipsize and
 * text and clears every flag.
 */
package com.melnofen.android.collaborate.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * TextView that scrolls its text sideways and back with a ValueAnimator and scrollTo when the text
 * is wider than the view. Each leg waits the repeat delay (MARQUEE_DEFAULT_REPEAT_DELAY_TIME by
 * default) before it starts.
 */
public class BbLayerHeaderMarqueeTextView extends BbKitTextView
                                            implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Milliseconds.
     */
    protected static final long MARQUEE_DEFAULT_REPEAT_DELAY_TIME = 1500l;

    /** Indicates the char sequence is expected to scroll content in reverse when loop is enabled. */
    private boolean marqueeReverse;
    /** Indicates the animation of a char sequence is paused */
    private boolean marqueePaused;
    /** Indicates the animation of a char sequence is started. */
    private boolean marqueeStarted;

    /** Used to check need or not starting marquee animation. */
    private boolean marqueePendingStarted;

    /**
     * Told when a marquee starts and when it stops.
     */
    private BbLayerHeaderMarqueeAnimationListener animationListener;
    /** To mark the offset of x dimension. */
    private float currentScrollX = 0;
    /** Original horizontal scale of the view. */
    private float originalScaleX;
    /** Represents the distance of char sequence to scroll. */
    private int widthToScroll;
    /** The velocity of char sequence scrolling */
    private int velocity = 100;
    /** The marquee is going to scroll again after such delay time.*/
    private long repeatDelayTime = MARQUEE_DEFAULT_REPEAT_DELAY_TIME;
    /** The char sequence will repeat scrolling if the value is true. */
    private boolean repeatEnabled = true;

    /**
     * Non-null only while a leg is scheduled or running; cancelAnimation nulls it, and resume and
     * start rely on that null to create a new one.
     */
    private ValueAnimator animator;

    /** To stash the ellipsize of textView for the post-animation restoring. */
    private TextUtils.TruncateAt oriTruncate;
    /** To backup original gravity to revert current setting after finishing animation. */
    private int oriGravity;

    /** Prefix string. The default prefix string is " ". */
    private String marqueePrefixString = " ";
    /** If prefix string is added. */
    private boolean prefixStringAdded = false;

    public BbLayerHeaderMarqueeTextView(Context context) {
        super(context);
        originalScaleX = getScaleX();
    }

    public BbLayerHeaderMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalScaleX = getScaleX();
    }

    public BbLayerHeaderMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalScaleX = getScaleX();
    }

    /**
     * No-op while started. Needs a positive scroll width and a laid-out view, otherwise only flags
     * a pending start. The first real call pads the text instead of starting, and the padding's
     * onTextChanged then reaches this method again through refreshMarquee to start the scroll.
     */
    public void startMarqueeAnimation() {

        if (!isMarqueeStarted()) {

            if (getWidthToScroll() > 0 && getWidth() > 0) {
                logState("startMarqueeAnimation");
                if (null == animator) {
                    if (isPrefixStringAdded()) {
                        oriTruncate = getEllipsize();
                        oriGravity = getGravity();

                        triggerAnimation(true);
                        marqueeStarted = true;
                        marqueePaused = false;
                        if (null != getBbLayerHeaderMarqueeAnimationListener()) {
                            getBbLayerHeaderMarqueeAnimationListener().onMarqueeAnimationStart();
                        }
                    } else {
                        marqueePendingStarted = true;
                        addPrefixString();
                    }
                }

            } else {// start later, once there is a width to scroll
                marqueePendingStarted = true;
            }
        }
    }

    /**
     * When not started, it only drops a pending start. Otherwise the animator is cancelled before
     * the flags are reset, and the padding is removed after the reset, so the resulting
     * onTextChanged sees no active marquee.
     */
    public void stopMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
        }
        else {
            logState("stopMarqueeAnimation");
            cancelAnimation();
            scrollTo(0, 0);
            if (getGravity() != getOriGravity()) {
                setGravity(getOriGravity());
            }
            if (getEllipsize() != getOriTruncate()) {
                setEllipsize(getOriTruncate());
            }

            resetAnimation();
            removePrefixString();

            if (null != getBbLayerHeaderMarqueeAnimationListener()) {
                getBbLayerHeaderMarqueeAnimationListener().onMarqueeAnimationStop();
            }
        }
    }

    /**
     * Example: "Title" becomes " Title ". The flag is set before setText because setText calls
     * onTextChanged, which checks it.
     */
    protected void addPrefixString() {
        if (!isPrefixStringAdded() && !TextUtils.isEmpty(marqueePrefixString)) {
            CharSequence prefixString = getText();
            StringBuffer stringBuffer = new StringBuffer(prefixString);
            stringBuffer.append(marqueePrefixString);
            stringBuffer.insert(0, marqueePrefixString);
            prefixStringAdded = true;
            setText(stringBuffer);
        }
    }

    /**
     * Strips one prefix length from each end; onTextChanged keeps the text padded while the flag
     * is set, so both ends hold the prefix. The flag is cleared before setText so onTextChanged
     * does not pad the text again.
     */
    protected void removePrefixString() {
        if (prefixStringAdded && !TextUtils.isEmpty(marqueePrefixString)) {
            CharSequence prefixString = getText();
            StringBuffer stringBuffer = new StringBuffer(prefixString);
            stringBuffer.delete(0, marqueePrefixString.length());
            stringBuffer.delete(stringBuffer.length() - marqueePrefixString.length(), stringBuffer.length());
            prefixStringAdded = false;
            setText(stringBuffer);
        }
    }

    /**
     * Keeps marqueeStarted and currentScrollX, so resume continues from the same position.
     */
    public void pauseMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
        } else {
            logState("pauseMarqueeAnimation");
            marqueePaused = true;
            cancelAnimation();
        }
    }

    /**
     * Starts a new leg from currentScrollX toward the end given by marqueeReverse, after the
     * repeat delay.
     */
    public void resumeMarqueeAnimation() {
        if (isMarqueeStarted()) {
            logState("resumeMarqueeAnimation");
            if (null == animator) {
                triggerAnimation(true);
            }

            marqueePaused = false;
        }
    }

    public long getRepeatDelayTime() {
        return repeatDelayTime;
    }

    public void setRepeatDelayTime(long repeatDelayTime) {
        this.repeatDelayTime = repeatDelayTime;
    }

    public long getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    public boolean isMarqueeStarted() {
        return marqueeStarted;
    }


    @VisibleForTesting
    public boolean isInMarqueeAnimation() {
        // ValueAnimator reports started during its start delay too, so this is true while a leg
        // waits to begin.
        return animator != null && animator.isStarted();
    }

    public float getCurrentScrollX() {
        return currentScrollX;
    }

    public int getWidthToScroll() {
        return widthToScroll;
    }

    //region override methods

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A change in width or text width reruns refreshMarquee; an unchanged scroll width does
        // nothing.
        if (measureWidthToScroll()) {
            refreshMarquee();
        }
    }

    @Override
    public boolean onPreDraw() {
        // TextView's own pre-draw runs only when not paused and either not started or scrolled to
        // 0 or less; otherwise drawing proceeds without it.
        if (!isMarqueePaused() &&
            (!isMarqueeStarted() || !(0 < currentScrollX))) {
            return super.onPreDraw();
        }

        return true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // While padded, text set from outside is padded again: setText("News") becomes " News "
        // through a second setText, and this call returns before measuring, leaving that to the
        // nested call.
        if (isPrefixStringAdded()) {
            String prefixString = text.toString();
            if (!text.toString().startsWith(marqueePrefixString)) {
                prefixString = marqueePrefixString + prefixString;
            }
            if (!text.toString().endsWith(marqueePrefixString)){
                prefixString = prefixString + marqueePrefixString;
            }
            if (!TextUtils.equals(prefixString, text)) {
                setText(prefixString);
                return;
            }
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (measureWidthToScroll()) {
            refreshMarquee();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach restores the original text, gravity and ellipsize and releases the
        // animator.
        stopMarqueeAnimation();
        logState("onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logState("onAttachedToWindow");
    }

    //endregion

    //region public methods

    public void setMarqueePrefixString(String marqueePrefixString) {
        this.marqueePrefixString = marqueePrefixString;
    }

    public String getMarqueePrefixString() {
        return marqueePrefixString;
    }

    public BbLayerHeaderMarqueeAnimationListener getBbLayerHeaderMarqueeAnimationListener() {
        return animationListener;
    }

    public void setBbLayerHeaderMarqueeAnimationListener(BbLayerHeaderMarqueeAnimationListener animationListener) {
        this.animationListener = animationListener;
    }


    //endregion

    // region ValueAnimator.AnimatorUpdateListener

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        currentScrollX = animatedValue;
        // Scroll positions are whole pixels, so the float value is rounded.
        scrollTo(Math.round(currentScrollX), 0);

        logState("mIsMarqueeReverse:" + isMarqueeReverse() +
                " animatedValue : " + animatedValue +
                " mCurrentScrollX : " + currentScrollX);
    }

    // endregion

    //region animation.AnimatorListener

    @Override
    public void onAnimationStart(Animator animation) {
        logState("onAnimationStart");
        // Applied at the start of every leg; stopMarqueeAnimation puts back the values saved in
        // startMarqueeAnimation.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        logState("onAnimationEnd");
        // The direction flips on every end, so legs alternate outward and back.
        marqueeReverse = !isMarqueeReverse();

        // Only the current animator chains a new leg; an end from an animator already replaced
        // does not.
        if (animator != null && animator == animation) {
            if (repeatEnabled || 0 < currentScrollX) {
                triggerAnimation(true);
            } else {
                stopMarqueeAnimation();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        logState("onAnimationCancel");
        // Detaches this view from the cancelled animator so it sends no further callbacks here.
        if (animator != null) {
            animator.removeUpdateListener(this);
            animator.removeListener(this);
        }
    }

    //endregion

    public interface BbLayerHeaderMarqueeAnimationListener {
        void onMarqueeAnimationStart();
        void onMarqueeAnimationStop();
    }

    //region protected methods

    protected void resetAnimation() {
        // Clears position and flags only; callers cancel the animator first.
        currentScrollX = 0;
        marqueeReverse = false;
        marqueeStarted = false;
        marqueePaused = false;
        marqueePendingStarted = false;
    }

    protected void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @VisibleForTesting
    protected boolean isPrefixStringAdded() {
        return prefixStringAdded;
    }

    @VisibleForTesting
    protected boolean isMarqueeReverse() {
        return marqueeReverse;
    }

    @VisibleForTesting
    protected boolean isMarqueePaused() {
        return marqueePaused;
    }

    @VisibleForTesting
    protected boolean isMarqueePendingStarted() {
        return marqueePendingStarted;
    }

    protected TextUtils.TruncateAt getOriTruncate() {
        return oriTruncate;
    }

    protected int getOriGravity() {
        return oriGravity;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    /**
     * A leg runs from the current scroll to 0 when reversing, else to widthToScroll. Example: from
     * 0 to 250 at velocity 100 takes 2500 ms. The animator is built even when the view has no
     * width, but started only when it has one.
     */
    protected void triggerAnimation(boolean withInitialDelay) {
        if (getWidthToScroll() > 0) {
            logState("triggerAnimation");
            float scrollValue = getCurrentScrollX();
            float endValue;

            if (isMarqueeReverse()) {
                endValue = 0;
            } else {
                endValue = Math.abs(getWidthToScroll());
            }

            animator = generateScrollAnimator(scrollValue, endValue);
            long animatedTime = (long) ((Math.abs(endValue - scrollValue) / velocity) * 1000);
            animator.setDuration(animatedTime);
            animator.setInterpolator(new LinearInterpolator());
            if (withInitialDelay) {
                animator.setStartDelay(getRepeatDelayTime());
            } else {
                animator.setStartDelay(0);
            }

            if (getWidth() > 0) {
                animator.start();
            }
        }
    }

    /**
     * Registers this view for updates and lifecycle callbacks; onAnimationCancel removes both.
     */
    protected ValueAnimator generateScrollAnimator(float autoWidth, float cutWidth) {
        ValueAnimator animator = ValueAnimator.ofFloat(autoWidth, cutWidth);
        animator.addUpdateListener(this);
        animator.addListener(this);
        return animator;
    }

    //endregion

    //region private methods

    private int getTextWidth() {
        // Plain-string width with the current paint, including any padding prefix, truncated to
        // whole pixels.
        return (int) getPaint().measureText(getText().toString());
    }

    /**
     * Returns true only when the view has a width and the value changed. Example: text 480 wide in
     * a 300-wide view gives 180; a zero or negative result means the text fits.
     */
    private boolean measureWidthToScroll() {
        boolean resetResult = false;

        if (getWidth() != 0 && (getTextWidth() - getWidth()) != getWidthToScroll()) {
            widthToScroll = getTextWidth() - getWidth();
            resetResult = true;
        }

        return resetResult;
    }

    /**
     * A running marquee is restarted by pause then resume, so the new leg uses the new scroll
     * width. A pending one is started, and the request is cleared here once start has run. If the
     * text now fits, an active marquee is stopped.
     */
    private void refreshMarquee() {
        if (getWidthToScroll() > 0) {
            if (isMarqueeStarted() && !isMarqueePaused()) {
                pauseMarqueeAnimation();
                resumeMarqueeAnimation();
            } else if (isMarqueePendingStarted()) {
                startMarqueeAnimation();
                marqueePendingStarted = false;
            }
        } else if (isMarqueeStarted()) {
            stopMarqueeAnimation();
        }
    }

    //endregion

    private void logState(String info) {
    }
}
