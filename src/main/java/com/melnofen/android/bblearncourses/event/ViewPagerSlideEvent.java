package com.melnofen.android.bblearncourses.event;

/**
 * Class to represent event for drag along view to slide.
 */
public class ViewPagerSlideEvent {
    /**
     * Set only in the constructor; there is no setter.
     */
    private boolean enableSlide;

    public ViewPagerSlideEvent(boolean enable) {
        this.enableSlide = enable;
    }

    public boolean isEnableSlide() {
        return enableSlide;
    }
}
