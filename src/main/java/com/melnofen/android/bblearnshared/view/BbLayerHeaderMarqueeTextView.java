/*
 * Scrolls a single line of overflowing text back and forth with a ValueAnimator and keeps that
 * scroll in step with a header's scale animation. Layout and text changes recompute widthToScroll,
 * the overflow in pixels. refreshMarquee then starts a pending marquee, restarts a running pass or
 * stops it. Starting first pads the text with marqueePrefixString at both ends, and the resulting
 * text change re-enters refreshMarquee, which launches the first pass. Each pass runs from the
 * current offset to the overflow or back to zero, and its end flips direction and schedules the
 * next pass after repeatDelayTime.
 */
package com.melnofen.android.bblearnshared.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbLayerHeaderMarqueeTextView extends BbKitTextView
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, BbLayerHeader.LayerHeaderScaleListener {

    /**
     * Default start delay, in milliseconds, that triggerAnimation applies before a delayed pass.
     */
    protected static final long MARQUEE_DEFAULT_REPEAT_DELAY_TIME = 1500; // in millisecond

    /**
     * Animator of the pass in flight, or null when none is; resumeMarqueeAnimation only builds a
     * new pass while this is null.
     */
    public ValueAnimator animator;
    public TextUtils.TruncateAt oriTruncate; // original ellipsize
    /**
     * Gravity saved by startMarqueeAnimation and restored by stopMarqueeAnimation, since
     * onAnimationStart forces left gravity.
     */
    public int oriGravity;
    /**
     * Direction of the next pass: false scrolls toward widthToScroll and true scrolls back to 0;
     * onAnimationEnd flips it after each pass.
     */
    public boolean marqueeReverse;
    public boolean marqueeStarted;
    public boolean marqueePaused;
    /**
     * Set when a start was asked for but could not run yet, because there is no overflow, no
     * width, or the prefix is still being added; refreshMarquee turns it into a real start.
     */
    public boolean marqueePendingStarted;

    /**
     * Text width minus view width in pixels; only a positive value lets a marquee run.
     */
    public int widthToScroll;
    /**
     * Last offset written by the scroll animator, used as the start of the next pass so a paused
     * marquee resumes where it stopped.
     */
    public float currentScrollX = 0;
    public long repeatDelayTime = MARQUEE_DEFAULT_REPEAT_DELAY_TIME;
    /**
     * When false, a pass that ends at offset 0 stops the marquee instead of scheduling another;
     * onScaleEnd sets it.
     */
    public boolean continueAfterScale = true;
    public int velocity = 100; // in pixel/s
    public BbLayerHeaderMarqueeAnimationListener animationListener;

    // marque style
    public String marqueePrefixString = " ";
    /**
     * Set before each setText that adds or strips the padding, so the nested onTextChanged and
     * startMarqueeAnimation see the new state.
     */
    public boolean prefixStringAdded = false;

    /**
     * Scale baseline for the reverse branch of onScaleChanged; taken from the view at construction
     * and replaced by onScaleEnd.
     */
    public float originalScaleX;

    public BbLayerHeaderMarqueeTextView(Context context) {
        super(context);
        originalScaleX = this.getScaleX();
    }

    public BbLayerHeaderMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalScaleX = this.getScaleX();
    }

    public BbLayerHeaderMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        originalScaleX = this.getScaleX();
    }

    /**
     * Measures the whole text as one line with the view's paint, truncated to whole pixels.
     */
    private int getTextWidth() {
        Paint paint = getPaint();
        String text = getText().toString();
        int textWidth = (int) paint.measureText(text);

        return textWidth;
    }

    /**
     * Pads both ends with the prefix, so "Title" becomes " Title " with the default single space;
     * does nothing when the text is already padded or the prefix is empty.
     */
    public void addPrefixString() {
        if (!isPrefixStringAdded() && !TextUtils.isEmpty(marqueePrefixString)) {
            CharSequence orgText = getText();
            StringBuffer stringBuffer = new StringBuffer(orgText);
            stringBuffer.append(marqueePrefixString);
            stringBuffer.insert(0, marqueePrefixString);
            prefixStringAdded = true;
            setText(stringBuffer);
        }
    }

    /**
     * Nulling the field after cancel marks that no pass is in flight, which resumeMarqueeAnimation
     * and startMarqueeAnimation check.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Pause then resume replaces the running pass, so its destination uses the new widthToScroll;
     * a marquee without overflow is stopped.
     */
    public final void refreshMarquee() {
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

    /**
     * Returns true only when the view has a width and the overflow differs from the stored one.
     * Text 500 px wide in a 300 px view stores 200, and a second layout with the same sizes
     * returns false so callers skip refreshMarquee. The stored value is zero or negative when the
     * text fits.
     */
    public final boolean updateWidthToScroll() {
        if ((getWidth() == 0) || ((getTextWidth() - getWidth() == getWidthToScroll()))) {
            return false;
        }
        widthToScroll = getTextWidth() - getWidth();
        return true;
    }

    /**
     * Registers this view for both updates and lifecycle, so each frame scrolls the text and each
     * end schedules the next pass.
     */
    public ValueAnimator generateScrollAnimator(float src, float dest) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(src, dest);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        return valueAnimator;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public BbLayerHeaderMarqueeAnimationListener getBbLayerHeaderMarqueeAnimationListener() {
        return animationListener;
    }

    public float getCurrentScrollX() {
        return currentScrollX;
    }

    public String getMarqueePrefixString() {
        return marqueePrefixString;
    }

    public int getOriGravity() {
        return this.oriGravity;
    }

    public TextUtils.TruncateAt getOriTruncate() {
        return this.oriTruncate;
    }

    public long getRepeatDelayTime() {
        return repeatDelayTime;
    }

    public long getVelocity() {
        return velocity;
    }

    public int getWidthToScroll() {
        return widthToScroll;
    }

    @VisibleForTesting
    public boolean isInMarqueeAnimation() {
        // isStarted is also true during the start delay, before any frame has scrolled.
        return (animator != null) && (animator.isStarted());
    }

    @VisibleForTesting
    public boolean isMarqueePaused() {
        return marqueePaused;
    }

    @VisibleForTesting
    public boolean isMarqueePendingStarted() {
        return marqueePendingStarted;
    }

    @VisibleForTesting
    public boolean isMarqueeReverse() {
        return marqueeReverse;
    }

    public boolean isMarqueeStarted() {
        return marqueeStarted;
    }

    @VisibleForTesting
    public boolean isPrefixStringAdded() {
        return prefixStringAdded;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Called for each pass, not only the first; the ellipsize and gravity saved in
        // startMarqueeAnimation are put back by stopMarqueeAnimation.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The direction flips for every ending animator, but only the current animator's end
        // continues the loop. It schedules a further delayed pass unless continueAfterScale is
        // false and the pass ended back at offset 0.
        marqueeReverse = !isMarqueeReverse();
        if ((animator != null) && (animation == animator)) {
            if ((continueAfterScale) || (currentScrollX > 0)) {
                triggerAnimation(true);
            } else {
                stopMarqueeAnimation();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Detaches this view from the cancelled animator so it sends no more updates or lifecycle
        // calls.
        if (animator != null) {
            animator.removeUpdateListener(this);
            animator.removeListener(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Stores the float offset for the next pass and scrolls to it rounded to whole pixels.
        currentScrollX = (Float) animation.getAnimatedValue();
        scrollTo(Math.round(currentScrollX), 0);
        isMarqueeReverse();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here cancels the animator and restores the text, gravity and ellipsize when the
        // view leaves the window.
        stopMarqueeAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed overflow reaches refreshMarquee.
        if (!updateWidthToScroll()) {
            return;
        }
        refreshMarquee();
    }

    @Override
    public boolean onPreDraw() {
        // Skips the superclass pre-draw handling while the marquee is paused or held at a scrolled
        // offset, and lets the draw proceed.
        if ((isMarqueePaused()) || ((isMarqueeStarted()) && (currentScrollX > 0))) {
            return true;
        }
        return super.onPreDraw();
    }

    @Override
    public void onScaleChanged(float toScale, float fromScale, boolean reverse) {
        // Scaling only moves the text while a marquee runs on overflowing text.
        if ((getWidthToScroll() <= 0) || (!isMarqueeStarted())) {
            return;
        }

        int currentScrollX;
        if (reverse) {
            // Equals toScale / originalScaleX times the stored offset; a baseline of 1.0, toScale
            // 0.8 and offset 100 give 80.
            currentScrollX = Math.round(((toScale - this.originalScaleX) / this.originalScaleX + 1.0F) * this.currentScrollX);
        } else {
            // An offset of 150 at toScale 1.5 gives 225, which is capped at a widthToScroll of,
            // say, 200.
            int scrollDistance = Math.round(this.currentScrollX * toScale);
            currentScrollX = Math.min(Math.abs(getWidthToScroll()), scrollDistance);
        }

        currentScrollX = Math.max(0, currentScrollX);
        // The local shadows the field, so each frame scales from the same stored offset;
        // onScaleEnd reads the final scroll back into the field.
        scrollTo(currentScrollX, 0);
    }

    @Override
    public void onScaleEnd(float toScale, float originalScaleX, float startPivot, float endPivot, boolean continueAfterScale) {
        if (getWidthToScroll() <= 0) {
            return;
        }

        // Captures the offset the scale left behind so the next pass starts from it, and keeps the
        // new baseline for later reverse scaling.
        if (isMarqueeStarted()) {
            this.originalScaleX = originalScaleX;
            this.currentScrollX = getScrollX();
        }

        this.continueAfterScale = continueAfterScale;
    }

    @Override
    public void onScaleStart(float toScale, float fromScale, float startPivot, float endPivot, boolean reverse) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // While padded, a new text lacking the prefix at either end is padded and set again. That
        // setText re-enters this method with the padded text, which then reaches the width update.
        if (isPrefixStringAdded()) {
            String targetText = text.toString();
            if (!text.toString().startsWith(marqueePrefixString)) {
                targetText = marqueePrefixString + targetText;
            }
            if (!text.toString().endsWith(marqueePrefixString)) {
                targetText = new StringBuilder(targetText).append(marqueePrefixString).toString();
            }
            if (!TextUtils.equals(targetText, text)) {
                setText(targetText);
                return;
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!updateWidthToScroll()) {
            return;
        }
        refreshMarquee();
    }

    /**
     * Keeps currentScrollX and marqueeStarted so resume continues from the same offset; when not
     * started it only drops a pending start.
     */
    public void pauseMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
            return;
        }
        marqueePaused = true;
        cancelAnimation();
    }

    /**
     * Removes prefix-length characters from the front and back of the current text; the flag is
     * cleared before setText so onTextChanged does not pad the text again.
     */
    public void removePrefixString() {
        if (prefixStringAdded && !TextUtils.isEmpty(marqueePrefixString)) {
            CharSequence orgText = getText();
            StringBuffer stringBuffer = new StringBuffer(orgText);
            stringBuffer.delete(0, marqueePrefixString.length());
            stringBuffer.delete(stringBuffer.length() - marqueePrefixString.length(), stringBuffer.length());
            prefixStringAdded = false;
            setText(stringBuffer);
        }
    }

    /**
     * Clears direction, offset and all state flags, so the next start scrolls forward from 0.
     */
    public void resetAnimation() {
        currentScrollX = 0;
        marqueeReverse = false;
        marqueeStarted = false;
        marqueePaused = false;
        marqueePendingStarted = false;
    }

    public void resumeMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            return;
        }
        if (animator == null) {
            // Schedules a delayed pass from the stored offset, because the pause cancelled the
            // previous pass.
            triggerAnimation(true);
        }
        marqueePaused = false;
    }

    public void setBbLayerHeaderMarqueeAnimationListener(BbLayerHeaderMarqueeAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setMarqueePrefixString(String marqueePrefixString) {
        this.marqueePrefixString = marqueePrefixString;
    }

    public void setRepeatDelayTime(long repeatDelayTime) {
        this.repeatDelayTime = repeatDelayTime;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    /**
     * Without overflow or width the start is only marked pending. Otherwise the first call adds
     * the prefix and marks the start pending. The resulting text change re-enters through
     * refreshMarquee, and this second call, now padded, saves ellipsize and gravity, starts a
     * delayed pass and notifies the listener.
     */
    public void startMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if ((getWidthToScroll() <= 0) || (getWidth() <= 0)) {
                marqueePendingStarted = true;
                return;
            }
            if (animator == null) {
                if (isPrefixStringAdded()) {
                    oriTruncate = getEllipsize();
                    oriGravity = getGravity();
                    triggerAnimation(true);
                    marqueeStarted = true;
                    marqueePaused = false;
                    if (getBbLayerHeaderMarqueeAnimationListener() != null) {
                        getBbLayerHeaderMarqueeAnimationListener().onMarqueeAnimationStart();
                    }
                } else {
                    // add prefix string to make sure there is no ellipssize in the text
                    marqueePendingStarted = true;
                    addPrefixString();
                }
            }
        }
    }

    public void stopMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
            return;
        }
        cancelAnimation();
        // Restores the unscrolled position and the gravity and ellipsize saved at start.
        scrollTo(0, 0);
        if (getGravity() != getOriGravity()) {
            setGravity(getOriGravity());
        }
        if (getEllipsize() != getOriTruncate()) {
            setEllipsize(getOriTruncate());
        }
        // Flags are reset before the prefix is removed, so the text change that removePrefixString
        // causes finds no started or pending marquee in refreshMarquee.
        resetAnimation();
        removePrefixString();
        if (getBbLayerHeaderMarqueeAnimationListener() != null) {
            getBbLayerHeaderMarqueeAnimationListener().onMarqueeAnimationStop();
        }
    }

    public void triggerAnimation(boolean startDelay) {
        if (getWidthToScroll() > 0) {
            float src = getCurrentScrollX();
            float dest;
            if (isMarqueeReverse()) {
                dest = 0;
            } else {
                dest = Math.abs(getWidthToScroll());
            }
            animator = generateScrollAnimator(src, dest);
            // Duration follows velocity in pixels per second: src 0 to dest 200 at 100 px/s takes
            // 2000 ms.
            long duration = (long) ((Math.abs(dest - src) / velocity) * 1000);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            // Every caller in this class passes true, so each pass waits repeatDelayTime before
            // scrolling.
            if (startDelay) {
                animator.setStartDelay(getRepeatDelayTime());
            } else {
                animator.setStartDelay(0);
            }
            // With no width the animator is built and stored but not started.
            if (getWidth() > 0) {
                animator.start();
            }
        }
    }

    /**
     * Notified when a marquee starts its first pass and when it is stopped.
     */
    public interface BbLayerHeaderMarqueeAnimationListener {

        public void onMarqueeAnimationStart();

        public void onMarqueeAnimationStop();
    }

}
