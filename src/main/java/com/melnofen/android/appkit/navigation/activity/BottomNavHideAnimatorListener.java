package com.melnofen.android.appkit.navigation.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides mBottomNavigationView when the animation ends.
 */
public final class BottomNavHideAnimatorListener extends AnimatorListenerAdapter {
    public final ComponentActivity activity;

    public BottomNavHideAnimatorListener(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // View.GONE, so the view stops taking layout space. It is set only at the end so the
        // animation stays visible while it runs.
        this.activity.mBottomNavigationView.setVisibility(View.GONE);
    }
}
