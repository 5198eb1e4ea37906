package com.melnofen.mobile.android.bbkit.drawable;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The loading ring drawn in before it spins. 16 frames at
 * {@link #FRAME_RATE} ms each, played once; the finish listener fires on the last frame.
 */
public class PreLoadingDrawable extends BbAnimationDrawable {

    /** Speed of the animation in ms per frame. */
    protected static final int FRAME_RATE = 50;

    private static final int[] FRAMES = {
            R.drawable.bbkit_formfield_loading_0001,
            R.drawable.bbkit_formfield_loading_0002,
            R.drawable.bbkit_formfield_loading_0003,
            R.drawable.bbkit_formfield_loading_0004,
            R.drawable.bbkit_formfield_loading_0005,
            R.drawable.bbkit_formfield_loading_0006,
            R.drawable.bbkit_formfield_loading_0007,
            R.drawable.bbkit_formfield_loading_0008,
            R.drawable.bbkit_formfield_loading_0009,
            R.drawable.bbkit_formfield_loading_0010,
            R.drawable.bbkit_formfield_loading_0011,
            R.drawable.bbkit_formfield_loading_0012,
            R.drawable.bbkit_formfield_loading_0013,
            R.drawable.bbkit_formfield_loading_0014,
            R.drawable.bbkit_formfield_loading_0015,
            R.drawable.bbkit_formfield_loading_0016
    };

    public PreLoadingDrawable(Context context) {
        super();
        for (int frame : FRAMES) {
            addFrame(ContextCompat.getDrawable(context, frame), FRAME_RATE);
        }
        setOneShot(true);
    }
}
