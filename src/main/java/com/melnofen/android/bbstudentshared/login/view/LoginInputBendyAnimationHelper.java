/*
 * Plays a bounce on a BbBendyView. Its top and bottom bends start bent apart, overshoot, bounce
 * past zero and settle flat, with the two edges mirrored.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;

import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbstudentshared.R;

import unnamed.BendyAnimationEndListener;

public class LoginInputBendyAnimationHelper extends LoginInputAnimationHelper {

  public LoginInputBendyAnimationHelper(LoginInputBaseView baseView, BbBendyView bendyView) {
    super(baseView, bendyView);
  }

  @Override
  protected void startAnimation(Context context) {
    Resources res = context.getResources();
    float bend = res.getDimension(R.dimen.bendy_line_bend_factor);
    float overshoot = res.getDimension(R.dimen.bendy_line_overshoot_factor);
    float bounce = res.getDimension(R.dimen.bendy_line_bounce_factor);

    // Top part
    Keyframe kf0 = Keyframe.ofFloat(0f, -bend);
    // The fractions 0, .5, .75 and 1 give, for example with bend 10, overshoot 6 and bounce 3, a
    // top path of -10, -6, 3, 0; the bottom path below is its negation, 10, 6, -3, 0.
    Keyframe kf1 = Keyframe.ofFloat(.5f, -overshoot);
    Keyframe kf2 = Keyframe.ofFloat(.75f, bounce);
    Keyframe kf3 = Keyframe.ofFloat(1f, 0f);

    // Bottom part
    Keyframe kf4 = Keyframe.ofFloat(0f, bend);
    Keyframe kf5 = Keyframe.ofFloat(.5f, overshoot);
    Keyframe kf6 = Keyframe.ofFloat(.75f, -bounce);
    Keyframe kf7 = Keyframe.ofFloat(1f, 0f);

    // ObjectAnimator sets these properties by name, so the target view needs float setters
    // setBendyTopBend and setBendyBottomBend.
    PropertyValuesHolder pvhBendyTopY = PropertyValuesHolder.ofKeyframe("bendyTopBend", kf0, kf1, kf2, kf3);
    PropertyValuesHolder pvhBendyBottomY = PropertyValuesHolder.ofKeyframe("bendyBottomBend", kf4, kf5, kf6, kf7);
    // Both animators share this duration from resources and play together, so both edges settle at
    // the same moment.
    long duration = res.getInteger(R.integer.login_field_bounce_anim_duration);

    ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(mAnimationView, pvhBendyTopY);
    objectAnimator1.setDuration(duration);

    ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(mAnimationView, pvhBendyBottomY);
    objectAnimator2.setDuration(duration);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(objectAnimator1, objectAnimator2);
    animatorSet.start();
    animatorSet.addListener(new BendyAnimationEndListener(this));
  }
}
