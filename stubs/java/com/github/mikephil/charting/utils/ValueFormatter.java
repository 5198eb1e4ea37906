// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.utils;

/** Turns a chart value into the text shown for it. */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
