/*
 * A runnable posted on the main view that resizes it and animates the change with an
 * AutoTransition over the sub view's root, leaving WebViews out of the animation. type chooses the
 * path. TRANSITION_SHOW and TRANSITION_DISMISS take the tablet paths, which cast the fragment to
 * BbKitParallelTabletFragment; any other value runs showSubPanel. Each path sets the new layout
 * params before beginDelayedTransition. The layout change only takes effect on the next layout
 * pass, so the transition still records the old bounds as its start. Listeners attached here
 * report completion to the fragment's action listener.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public final class SubFragmentTransitionRunnable implements Runnable {
    /**
     * run switches on the literals 1 and 0, so these values must stay in line with it.
     */
    public static final int TRANSITION_DISMISS = 1;
    public static final int TRANSITION_SHOW = 0;

    public final int type;
    public final BbKitParallelFragment fragment;

    public final void showSubPanel() {
        int screenWidth = DeviceUtil.getScreenWidth(this.fragment.getActivity());
        ViewGroup.LayoutParams layoutParams = this.fragment.mViewMain.getLayoutParams();
        layoutParams.width = screenWidth - this.fragment.mSubLayoutWidth;
        // Alpha is reset to fully opaque before the main view is resized.
        this.fragment.mViewMain.setAlpha(1.0f);
        this.fragment.mViewMain.setLayoutParams(layoutParams);
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.excludeTarget(WebView.class, true);
        transitionSet.addListener(new TransitionShowListener(this.fragment));
        TransitionManager.beginDelayedTransition((ViewGroup) this.fragment.mViewSub.getRootView(), transitionSet);
    }

    public final void showOnTablet() {
        // This cast, and the MarginLayoutParams cast below, throw ClassCastException if a base
        // fragment posts type 0 or 1.
        BbKitParallelTabletFragment bbKitParallelTabletFragment = (BbKitParallelTabletFragment) this.fragment;
        int screenWidth = DeviceUtil.getScreenWidth(bbKitParallelTabletFragment.getActivity());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bbKitParallelTabletFragment.mViewMain.getLayoutParams();
        // In portrait the main panel drops its margins
        // and fills the width left by the sub panel.
        if (bbKitParallelTabletFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
            marginLayoutParams.width = screenWidth - bbKitParallelTabletFragment.mSubLayoutWidth;
        } else {
            // shift reduces to minus half the sub width, truncated toward zero. Example: with
            // screen 1280, sub width 400 and a left margin of 300, shift is -200, the margin
            // becomes 100 and the width becomes 880 - 200 = 680.
            int shift = ((screenWidth - bbKitParallelTabletFragment.mSubLayoutWidth) - screenWidth) / 2;
            int newMargin = marginLayoutParams.leftMargin + shift;
            if (newMargin >= 0) {
                marginLayoutParams.leftMargin = newMargin;
                marginLayoutParams.rightMargin = newMargin;
                marginLayoutParams.width = (screenWidth - bbKitParallelTabletFragment.mSubLayoutWidth) - (newMargin * 2);
            } else {
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                marginLayoutParams.width = screenWidth - bbKitParallelTabletFragment.mSubLayoutWidth;
            }
        }
        bbKitParallelTabletFragment.mViewMain.setLayoutParams(marginLayoutParams);
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.excludeTarget(WebView.class, true);
        transitionSet.addListener(new TabletTransitionShowListener(bbKitParallelTabletFragment));
        TransitionManager.beginDelayedTransition((ViewGroup) bbKitParallelTabletFragment.mViewSub.getRootView(), transitionSet);
    }

    public final void dismissOnTablet() {
        BbKitParallelTabletFragment bbKitParallelTabletFragment = (BbKitParallelTabletFragment) this.fragment;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bbKitParallelTabletFragment.mViewMain.getLayoutParams();
        int screenWidth = DeviceUtil.getScreenWidth(bbKitParallelTabletFragment.getActivity());
        // In portrait the main view returns to the full screen width with no margins. In landscape
        // it gets back the cached margin on each side, so a margin of 200 on a screen 1280 wide
        // gives a width of 880.
        if (bbKitParallelTabletFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            marginLayoutParams.width = screenWidth;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
        } else {
            marginLayoutParams.leftMargin = bbKitParallelTabletFragment.margin;
            marginLayoutParams.rightMargin = bbKitParallelTabletFragment.margin;
            marginLayoutParams.width = screenWidth - (bbKitParallelTabletFragment.margin * 2);
        }
        bbKitParallelTabletFragment.mViewMain.setLayoutParams(marginLayoutParams);
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.addListener(new TabletTransitionDismissListener(bbKitParallelTabletFragment));
        transitionSet.excludeTarget(WebView.class, true);
        TransitionManager.beginDelayedTransition((ViewGroup) bbKitParallelTabletFragment.mViewSub.getRootView(), transitionSet);
    }

    @Override
    public final void run() {
        // 0 is TRANSITION_SHOW and 1 is TRANSITION_DISMISS.
        switch (this.type) {
            case 0:
                showOnTablet();
                return;
            case 1:
                dismissOnTablet();
                return;
            default:
                showSubPanel();
                return;
        }
    }

    public SubFragmentTransitionRunnable(BbKitParallelFragment bbKitParallelFragment, int type) {
        this.type = type;
        this.fragment = bbKitParallelFragment;
    }
}
