package com.melnofen.android.bbkit.view;

import android.animation.Animator;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 * Animator listener implementation for animation used by {@link BbLoadingFailedPage}.
 */
public final class BbLoadingFailedAnimatorListener implements Animator.AnimatorListener {

    public final BbLoadingFailedPage page;

    /**
     * Instantiates a new Bb loading failed animator listener.
     *
     * @param page the page that using this listener
     */
    public BbLoadingFailedAnimatorListener(BbLoadingFailedPage page) {
        this.page = page;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // fade out the page elements when the page is being hidden
        if (page.state == BbLoadingFailedPage.PageState.HIDDEN) {
            page.slidingLayout.slideOut();
            page.messageText.animate().alpha(0).setDuration(200);
            page.alertIcon.animate().alpha(0).setDuration(200);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // the page becomes invisible once it is hidden
        if (page.state == BbLoadingFailedPage.PageState.HIDDEN) {
            // Puts tapRefreshText back 50 dp below refreshIcon, converted to pixels, ready for the
            // next show.
            int pixels = PixelUtil.getPXFromDIP(page.getContext(), 50);
            page.tapRefreshText.setY(page.refreshIcon.getY() + pixels);
            // INVISIBLE keeps the page's layout space, unlike GONE.
            page.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // no-op
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // no-op
    }
}
