/*
 * Drives single-submission grading around draft criteria. call tells the presenter's viewer to
 * show draft-criteria loading for a record's sticky data. loadDraftCriteria fetches the criteria
 * through the presenter's data provider and writes the result back onto the same record.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentPresenter;
import com.melnofen.android.bbassessmentgrading.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class DraftCriteriaLoader implements Action1<SubmissionRecord> {
    public final AssessmentGradingRecycleFragmentPresenter presenter;

    public DraftCriteriaLoader(AssessmentGradingRecycleFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SubmissionRecord submissionRecord) {
        this.presenter.mViewer.showDraftCriteriaLoading(submissionRecord.stickyData);
    }

    /**
     * Never throws for fetch failures. A Throwable is logged and stored in record.error, and the
     * record is returned either way for the caller to inspect.
     */
    public SubmissionRecord loadDraftCriteria(SubmissionRecord submissionRecord) {
        PerformanceLogUtil.start("single_grading");
        try {
            submissionRecord.submissionInfo = this.presenter.getDataProvider().draftCriteria(submissionRecord.userId, submissionRecord.attemptKey, submissionRecord.courseId, submissionRecord.stickyData.getPostGradingCriteria(), submissionRecord.isLate);
        } catch (Throwable e) {
            Logr.error("AssessmentGradingRecycleFragmentPresenter", "Exception caught", e);
            submissionRecord.error = e;
        }
        // Ends the "single_grading" span opened above, on both the success and error paths.
        PerformanceLogUtil.end("single_grading");
        return submissionRecord;
    }
}
