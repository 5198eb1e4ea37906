package com.melnofen.android.assessmentoverview.view.chart.drawer.style;

/**
 * Gives the control-point style the chart's curve is drawn with.
 */
public class ControlPointsFactory {

    public static IControlPoints createStyle() {
        return new Style();
    }
}
