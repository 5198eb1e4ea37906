/*
 * Listens to a height animation and writes each animated integer into the bottom navigation bar's
 * layout height. Setting the params back makes the bar lay out again on every frame;
 * animateBottomNavigation installs one of these for each animation it starts.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class BottomNavHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ComponentActivity activity;

    public BottomNavHeightUpdater(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ComponentActivity activity = this.activity;
        ViewGroup.LayoutParams layoutParams = activity.mBottomNavigationView.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        activity.mBottomNavigationView.setLayoutParams(layoutParams);
    }
}
