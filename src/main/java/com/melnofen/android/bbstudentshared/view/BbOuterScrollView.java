/*
 * Acts as the outer scroller for BbInnerScrollHelper. It never intercepts touches from its
 * children, so its movement comes from the helper's calls: startScroll animates scrollX and
 * scrollY together to a target, and scrollFinished hands over to the base view's startScrollTask.
 */
package com.melnofen.android.bbstudentshared.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

import unnamed.ScrollAnimationListener;

public class BbOuterScrollView extends BbKitScrollView implements BbInnerScrollHelper.OuterScroller {

    public boolean scrolling;

    public BbOuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getScrollView() {
        return this;
    }

    @Override
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void scrollBy(int x, int y) {}

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void startScroll(int x, int y, long duration) {
        // The scrolling flag stops a second call from starting a competing animation; isScrolling
        // reports it to the helper, which skips dragging while it is set.
        if(scrolling)
            return;

        scrolling = true;
        // The animators set the view's scrollX and scrollY properties, moving the scroll position
        // to x and y over the given duration.
        ObjectAnimator scrollAnimatorX = ObjectAnimator.ofInt(this, "scrollX", x);
        ObjectAnimator scrollAnimatorY = ObjectAnimator.ofInt(this, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(scrollAnimatorX, scrollAnimatorY);
        animatorSet.addListener(new ScrollAnimationListener(this, x, y, 0));
        animatorSet.start();
    }

    @Override
    public void scrollFinished() {
        startScrollTask();
    }
}
