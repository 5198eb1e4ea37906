package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.AptWorkloadSelectFragment;

/**
 * The back arrow of the workload selector: leaves without a new choice, which reports a cancel.
 */
public final class WorkloadBackClickListener implements View.OnClickListener {
    private final AptWorkloadSelectFragment fragment;

    public WorkloadBackClickListener(AptWorkloadSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AptWorkloadSelectFragment.setWorkloadToSwitch(fragment, null);
        AptWorkloadSelectFragment.finishWithSelection(fragment);
    }
}
