/*
 * Reacts to the slider's page changes by telling the host which page is showing, then redrawing
 * the dots and buttons for that page. slides is the same list the adapter shows, so the positions
 * match.
 */
package com.melnofen.mobile.android.bbkit.view.ftuslider;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public final class FtuSliderPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final List slides;
    public final BbKitFtuSliderView slider;

    public FtuSliderPageChangeCallback(final BbKitFtuSliderView slider, final List slides) {
        this.slider = slider;
        this.slides = slides;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);

        // The listener is told first, then the dots and then the buttons are redrawn for the new
        // position.
        if (slider.clickListener != null) {
            slider.clickListener.sliderCurrentPosition(position);
        }
        BbKitFtuSliderView.updateIndicators(slider, slides, position);
        BbKitFtuSliderView.updateNavigationButtons(slider, slides, position);
    }
}
