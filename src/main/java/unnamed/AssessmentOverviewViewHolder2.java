package unnamed;

import android.view.View;

/**
 * A row of the tablet assessment overview table; its adapter sets the row's views by view type.
 */
public final class AssessmentOverviewViewHolder2 extends AssessmentOverviewViewHolder {

    public AssessmentOverviewViewHolder2(View itemView) {
        super(itemView);
    }
}
