package com.melnofen.android.bblearncourses.view.apt;

/**
 * Direction for slideIn and slideOut. FROM_BOTTOM moves along translationY by the measured height.
 */
public enum AptSinAnimatedButton$SlidingType {
        FROM_BOTTOM,
    }
