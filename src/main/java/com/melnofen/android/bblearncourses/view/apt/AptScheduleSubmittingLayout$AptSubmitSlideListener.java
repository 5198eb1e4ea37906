package com.melnofen.android.bblearncourses.view.apt;

/**
 * Called when a slide-in or slide-out finishes. Not called when the opposite slide cancels it,
 * because the listeners are removed first.
 */
public interface AptScheduleSubmittingLayout$AptSubmitSlideListener {
        void onSlideInEnd();
        void onSlideOutEnd();
    }
