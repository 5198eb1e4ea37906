package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The check mark drawn in once the pre-confirm frames have played. 7 frames at
 * {@link #FRAME_RATE} ms each, played once; the finish listener fires on the last frame.
 */
public class ConfirmDrawable extends BbAnimationDrawable {

    /** Speed of the animation in ms per frame. */
    protected static final int FRAME_RATE = 50;

    private static final int[] FRAMES = {
            R.drawable.bbkit_formfield_confirm_0062,
            R.drawable.bbkit_formfield_confirm_0063,
            R.drawable.bbkit_formfield_confirm_0064,
            R.drawable.bbkit_formfield_confirm_0065,
            R.drawable.bbkit_formfield_confirm_0066,
            R.drawable.bbkit_formfield_confirm_0067,
            R.drawable.bbkit_formfield_confirm_0068
    };

    public ConfirmDrawable(Context context) {
        super();
        for (int frame : FRAMES) {
            addFrame(ContextCompat.getDrawable(context, frame), FRAME_RATE);
        }
        setOneShot(true);
    }
}
