/*
 * Circle-fade variant of the animation view that builds a circle-fade parameter from the position
 * of each touch passed to its listener. The parameter is kept in the public param field, where
 * callers can read it or replace it through setParam. Touches are still not consumed, since the
 * handler returns false.
 */
package com.melnofen.android.bbkit.view.BbCustomAnimation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableCircleFade;

public class BbCustomAnimationViewCircleFade extends BbCustomAnimationView
{
    /**
     * Null until the first touch or setParam; each later touch event overwrites it.
     */
    public BbCustomAnimationDrawableCircleFade.CircleFadeAnimationParameter param;


    public BbCustomAnimationDrawableCircleFade.CircleFadeAnimationParameter getParam()
    {
        return param;
    }

    public void setParam(BbCustomAnimationDrawableCircleFade.CircleFadeAnimationParameter param)
    {
        this.param = param;
    }

    public BbCustomAnimationViewCircleFade(Context context)
    {
        super(context);
    }

    public BbCustomAnimationViewCircleFade(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BbCustomAnimationViewCircleFade(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchDelegate(View view, MotionEvent motionEvent)
    {
        // getX and getY are in this view's local coordinates, so the parameter is built relative
        // to the view.
        param = BbCustomAnimationDrawableCircleFade.createAnimationParameter(motionEvent.getX(), motionEvent.getY());
        return false;
    }
}
