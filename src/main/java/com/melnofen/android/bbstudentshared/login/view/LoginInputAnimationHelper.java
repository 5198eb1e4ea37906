/*
 * Pairs a login input view with the view it animates; subclasses supply startAnimation, which
 * LoginInputBaseView calls with its stored context.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.content.Context;
import android.view.View;

public abstract class LoginInputAnimationHelper {
    public LoginInputBaseView mBaseView;
    protected View mAnimationView;

    public LoginInputAnimationHelper(LoginInputBaseView baseView, View animationView) {
        this.mBaseView = baseView;
        this.mAnimationView = animationView;
    }

    public View getAnimationView() {
        return mAnimationView;
    }

    protected abstract void startAnimation(Context context);
}
