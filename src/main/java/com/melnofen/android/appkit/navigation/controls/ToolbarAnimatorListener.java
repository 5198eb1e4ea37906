/*
 * Animator listener whose index picks which toolbar controls change clickability. Indexes 2 and 3
 * make controls clickable when a show animation starts, and 0 and 1 make them unclickable when a
 * hide animation ends; any other index falls back to the adapter's empty callbacks. Index 2
 * enables both the navigation icon and the back-arrow title, while index 0 disables only the
 * navigation icon.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ToolbarAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Fixed per instance. Values 0 and 1 act only at the end of an animation, 2 and 3 only at its
     * start, and anything else leaves both callbacks at their defaults.
     */
    public final int index;
    public final BbToolbar toolbar;

    public ToolbarAnimatorListener(BbToolbar toolbar, int index) {
        super();
        this.index = index;
        this.toolbar = toolbar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (index) {
            case 2:
                // navigation icon shown
                this.toolbar.mNavigationIv.setClickable(true);
                this.toolbar.mBackArrowTitleTv.setClickable(true);
                break;
            case 3:
                // action icon shown
                this.toolbar.mActionIv.setClickable(true);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (index) {
            case 0:
                // navigation icon hidden
                this.toolbar.mNavigationIv.setClickable(false);
                break;
            case 1:
                // action icon hidden
                this.toolbar.mActionIv.setClickable(false);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
