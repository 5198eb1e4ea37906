/*
 * Animator update listener that asks the chart to redraw on every animation frame. postInvalidate
 * schedules the redraw on the UI thread, so it may be called from any thread.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public final class ChartInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PieRadarChartBase chart;

    public ChartInvalidateListener(PieRadarChartBase chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        chart.postInvalidate();
    }
}
