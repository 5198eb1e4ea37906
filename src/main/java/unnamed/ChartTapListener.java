/*
 * Counts quick taps on an assessment chart and reports the count in one reused toast. Taps no more
 * than 400 ms apart form a burst, capped at 5. A longer gap starts a new burst at 1. The fifth tap
 * in a burst toggles whether the chart's Bezier drawer shows its points. The counter, the time of
 * the last tap and the toast stay in this listener between clicks.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.melnofen.android.assessmentoverview.view.chart.BbAssessmentChartView;
import com.melnofen.android.assessmentoverview.view.chart.drawer.BezierDrawer;

public final class ChartTapListener implements View.OnClickListener {

    public final BbAssessmentChartView chartView;
    public int clickCount;
    /**
     * Uptime in ms of the previous tap, from SystemClock.elapsedRealtime; -1 means no tap has been
     * seen yet.
     */
    public long lastClickTime;

    /**
     * Created on first use, then reused with setText, so each message goes through the same Toast
     * object.
     */
    public Toast toast;

    public ChartTapListener(BbAssessmentChartView chartView) {
        this.chartView = chartView;
        this.clickCount = 0;
        this.lastClickTime = -1;
    }

    @Override
    public final void onClick(View view) {
        if (this.lastClickTime == -1) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.clickCount = 1;
        } else {
            long now = SystemClock.elapsedRealtime();
            // The gap is measured from the last tap, not the first. For example, taps at 1000 and
            // 1350 ms give a gap of 350, so the count rises to 2; a third tap at 1800 (gap 450)
            // resets it to 1.
            if (now - this.lastClickTime <= 400) {
                this.clickCount = Math.min(5, this.clickCount + 1);
            } else {
                this.clickCount = 1;
            }
            this.lastClickTime = now;
        }
        // count keeps the tap count from before the reset to 0, so both checks below see the same value.
        int count = this.clickCount;
        if (count >= 5) {
            BezierDrawer bezierDrawer = this.chartView.bezierDrawer;
            if (bezierDrawer != null) {
                // Toggles the state and then reads it back, so the toast shows the value after the
                // toggle.
                bezierDrawer.showHidePoint(!bezierDrawer.isShowingPoint());
                String pointsText = "Show Points: " + this.chartView.bezierDrawer.isShowingPoint();
                if (this.toast == null) {
                    this.toast = Toast.makeText(this.chartView.getContext(), pointsText, Toast.LENGTH_SHORT);
                    this.toast.show();
                } else {
                    this.toast.setText(pointsText);
                    this.toast.show();
                }
                this.chartView.invalidate();
            }
            // Resetting to 0 makes the next quick tap start a new burst at 1. This also happens
            // when the chart has no drawer, and then no toast is shown.
            this.clickCount = 0;
        }
        if (count >= 5) {
            return;
        }
        String clickText = "Click " + count + " times. ";
        if (this.toast == null) {
            this.toast = Toast.makeText(this.chartView.getContext(), clickText, Toast.LENGTH_SHORT);
            this.toast.show();
            return;
        }
        this.toast.setText(clickText);
        this.toast.show();
    }
}
