/*
 * Arc-specific helper that forwards each getter and setter to the current drawable after casting
 * it to BbCustomAnimationDrawableArc. Each accessor needs mDrawable to be non-null and of that arc
 * type. A null drawable throws NullPointerException and any other drawable class throws
 * ClassCastException. The helper keeps no arc values itself, so values read back always come from
 * the drawable.
 */
package com.melnofen.android.bbkit.view.BbCustomAnimation;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableArc;

public class BbCustomAnimationHelperArc extends BbCustomAnimationHelper
{
    /**
     * Reads the x offset stored on the arc drawable; the helper holds no copy.
     */
    public float getCpXOffset()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).getCpXOffset();
    }

    public float getCpYOffset()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).getCpYOffset();
    }

    /**
     * Colors are passed through unchanged as ints to the drawable.
     */
    public int getPaintBorderColor()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).getPaintBorderColor();
    }

    public int getPaintFillColor()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).getPaintFillColor();
    }

    public int getPaintXorFillColor()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).getPaintXorFillColor();
    }

    public float getStrokeWidth()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).getStrokeWidth();
    }

    public boolean isPaintFilled()
    {
        return ((BbCustomAnimationDrawableArc)mDrawable).isPaintFilled();
    }

    /**
     * Writes straight into the drawable, so the change applies to whatever the drawable draws
     * next.
     */
    public void setCpXOffset(float cpXOffset)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setCpXOffset(cpXOffset);
    }

    public void setCpYOffset(float cpYOffset)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setCpYOffset(cpYOffset);
    }

    /**
     * Toggles filled drawing on the arc drawable; the fill and XOR fill colors are set separately
     * below.
     */
    public void setIsPaintFilled(boolean isPaintFilled)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setIsPaintFilled(isPaintFilled);
    }

    public void setPaintBorderColor(int paintBorderColor)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setPaintBorderColor(paintBorderColor);
    }

    public void setPaintFillColor(int paintFillColor)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setPaintFillColor(paintFillColor);
    }

    public void setPaintXorFillColor(int paintXorFillColor)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setPaintXorFillColor(paintXorFillColor);
    }

    /**
     * Stroke width is forwarded as a float with no range check here.
     */
    public void setStrokeWidth(float strokeWidth)
    {
        ((BbCustomAnimationDrawableArc)mDrawable).setStrokeWidth(strokeWidth);
    }
}
