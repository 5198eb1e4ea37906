/*
 * Shapes animation progress into a pulse. The value rises along a sine from 0 to 1 over the first
 * quarter, holds at 1 through the middle half, then falls back along the sine over the last
 * quarter.
 */
package com.melnofen.android.BbFoundation.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;

public class PulseInterpolator implements Interpolator
{
    //[------------------------------------------------------------------------------]// INTERNAL MEMBERS
    public CycleInterpolator cycle = new CycleInterpolator(1.0f);

    //[------------------------------------------------------------------------------]//

    public PulseInterpolator()
    {
        // Do Nothing...
    }

    public PulseInterpolator(Context context, AttributeSet attrs)
    {
        // Do Nothing... (XML inflation)
    }

    //[------------------------------------------------------------------------------]//

    @Override
    public float getInterpolation(float input)
    {
        // Scaling by 4 splits the input into quarters. Each branch divides by 4 again, so the sine
        // is fed the original fraction: t=0.125 gives sin(0.25π)≈0.707.
        input *= 4;

        if (input <= 1)
        {
            return cycle.getInterpolation(input / 4);
        }
        else if (input <= 3)
        {
            return 1.0f;
        }
        else
        {
            // Subtracting half a cycle reuses the falling part of the sine: t=0.875 feeds 0.375,
            // giving sin(0.75π)≈0.707, and t=1 feeds 0.5, giving 0.
            return cycle.getInterpolation(input / 4 - .5f);
        }
    }

    //[------------------------------------------------------------------------------]

}
