/*
 * View variant that keeps an arc helper in the inherited helper field and exposes its
 * control-point offsets, paint colors, fill flag and stroke width as getters and setters.
 * getHelper replaces any helper that is not an arc helper. Every accessor casts the field to the
 * arc helper with no type or null guard, unlike the bump views.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation.view;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelperArc;

public class BbCustomAnimationViewArc extends BbCustomAnimationView {
    public BbCustomAnimationViewArc(Context context) {
        super(context);
    }

    public BbCustomAnimationViewArc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the field directly instead of calling getHelper, so it never installs an arc helper
     * itself. The cast assumes getHelper has already put one there.
     */
    private BbCustomAnimationHelperArc getWrapperHelper() {
        return (BbCustomAnimationHelperArc) helper;
    }
    
    public float getCpXOffset() {
        return getWrapperHelper().getCpXOffset();
    }

    public float getCpYOffset() {
        return getWrapperHelper().getCpYOffset();
    }

    @Override
    public BbCustomAnimationHelper getHelper() {
        // The arc helper is built without a reference to the view, whereas the bump helpers
        // receive this.
        if (!(helper instanceof BbCustomAnimationHelperArc)) {
            helper = new BbCustomAnimationHelperArc();
        }
        return helper;
    }

    public int getPaintBorderColor() {
        return getWrapperHelper().getPaintBorderColor();
    }

    public int getPaintFillColor() {
        return getWrapperHelper().getPaintFillColor();
    }

    public int getPaintXorFillColor() {
        return getWrapperHelper().getPaintXorFillColor();
    }

    public float getStrokeWidth() {
        return getWrapperHelper().getStrokeWidth();
    }

    public boolean isPaintFilled() {
        return getWrapperHelper().isPaintFilled();
    }

    public void setCpXOffset(float cpXOffset) {
        getWrapperHelper().setCpXOffset(cpXOffset);
    }

    public void setCpYOffset(float cpYOffset) {
        getWrapperHelper().setCpYOffset(cpYOffset);
    }

    public void setIsPaintFilled(boolean isPaintFilled) {
        getWrapperHelper().setIsPaintFilled(isPaintFilled);
    }

    public void setPaintBorderColor(int paintBorderColor) {
        getWrapperHelper().setPaintBorderColor(paintBorderColor);
    }

    public void setPaintFillColor(int paintFillColor) {
        getWrapperHelper().setPaintFillColor(paintFillColor);
    }

    public void setPaintXorFillColor(int paintXorFillColor) {
        getWrapperHelper().setPaintXorFillColor(paintXorFillColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        getWrapperHelper().setStrokeWidth(strokeWidth);
    }
}
