/*
 * Adapts the custom-animation helper to a bump-and-fade drawable. setInitialRect turns a rectangle
 * inside the view into insets from each edge, mirrored for right-to-left layouts. It adds a depth
 * read from a dimension resource and hands the resulting parameter to the drawable. The title
 * setters forward text, typeface, size, height and color to the same drawable.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation;

import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.melnofen.android.BbFoundation.util.BbRtlUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.drawable.BbCustomAnimationDrawableBumpFade;

public class BbCustomAnimationHelperBump extends BbCustomAnimationHelper
{
    public View view;

    public BbCustomAnimationHelperBump(View view)
    {

        this.view = view;
    }

    public void setInitialRect(RectF initialRect)
    {
        // The drawable is left unchanged when it is of any other type.
        if(getDrawable() instanceof BbCustomAnimationDrawableBumpFade)
        {
            // Example: in a 300x400 view with rect left 50, top 20, right 250, bottom 100, the top
            // inset is 20 and the bottom inset is 400 - 100 = 300. In left-to-right layout, left
            // is 50 and right is 300 - 250 = 50.
            float top = initialRect.top;
            float bottom = view.getHeight() - initialRect.bottom;
            // In RTL, left becomes width minus rect.right and right becomes rect.left. With the
            // example above that gives left 50 and right 50.
            float left = BbRtlUtil.isRtl(view) ? view.getWidth() - initialRect.right : initialRect.left;
            float right = BbRtlUtil.isRtl(view) ? initialRect.left : view.getWidth() - initialRect.right;

            // The depth is read in whole pixels from the dimension resource, so it follows the
            // screen density.
            int depthForCustomAnimation = view.getContext().getResources().getDimensionPixelSize(R.dimen.default_depth_for_custom_animation_bump);

            BbCustomAnimationDrawableBumpFade.OpenCourseFadeAnimationParameter param = BbCustomAnimationDrawableBumpFade.createAnimationParameter(left, top, right, bottom, depthForCustomAnimation);
            ((BbCustomAnimationDrawableBumpFade)getDrawable()).setParam(param);
        }
    }

    /**
     * Unlike setInitialRect, these setters cast without checking. Any drawable that is not a
     * BbCustomAnimationDrawableBumpFade throws ClassCastException.
     */
    public void setTitle(String titleText)
    {
        ((BbCustomAnimationDrawableBumpFade)getDrawable()).setTitleText(titleText);
    }

    public void setFontTypeFace(Typeface fontTypeFace)
    {
        ((BbCustomAnimationDrawableBumpFade)getDrawable()).setTypeface(fontTypeFace);
    }

    public void setTitleFontSize(float fontSize)
    {
        ((BbCustomAnimationDrawableBumpFade)getDrawable()).setTitleFontSize(fontSize);
    }

    public void setTitleHeight(int titleHeight)
    {
        ((BbCustomAnimationDrawableBumpFade)getDrawable()).setTitleHeight(titleHeight);
    }

    public void setTitleColor(int titleColor)
    {
        ((BbCustomAnimationDrawableBumpFade)getDrawable()).setTitleColor(titleColor);
    }
}
