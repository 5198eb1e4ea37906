package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The turn from the loading ring towards the error mark. 10 frames at
 * {@link #FRAME_RATE} ms each, played once; the finish listener fires on the last frame.
 */
public class PreErrorDrawable extends BbAnimationDrawable {

    /** Speed of the animation in ms per frame. */
    protected static final int FRAME_RATE = 50;

    private static final int[] FRAMES = {
            R.drawable.bbkit_formfield_error_0048,
            R.drawable.bbkit_formfield_error_0049,
            R.drawable.bbkit_formfield_error_0050,
            R.drawable.bbkit_formfield_error_0051,
            R.drawable.bbkit_formfield_error_0052,
            R.drawable.bbkit_formfield_error_0053,
            R.drawable.bbkit_formfield_error_0054,
            R.drawable.bbkit_formfield_error_0055,
            R.drawable.bbkit_formfield_error_0056,
            R.drawable.bbkit_formfield_error_0057
    };

    public PreErrorDrawable(Context context) {
        super();
        for (int frame : FRAMES) {
            addFrame(ContextCompat.getDrawable(context, frame), FRAME_RATE);
        }
        setOneShot(true);
    }
}
