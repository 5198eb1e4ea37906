package com.melnofen.android.base.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Text view with marquee animation.
 */
public class BbMarqueeTextView extends BbKitTextView implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, BbMarqueeToolBar.MarqueeScaleListener {
    protected static final long MARQUEE_DEFAULT_REPEAT_DELAY_TIME = 300;

    /**
     * true if marquee has been started
     */
    public boolean marqueeStarted;
    /**
     * marquee reverse
     */
    public boolean marqueeReverse;
    /**
     * true if marquee animation has been requested and pending started.
     * false if marquee animation has been canceled or stopped
     */
    public boolean marqueePendingStarted;
    /**
     * marquee pause status
     */
    public boolean marqueePaused;
    /**
     * current x position of marquee text.
     */
    public float currentScrollX = 0;
    /**
     * original gravity and ellipsize, restored when the marquee stops.
     */
    public int oriGravity;
    public TextUtils.TruncateAt oriTruncate;

    public ValueAnimator animator;
    public long repeatDelayTime = MARQUEE_DEFAULT_REPEAT_DELAY_TIME;
    /**
     * boolean flag to record the last scale status
     */
    public boolean restartAfterScale = true;
    /**
     * default marquee velocity
     */
    public int velocity = 100;
    /**
     * width of marquee text that need to scroll
     */
    public int widthToScroll;

    /**
     * applied while animation Started
     */
    public String marqueePrefixString = " ";
    public boolean prefixStringAdded = false;

    /**
     * set true to auto cycle text marquee animation
     */
    public boolean autoInfiniteLoop = true;

    public interface BbMarqueeAnimationListener {
        void onMarqueeAnimationStart();
        void onMarqueeAnimationStop();
    }

    public BbMarqueeAnimationListener animationListener;

    public float initialScaleX = getScaleX(); // updated when a scale ends

    public BbMarqueeTextView(Context context) {
        super(context);
    }

    public BbMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * call this API to get the textWidth
     *
     * @return textwidth
     */
    private int getTextWidth() {
        String text = getText().toString();
        return (int) getPaint().measureText(text);
    }

    /**
     * insert marquee prefix string(blank) for ellipsize directly while animation started.
     */
    public void addPrefixString() {
        if (!isPrefixStringAdded() && !TextUtils.isEmpty(marqueePrefixString)) {
            CharSequence charSequence = getText();
            StringBuffer buffer = new StringBuffer(charSequence);
            buffer.append(marqueePrefixString);
            buffer.insert(0, marqueePrefixString);
            prefixStringAdded = true;
            setText(buffer);
        }
    }

