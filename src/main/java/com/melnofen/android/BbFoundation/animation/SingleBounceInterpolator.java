/*
 * Maps progress to a rise that reaches 1 at the midpoint, then a shallow dip to 0.98 and a return
 * to exactly 1 at the end.
 */
package com.melnofen.android.BbFoundation.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class SingleBounceInterpolator implements Interpolator
{
    //[------------------------------------------------------------------------------]// INTERNAL MEMBERS
    public AccelerateInterpolator accelerate = new AccelerateInterpolator(0.5f);

    //[------------------------------------------------------------------------------]//

    public SingleBounceInterpolator()
    {
        // Do Nothing...
    }

    public SingleBounceInterpolator(Context context, AttributeSet attrs)
    {
        // Do Nothing...
    }

    //[------------------------------------------------------------------------------]//

    @Override
    public float getInterpolation(float input)
    {
        // Doubling splits the input into halves. With factor 0.5 the accelerate curve is
        // x^(2·0.5), so the first half climbs linearly: t=0.25 gives 0.5.
        input *= 2;

        if (input < 1)
        {
            return accelerate.getInterpolation(input);
        }
        else
        {
            // Small dip below 1 that returns to 1 at the end
            float decelerate = 1.0f - (float) Math.abs(Math.sin((1.0f - input) * Math.PI));
            // Squeezes the dip into 0.98..1. For t=0.75 the input is 1.5, |sin(-0.5π)| is 1,
            // decelerate is 0 and the result is 0.98; for t=1 the result is 1.
            return (float) ((float) (decelerate * 0.02) + 0.98);
        }
    }

    //[------------------------------------------------------------------------------]

}
