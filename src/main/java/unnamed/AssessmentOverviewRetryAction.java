/*
 * Retry callback for the offline message: on retry it reloads the assessment overview through the
 * presenter of the fragment captured at construction.
 */
package unnamed;

import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseFragment;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;
import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class AssessmentOverviewRetryAction implements OfflineMsgViewer.RetryAction {
  public final AssessmentOverviewBaseFragment fragment;

  public AssessmentOverviewRetryAction(AssessmentOverviewBaseFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The presenter is looked up from the fragment each time retry runs, and loadAssessmentOverview
   * is called with true for all three of its flags.
   */
  @Override
  public final void retry() {
    ((AssessmentOverviewBasePresenter) AssessmentOverviewBaseFragment.presenterOf(this.fragment)).loadAssessmentOverview(true, true, true);
  }
}
