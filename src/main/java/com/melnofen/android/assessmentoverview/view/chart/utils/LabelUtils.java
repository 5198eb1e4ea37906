package com.melnofen.android.assessmentoverview.view.chart.utils;

/**
 * Picks the step between the chart's Y guide lines.
 */
public class LabelUtils {

    /**
     * The smallest round step (1, 2 or 5 times a power of ten) such that count steps reach maxValue.
     * For example, getYLabel(87, 2) gives 50 and getYLabel(100, 2) gives 50. Never less than 1.
     */
    public static float getYLabel(int maxValue, int count) {
        if (maxValue <= 0 || count <= 0) {
            return 1;
        }
        double raw = (double) maxValue / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step;
        if (raw <= magnitude) {
            step = magnitude;
        } else if (raw <= 2 * magnitude) {
            step = 2 * magnitude;
        } else if (raw <= 5 * magnitude) {
            step = 5 * magnitude;
        } else {
            step = 10 * magnitude;
        }
        return (float) Math.max(1, step);
    }
}
