package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;

/**
 * Posted 200 ms after a workload came back from the selector: switches the plan to it.
 */
public final class WorkloadSelectRunnable implements Runnable {
    private final AptAcademicPlanViewPagerFragmentWithLoading fragment;

    public WorkloadSelectRunnable(AptAcademicPlanViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.onWorkloadSelected();
        }
    }
}
