/*
 * Outer scroll view driven by the inner helper. It never intercepts touches, so children see each
 * gesture first, and the helper moves it through scrollBy and startScroll. A scrolling flag marks
 * a running animation; the helper reads it through isScrolling and does not move this view while
 * it is set.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public class BbOuterScrollView extends BbKitScrollView implements BbInnerScrollHelper.OuterScroller {
    public boolean scrolling=false;

    public BbOuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // never take touch events away from child views
        return false;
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
    public void scrollFinished() {
        // Called by the helper once a drag that moved this view ends; the follow-up work is left
        // to the inherited startScrollTask.
        startScrollTask();
    }

    @Override
    public void startScroll(int x, int y,final long Duration) {
        // Ignored while an animation runs, so overlapping animations never compete over scrollX
        // and scrollY. Both properties animate together, and the flag clears on end or cancel.
        if(scrolling) {
            return;
        }

        scrolling=true;
        ObjectAnimator scrollX=ObjectAnimator.ofInt(this,"scrollX",x);
        ObjectAnimator scrollY=ObjectAnimator.ofInt(this,"scrollY",y);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.setDuration(Duration);
        animatorSet.playTogether(scrollX,scrollY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrolling=false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                scrolling=false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animatorSet.start();
    }


}
