package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The error mark drawn in once the pre-error frames have played. 20 frames at
 * {@link #FRAME_RATE} ms each, played once; the finish listener fires on the last frame.
 */
public class ErrorDrawable extends BbAnimationDrawable {

    /** Speed of the animation in ms per frame. */
    protected static final int FRAME_RATE = 50;

    private static final int[] FRAMES = {
            R.drawable.bbkit_formfield_error_0058,
            R.drawable.bbkit_formfield_error_0059,
            R.drawable.bbkit_formfield_error_0060,
            R.drawable.bbkit_formfield_error_0061,
            R.drawable.bbkit_formfield_error_0062,
            R.drawable.bbkit_formfield_error_0063,
            R.drawable.bbkit_formfield_error_0064,
            R.drawable.bbkit_formfield_error_0065,
            R.drawable.bbkit_formfield_error_0066,
            R.drawable.bbkit_formfield_error_0067,
            R.drawable.bbkit_formfield_error_0068,
            R.drawable.bbkit_formfield_error_0069,
            R.drawable.bbkit_formfield_error_0070,
            R.drawable.bbkit_formfield_error_0071,
            R.drawable.bbkit_formfield_error_0072,
            R.drawable.bbkit_formfield_error_0073,
            R.drawable.bbkit_formfield_error_0074,
            R.drawable.bbkit_formfield_error_0075,
            R.drawable.bbkit_formfield_error_0076,
            R.drawable.bbkit_formfield_error_0077
    };

    public ErrorDrawable(Context context) {
        super();
        for (int frame : FRAMES) {
            addFrame(ContextCompat.getDrawable(context, frame), FRAME_RATE);
        }
        setOneShot(true);
    }
}
