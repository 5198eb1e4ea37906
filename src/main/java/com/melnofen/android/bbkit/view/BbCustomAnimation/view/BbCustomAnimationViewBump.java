/*
 * View variant that makes sure its helper is a bump helper and forwards title, color, font size,
 * height, typeface and initial-rect settings to it. getHelper replaces any non-bump helper held in
 * the inherited field. That means getWrapperHelper returns null only if a subclass overrides
 * getHelper to return another type, and each setter then returns without effect.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation.view;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.BbKit.view.BbCustomAnimation.BbCustomAnimationHelperBump;

public class BbCustomAnimationViewBump extends BbCustomAnimationView {
    public BbCustomAnimationViewBump(Context context) {
        super(context);
    }

    public BbCustomAnimationViewBump(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls getHelper, so a bump helper may be created here as a side effect.
     */
    private BbCustomAnimationHelperBump getWrapperHelper() {
        if (getHelper() instanceof BbCustomAnimationHelperBump) {
            return (BbCustomAnimationHelperBump) getHelper();
        }
        return null;
    }

    @Override
    public BbCustomAnimationHelper getHelper() {
        // A replaced helper is discarded along with anything configured on it.
        if (!(helper instanceof BbCustomAnimationHelperBump)) {
            helper = new BbCustomAnimationHelperBump(this);
        }
        return helper;
    }

    public void setFontTypeFace(Typeface fontTypeFace) {
        if (getWrapperHelper() == null) {
            return;
        }
        getWrapperHelper().setFontTypeFace(fontTypeFace);
    }

    public void setInitialRect(RectF initialRect) {
        if (getWrapperHelper() == null) {
            return;
        }
        getWrapperHelper().setInitialRect(initialRect);
    }

    public void setTitle(String title) {
        if (getWrapperHelper() == null) {
            return;
        }
        getWrapperHelper().setTitle(title);
    }

    public void setTitleColor(int titleColor) {
        if (getWrapperHelper() == null) {
            return;
        }
        getWrapperHelper().setTitleColor(titleColor);
    }

    public void setTitleFontSize(float titleFontSize) {
        if (getWrapperHelper() == null) {
            return;
        }
        getWrapperHelper().setTitleFontSize(titleFontSize);
    }

    public void setTitleHeight(int titleHeight) {
        if (getWrapperHelper() == null) {
            return;
        }
        getWrapperHelper().setTitleHeight(titleHeight);
    }
}
