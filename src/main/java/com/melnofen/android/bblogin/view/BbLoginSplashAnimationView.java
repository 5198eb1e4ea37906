/*
 * Runs the first stage of a splash intro: a line view slides from a negative x offset back to 0
 * while a SplashAnimatorListener is attached, and the target y offset is kept in
 * pendingTranslationY. Detaching from the window drops the animation listener and cancels both
 * animators after clearing their listeners, so a cancel reaches no listener afterward.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import unnamed.SplashAnimatorListener;
import unnamed.SplashAnimationListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginSplashAnimationView extends FrameLayout {
    /**
     * Tablets take 666 ms for the x slide and other devices 333 ms. The device check runs once,
     * when the class is loaded, and uses the application instance, so that instance must already
     * exist.
     */
    public static final int TRANSLATION_X_DURATION = DeviceUtil.isTablet(BbBaseApplication.getInstance()) ? 666 : 333;
    public static final int TRANSLATION_X_DURATION_DEFAULT = 333;
    public static final int TRANSLATION_Y_DURATION = 250;
    public static final int TRANSLATION_Y_DELAY = 67;
    public static final float TRANSLATION_Y_INTERPOLATOR_FACTOR = 2.0f;

    /**
     * maskView and lineView are looked up from the layout inflated in initView.
     */
    public View maskView;
    public View lineView;

    /**
     * Target y offset in pixels from the latest startIntroAnimation call.
     */
    public int pendingTranslationY;

    public SplashAnimationListener splashAnimationListener;
    public ViewPropertyAnimator translationXAnimator;
    public ViewPropertyAnimator translationYAnimator;

    public BbLoginSplashAnimationView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BbLoginSplashAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginSplashAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21.
     */
    @RequiresApi(api = 21)
    public BbLoginSplashAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context){
        inflate(context, R.layout.bblogin_view_splash_anim, this);
        maskView = findViewById(R.id.anim_mask);
        lineView = findViewById(R.id.anim_line);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both fields are set to null at the end, so a later detach skips the cancel steps.
        splashAnimationListener = null;
        if(translationXAnimator != null){
            translationXAnimator.setListener(null);
            translationXAnimator.cancel();
        }

        if(translationYAnimator != null){
            translationYAnimator.setListener(null);
            translationYAnimator.cancel();
        }

        translationXAnimator = null;
        translationYAnimator = null;
    }

    public void setOnSplashAnimationListener(SplashAnimationListener listener){
        this.splashAnimationListener = listener;
    }

    /**
     * Places the line targetTranslationX pixels to the left and animates it back to 0. For
     * example, 400 starts at -400 and reaches 0 after 333 ms on a phone. Each call replaces
     * translationXAnimator and pendingTranslationY, and lineView must already be set, which every
     * constructor ensures.
     */
    public void startIntroAnimation(@Px int targetTranslationX, @Px int targetTranslationY){
        pendingTranslationY = targetTranslationY;
        lineView.setTranslationX(-targetTranslationX);
        translationXAnimator = lineView.animate();
        translationXAnimator
                .translationX(0)
                .setDuration(TRANSLATION_X_DURATION)
                .setListener(new SplashAnimatorListener(this, 0)).start();
    }

    /**
     * Gives empty bodies for all four SplashAnimationListener callbacks, so a caller overrides
     * only those it needs.
     */
    public static class OnSplashAnimationListenerAdapter implements SplashAnimationListener{

        @Override
        public void onSplashAnimationStart(View animationView) {}

        @Override
        public void onTranslationXEnd(View animationView) {}

        @Override
        public void onTranslationYStart(View animationView, int duration) {}

        @Override
        public void onSplashAnimationEnd(View animationView){}
    }
}
