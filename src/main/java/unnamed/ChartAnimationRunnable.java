package unnamed;

import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesDistributionView;

/**
 * Posted by AptJobsAndIndustriesDistributionView once its pie data is set and it is on screen:
 * shows and animates the slices.
 */
public class ChartAnimationRunnable implements Runnable {
    private final AptJobsAndIndustriesDistributionView view;

    public ChartAnimationRunnable(AptJobsAndIndustriesDistributionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.triggerChartAnimation();
    }
}
