package com.melnofen.android.assessmentoverview.view.chart;

/**
 * Told when a chart's data set has changed, so the chart can redraw.
 */
public interface NotifyCallback {
    void notifyDataSetChange();
}
