/*
 * Links the login-success animation back to LoginFragment. When the animation starts, it fades out
 * the fragment's institution search, recent-schools, force-to-web and help/feedback views. When
 * the animation ends, it passes the stored listener to the fragment's notifyAnimationEnd.
 */
package com.melnofen.android.bblogin.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LoginSuccessAnimatorListener extends AnimatorListenerAdapter {

    /** Outer Instance */
    public final LoginFragment fragment;

    /** Listener To Notify Whether Animation Ends */
    public final LoginFragment.OnLoginSuccessAnimationListener listener;

    /**
     * Constructor
     * @param fragment outer instance
     * @param listener listener
     */
    public LoginSuccessAnimatorListener(LoginFragment fragment,
            LoginFragment.OnLoginSuccessAnimationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.notifyAnimationEnd(this.listener);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // These fades run at animation start, not at its end, so the controls fade out while the
        // success animation plays.
        LoginFragment.fadeOut(this.fragment.institutionSearchView);
        LoginFragment.fadeOut(this.fragment.institutionSearchContainer);
        LoginFragment.fadeOut(this.fragment.recentSchoolsLayout);
        LoginFragment.fadeOut(this.fragment.ftwContainer);
        LoginFragment.fadeOut(this.fragment.helpFeedbackLayout);
    }
}
