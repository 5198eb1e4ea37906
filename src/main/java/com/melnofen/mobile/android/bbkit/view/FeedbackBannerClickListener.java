/*
 * Forwards a tap to the banner's bannerListener. The listener is read when the tap happens, so one
 * set after this listener was created still receives it. If no listener is set, the tap only logs
 * an error.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class FeedbackBannerClickListener implements View.OnClickListener {

    public final BbKitFeedbackBanner banner;

    public FeedbackBannerClickListener(final BbKitFeedbackBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(final View view) {
        final BbKitFeedbackBanner.FeedbackBannerListener listener = banner.bannerListener;

        if (listener != null) {
            listener.onBannerButtonClick();
        } else {
            Logr.error("FeedbackBannerListener cannot be null");
        }
    }
}
