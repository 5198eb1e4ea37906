package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Conversions between density-independent pixels, scaled pixels and screen pixels.
 */
public class PixelUtil {

    /**
     * Pixels for the given dp value on this screen, rounded to the nearest whole pixel.
     */
    public static int getPXFromDIP(Context context, float dip) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics));
    }

    /** The same for a whole dp value, as the Kotlin callers pass it. */
    public static int getPXFromDIP(Context context, int dip) {
        return getPXFromDIP(context, (float) dip);
    }

    /**
     * Pixels for the given sp value, with the user's font scale applied.
     */
    public static float getPxFromSP(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /**
     * The sp value that the given pixel size makes, with the user's font scale taken out.
     */
    public static float getSpFromPx(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.scaledDensity;
    }
}
