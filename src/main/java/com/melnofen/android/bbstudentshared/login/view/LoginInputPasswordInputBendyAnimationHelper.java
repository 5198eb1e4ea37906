/*
 * Replaces the inherited bounce with a 300 ms decelerating animation from 0 to 1. Its frames are
 * handled by PasswordBendyAnimationUpdateListener, which is given the base view's natural height,
 * a minimum bottom padding and the parent's layout params. The base view must already sit inside a
 * ViewGroup parent.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbstudentshared.R;

import unnamed.PasswordBendyAnimationEndListener;
import unnamed.PasswordBendyAnimationUpdateListener;

public class LoginInputPasswordInputBendyAnimationHelper extends LoginInputBendyAnimationHelper {
  /**
   * Set through setAnimationState and never read in this class.
   */
  public State animationState;

  public LoginInputPasswordInputBendyAnimationHelper(LoginInputBaseView baseView,
                                                     BbBendyView bendyView) {
    super(baseView, bendyView);
  }

  public enum State {
    SHOW, HIDE
  }

  public void setAnimationState(State animationState) {
    this.animationState = animationState;
  }

  @Override
  protected void startAnimation(Context context) {
    final ViewGroup root = (ViewGroup) mBaseView.getParent();
    final int oldRootHeight = root.getHeight();

    final ViewGroup.LayoutParams rootParams = root.getLayoutParams();
    // Fixes the parent's layout height at its current pixel value; the same params object and the
    // old height are passed to the update listener.
    rootParams.height = oldRootHeight;

    // AT_MOST with Integer.MAX_VALUE >> 2 gives an effectively unbounded height that still fits
    // the 30-bit size field of a MeasureSpec.
    mBaseView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    final float baseViewHeight = mBaseView.getMeasuredHeight();
    final float baseBottomPaddingMin =
        context.getResources().getDimensionPixelSize(R.dimen.shared_bbid_login_bendy_view_bottom_padding);

    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(new PasswordBendyAnimationUpdateListener(
        this, baseViewHeight, baseBottomPaddingMin, rootParams, oldRootHeight));
    animator.addListener(new PasswordBendyAnimationEndListener(this));
    animator.setDuration(300);
    animator.start();
  }
}
