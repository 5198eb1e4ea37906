package com.melnofen.android.bblearncourses.animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the course card lists: cards fade in when added and fade out when removed,
 * slowly enough for the change to be seen.
 */
public class AptAddRemoveCourseAnimator extends DefaultItemAnimator {
    private static final long ANIMATION_DURATION = 300L;

    public AptAddRemoveCourseAnimator() {
        setAddDuration(ANIMATION_DURATION);
        setRemoveDuration(ANIMATION_DURATION);
        setMoveDuration(ANIMATION_DURATION);
    }
}
