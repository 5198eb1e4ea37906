package com.melnofen.android.bbkit.view;

import android.view.View;

/**
 * A slide in slide out listener used by the {@code BbBottomSlidingErrorView}
 */
public final class BbBottomSlidingErrorListener implements BbSlidingLayout.BbTopSlidingListener {

    public final BbBottomSlidingErrorView errorView;

    /**
     * Instantiates a new Bb bottom sliding error listener.
     *
     * @param errorView the error view that operated by this listener
     */
    public BbBottomSlidingErrorListener(BbBottomSlidingErrorView errorView) {
        this.errorView = errorView;
    }


    @Override
    public final void onSlideInStart() {
        // shadowView is optional. When present, it fades to half opacity over 500 ms.
        if (errorView.shadowView != null) {
            errorView.shadowView.setVisibility(View.VISIBLE);
            errorView.shadowView.animate().alpha(0.5f).setDuration(500);
        }
    }

    @Override
    public final void onSlideInFinish() {
        // The button is clickable only once fully shown.
        errorView.errorButton.setClickable(true);
    }

    @Override
    public final void onSlideOutStart() {
        // Clicks stop as soon as the slide-out starts. The shadow stays visible during its fade
        // and becomes GONE only at the finish.
        errorView.errorButton.setClickable(false);
        if (errorView.shadowView != null) {
            errorView.shadowView.setVisibility(View.VISIBLE);
            errorView.shadowView.animate().alpha(0.f).setDuration(500);
        }
    }

    @Override
    public final void onSlideOutFinish() {
        // The button is reset only after the view has fully slid out.
        errorView.errorButton.reset();
        if (errorView.shadowView != null) {
            errorView.shadowView.setVisibility(View.GONE);
        }
    }
}
