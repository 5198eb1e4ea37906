package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The turn from the loading ring towards the check mark. 14 frames at
 * {@link #FRAME_RATE} ms each, played once; the finish listener fires on the last frame.
 */
public class PreConfirmDrawable extends BbAnimationDrawable {

    /** Speed of the animation in ms per frame. */
    protected static final int FRAME_RATE = 50;

    private static final int[] FRAMES = {
            R.drawable.bbkit_formfield_confirm_0048,
            R.drawable.bbkit_formfield_confirm_0049,
            R.drawable.bbkit_formfield_confirm_0050,
            R.drawable.bbkit_formfield_confirm_0051,
            R.drawable.bbkit_formfield_confirm_0052,
            R.drawable.bbkit_formfield_confirm_0053,
            R.drawable.bbkit_formfield_confirm_0054,
            R.drawable.bbkit_formfield_confirm_0055,
            R.drawable.bbkit_formfield_confirm_0056,
            R.drawable.bbkit_formfield_confirm_0057,
            R.drawable.bbkit_formfield_confirm_0058,
            R.drawable.bbkit_formfield_confirm_0059,
            R.drawable.bbkit_formfield_confirm_0060,
            R.drawable.bbkit_formfield_confirm_0061
    };

    public PreConfirmDrawable(Context context) {
        super();
        for (int frame : FRAMES) {
            addFrame(ContextCompat.getDrawable(context, frame), FRAME_RATE);
        }
        setOneShot(true);
    }
}
