package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;

/**
 * Posted 200 ms after a tap on the workload row: starts the row's outline animation, whose end
 * opens the workload selector.
 */
public final class WorkloadClickRunnable implements Runnable {
    private final AptAcademicPlanViewPagerFragmentWithLoading fragment;

    public WorkloadClickRunnable(AptAcademicPlanViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.startWorkloadOutlineAnimation();
        }
    }
}
