/*
 * No-op implementation of the animated-view listener that ignores both start and end events.
 * Subclasses can override only the callback they need.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation;

import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;

public class SimpleCustomAnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener
{
    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType)
    {

    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType)
    {

    }
}
