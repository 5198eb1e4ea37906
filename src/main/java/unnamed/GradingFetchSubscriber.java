package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentPresenter;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentViewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingDataUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Hands one submission's grading to the page: header text (the student's name, with the
 * accommodations mark when the submission has one), column id, content sections and the sticky
 * grade header. With the loading bar, the page shows loading until the fetch ends. After a return
 * from feedback (notifyAttachResume) an open rubric is told to update its feedback.
 */
public final class GradingFetchSubscriber extends Subscriber {
    public final AssessmentGradingRecycleFragmentPresenter presenter;
    public final boolean useLocal;
    public final boolean hasLoadingBar;
    public final String userId;
    public final String submissionId;
    public final boolean notifyAttachResume;

    public GradingFetchSubscriber(AssessmentGradingRecycleFragmentPresenter presenter, boolean useLocal, boolean hasLoadingBar,
                                  String userId, String submissionId, boolean notifyAttachResume) {
        this.presenter = presenter;
        this.useLocal = useLocal;
        this.hasLoadingBar = hasLoadingBar;
        this.userId = userId;
        this.submissionId = submissionId;
        this.notifyAttachResume = notifyAttachResume;
    }

    @Override
    public final void onStart() {
        if (hasLoadingBar) {
            presenter.mViewer.showLoading();
        }
    }

    @Override
    public final void onNext(Object object) {
        AssessmentGrading grading = (AssessmentGrading) object;
        AssessmentGradingRecycleFragmentViewer viewer = presenter.mViewer;
        if (grading == null) {
            viewer.updateSubmissionHeader(null);
            return;
        }
        SubmissionInfo submission = grading.getSubmission();
        viewer.updateSubmissionHeaderText(submission == null ? "" : submission.getUserName());
        if (submission != null && submission.isAccommodation()) {
            viewer.showSubmissionHeaderAccommodations();
        }
        viewer.syncColumnId2Fragment(grading.getColumnId());
        viewer.updateSubmissionList(AssessmentGradingDataUtil.convertAssessmentGradingToAssignmentSections(grading));
        // The sticky data is built from the submission, so a grading without one clears the header.
        AssessmentGradingStickyData stickyData = submission == null ? null : new AssessmentGradingStickyData(grading);
        viewer.updateSubmissionHeader(stickyData);
        viewer.updateCriteria(stickyData, false, notifyAttachResume);
    }

    @Override
    public final void onCompleted() {
        if (hasLoadingBar) {
            presenter.mViewer.loadingFinished();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Logr.error("AssessmentGradingRecycleFragmentPresenter", "load grading failed: user " + userId + " submission " + submissionId, throwable);
        AssessmentGradingRecycleFragmentViewer viewer = presenter.mViewer;
        if (hasLoadingBar) {
            viewer.loadingFinished();
        }
        if (throwable instanceof CommonException) {
            viewer.handleException((CommonException) throwable);
        } else {
            viewer.showError(throwable.getMessage() == null ? "" : throwable.getMessage());
        }
    }
}