    /**
     * Cancel the running marquee animation.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * refresh marquee if marquee has been operated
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

    public final boolean updateWidthToScroll() {
        // recompute only when the view has a width and the scroll width changed
        if (getWidth() == 0 || (getTextWidth() - getWidth() == getWidthToScroll())) {
            return false;
        }

        widthToScroll = getTextWidth() - getWidth();
        return true;
    }

    /**
     * generate animator
     *
     * @param from position that animation starts from
     * @param to   position that animation is supposed to reach
     * @return ValueAnimator to run
     */
    public ValueAnimator generateScrollAnimator(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        return valueAnimator;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public BbMarqueeAnimationListener getBbMarqueeAnimationListener() {
        return animationListener;
    }

    public float getCurrentScrollX() {
        return currentScrollX;
    }

    public String getMarqueePrefixString() {
        return marqueePrefixString;
    }

    public int getOriGravity() {
        return oriGravity;
    }

    public TextUtils.TruncateAt getOriTruncate() {
        return oriTruncate;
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

    public boolean isInMarqueeAnimation() {
        return animator != null && animator.isStarted();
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
    public void onAnimationCancel(Animator animation) {
        if (animator != null) {
            animator.removeUpdateListener(this);
            animator.removeListener(this);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        boolean wasReverse = isMarqueeReverse();
        marqueeReverse = !wasReverse;

        if (animator != null) {
            if ((!autoInfiniteLoop && wasReverse) || !restartAfterScale && !(currentScrollX > 0)) {
                stopMarqueeAnimation();
            } else {
                triggerAnimation(true);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        currentScrollX = (float) animation.getAnimatedValue();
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
        stopMarqueeAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!updateWidthToScroll()) return;

        refreshMarquee();
    }

    @Override
    public boolean onPreDraw() {
        // skip the draw when marquee is animating.
        if (isMarqueePaused() || isMarqueeStarted() && currentScrollX > 0) {
            return true;
        }
        return super.onPreDraw();
    }

    @Override
    public void onScaleChanged(float scale, float xCenter, boolean isScaleStart) {
        if (getWidthToScroll() > 0 && isMarqueeStarted()) {
            int deltaX;
            if (isScaleStart) {
                float factor = ((scale - initialScaleX) / initialScaleX) + 1f;
                deltaX = Math.round(currentScrollX * factor) ;
            } else {
                int scrollX = Math.round(currentScrollX * scale);
                deltaX = Math.min(Math.abs(getWidthToScroll()), scrollX);
            }
            scrollTo(Math.max(0, deltaX), 0);     // only allow the scale change for the visible marquee.
        }
    }

    @Override
    public void onScaleEnd(float deltaScale, float newScale, float x, float y, boolean shouldAnim) {
        if (getWidthToScroll() <= 0) return;
        if (isMarqueeStarted()) {
            initialScaleX = newScale;
            currentScrollX = getScrollX();
        }
        restartAfterScale = shouldAnim;
    }

    @Override
    public void onScaleStart(float deltaScale, float newScale, float x, float y, boolean isRestart) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (isPrefixStringAdded()) {
            String validText = text.toString();
            if (!text.toString().startsWith(marqueePrefixString)) {
                validText = marqueePrefixString + validText;
            }
            if (!text.toString().endsWith(marqueePrefixString)) {
                validText = new StringBuilder(validText).append(marqueePrefixString).toString();
            }

            if (!TextUtils.equals(validText, text)) {
                // reset text that will call setText to trigger onTextChanged again.
                setText(validText);
                return;
            }
        }
        super.onTextChanged(text, start, before, count);
        if (!updateWidthToScroll()) return;

        refreshMarquee();
    }

    /**
     * Pause running marquee animation.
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
     * remove marquee string added into text.
     */
    public void removePrefixString() {
        if (prefixStringAdded && !TextUtils.isEmpty(marqueePrefixString)) {
            CharSequence charSequence = getText();
            StringBuffer buffer = new StringBuffer(charSequence);
            buffer.delete(0, marqueePrefixString.length());
            buffer.delete(buffer.length() - marqueePrefixString.length(), buffer.length());
            prefixStringAdded = false;
            setText(buffer);
        }
    }

    public void resetAnimation() {
        currentScrollX = 0;
        marqueeReverse = false;
        marqueeStarted = false;
        marqueePaused = false;
        marqueePendingStarted = false;
    }

    /**
     * Resume paused marquee animation.
     */
    public void resumeMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            return;
        }
        if (animator == null) {
            triggerAnimation(true);
        }
        marqueePaused = false;
    }

    public void setAutoInfiniteLoop(boolean autoInfiniteLoop) {
        this.autoInfiniteLoop = autoInfiniteLoop;
    }

    public void setBbMarqueeAnimationListener(BbMarqueeAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setMarqueePrefixString(String prefixString) {
        marqueePrefixString = prefixString;
    }

    public void setRepeatDelayTime(long repeatDelayTime) {
        this.repeatDelayTime = repeatDelayTime;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    /**
     * Call API to start scrolling text. If the view has no width or nothing to scroll yet,
     * or the prefix string still has to be added, the start is kept pending.
     */
    public void startMarqueeAnimation() {
        if (isMarqueeStarted()) {
            return;
        }

        if (getWidthToScroll() <= 0 || getWidth() <= 0) {
            marqueePendingStarted = true;
            return;
        }

        if (animator != null) return;

        if (isPrefixStringAdded()) {
            oriTruncate = getEllipsize();
            oriGravity = getGravity();
            triggerAnimation(true);
            marqueeStarted = true;
            marqueePaused = false;

            if (getBbMarqueeAnimationListener() != null) {
                getBbMarqueeAnimationListener().onMarqueeAnimationStart();
            }
        } else {
            marqueePendingStarted = true;
            addPrefixString();
        }
    }

    /**
     * Call API to put text back to original position.
     * The running animation is canceled, gravity and ellipsize are restored and the prefix string is removed.
     */
    public void stopMarqueeAnimation() {
        if (!isMarqueeStarted()) {
            if (isMarqueePendingStarted()) {
                marqueePendingStarted = false;
            }
            return;
        }
        cancelAnimation();
        scrollTo(0, 0);
        // The gravity is modified while scrolling, so we record the gravity when starting scrolling
        // and restore the previous gravity here.
        if (getGravity() != getOriGravity()) {
            setGravity(getOriGravity());
        }

        if (getEllipsize() != getOriTruncate()) {
            setEllipsize(getOriTruncate());
        }

        resetAnimation();
        removePrefixString();

        if (getBbMarqueeAnimationListener() != null) {
            getBbMarqueeAnimationListener().onMarqueeAnimationStop();
        }
    }

    public void triggerAnimation(boolean isStartTexAnimationNeeded) {
        if (getWidthToScroll() > 0) {
            float start = getCurrentScrollX();
            // for reverse case, start from positive position going to 0
            // for order case, start from 0 and go as far as the width to scroll.
            float targetTo = isMarqueeReverse() ? 0 : Math.abs(getWidthToScroll());
            animator = generateScrollAnimator(start, targetTo);
            long duration = (long) (Math.abs(targetTo - start) / velocity * 1000);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            // delay the start of the animation when requested.
            if (isStartTexAnimationNeeded) {
                animator.setStartDelay(getRepeatDelayTime());
            } else {
                animator.setStartDelay(0);
            }
            if (getWidth() > 0) {
                animator.start();
            }
        }
    }
}
