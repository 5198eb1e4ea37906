/*
 * Places a view on one axis at the stored size times a fraction and keeps its alpha in step: fully
 * transparent at exactly ±1, opaque otherwise. Until initScreenSize supplies a positive size, the
 * position falls back to 0.
 */
package com.melnofen.android.bbstudentshared.view;

import android.view.View;

/**
 * Positions a view by a fraction of the given size and hides it when the fraction is 1 or -1.
 */

public class BbFractionTranslateHelper {
    private View view;
    private int screenWidth;
    private int screenHeight;

    public BbFractionTranslateHelper(View view) {
        this.view = view;
    }

    public void initScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void updateLayoutTranslateX(float fractionX) {
        if (screenWidth > 0) {
            // With a width of 1080 and a fraction of -0.5, the view's x becomes -540.
            view.setX(screenWidth * fractionX);
        } else {
            view.setX(0);
        }
        updateAlpha(fractionX);
    }

    public void updateLayoutTranslateY(float fractionY) {
        if (screenHeight > 0) {
            view.setY(screenHeight * fractionY);
        } else {
            view.setY(0);
        }
        updateAlpha(fractionY);
    }

    private void updateAlpha(float fraction) {
        // Only the exact values 1 and -1 hide the view, so a fraction of 1.01 leaves it opaque.
        if (fraction == 1.0f || fraction == -1.0f) {
            view.setAlpha(0f);
        } else if (fraction >= 1.0f && fraction <= -1.0f || view.getAlpha() == 1.0f) {
            return;
        } else {
            view.setAlpha(1.0f);
        }
    }
}
