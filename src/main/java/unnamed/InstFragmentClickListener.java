/*
 * One click listener serves three controls of the tablet instructor assessment overview, chosen by
 * the action number given at construction. Each case calls into the fragment, its presenter or the
 * utility class.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.tablet.AssessmentOverviewInstFragment;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;

/**
 * Clicks of the tablet assessment overview: 0 leaves posting mode, 1 asks to post the checked
 * submissions' grades, 2 (the toolbar action) opens the assessment's details.
 */
public final class InstFragmentClickListener implements View.OnClickListener {
    public final AssessmentOverviewInstFragment fragment;
    public final int action;

    public InstFragmentClickListener(AssessmentOverviewInstFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.togglePost(false);
                return;
            case 1:
                // The overview may not be loaded yet; in that case null is passed as the post
                // strategy instead of failing.
                AssessmentOverview overview = this.fragment.getPresenter().getAssessmentOverview();
                // The dialog is told how many rows are checked; for example, 3 selected
                // submissions give a count of 3.
                AssessmentOverviewInstFragment.getPostingDialogHelper(this.fragment).showPostingDialog(
                        this.fragment.requireFragmentManager(), this.fragment.adapter.getSelectedItems().size(),
                        overview == null ? null : overview.getPostStrategy());
                return;
            // Any action other than 0 or 1 lands here, not only 2.
            default:
                AssessmentOverviewUtil.startAssessmentDetail(this.fragment.getActivity(),
                        this.fragment.getPresenter().getInitParameter(), this.fragment.getPresenter().getContentId());
        }
    }
}
