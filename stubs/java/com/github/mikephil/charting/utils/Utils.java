// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Unit and text measuring helpers shared by the charts. */
public abstract class Utils {
    private static DisplayMetrics sMetrics;

    /** Keeps the display metrics used by convertDpToPixel. */
    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    /** Density-independent pixels to pixels; before init the value is taken as pixels. */
    public static float convertDpToPixel(float dp) {
        return sMetrics == null ? dp : dp * sMetrics.density;
    }

    public static float calcTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
