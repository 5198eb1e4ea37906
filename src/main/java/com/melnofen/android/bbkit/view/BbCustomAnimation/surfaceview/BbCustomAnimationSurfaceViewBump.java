/*
 * Surface view that makes sure its helper is a bump helper and forwards title, font, height and
 * initial-rect settings to it. Its getHelper override replaces any non-bump helper, so
 * getWrapperHelper returns non-null unless a further subclass overrides getHelper again. Each
 * setter returns quietly in that null case.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation.surfaceview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.BbKit.view.BbCustomAnimation.BbCustomAnimationHelperBump;

public class BbCustomAnimationSurfaceViewBump extends BbCustomAnimationSurfaceView {
    public BbCustomAnimationSurfaceViewBump(Context context) {
        super(context);
    }

    public BbCustomAnimationSurfaceViewBump(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Goes through getHelper, so calling this can install a new bump helper as a side effect
     * before the cast.
     */
    private BbCustomAnimationHelperBump getWrapperHelper() {
        if (getHelper() instanceof BbCustomAnimationHelperBump) {
            return (BbCustomAnimationHelperBump) getHelper();
        }
        return null;
    }

    /**
     * Replaces any helper that is not a bump helper. It also runs during construction through
     * initAnimation.
     */
    @Override
    public BbCustomAnimationHelper getHelper() {
        // Reassigning the field drops the previous helper, together with any drawable or listener
        // that was set on it.
        if (!(mBbCustomAnimationHelper instanceof BbCustomAnimationHelperBump)) {
            mBbCustomAnimationHelper = new BbCustomAnimationHelperBump(this);
        }
        return mBbCustomAnimationHelper;
    }

    /**
     * Each setter checks for and then fetches the wrapper through two separate getHelper calls.
     * Both return the same instance, because the first call has already installed a bump helper.
     */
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
