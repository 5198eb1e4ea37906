/*
 * Follows one request to save a submission's grade as a draft and reports each stage to the
 * presenter's viewer. onStart shows loading, onNext stores the returned grade and reports success,
 * and onError reports failure. Both outcomes clear the sticky data's post grade and need-post
 * flag, so the pending post is dropped either way.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentPresenter;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentViewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import rx.Subscriber;

public final class DraftGradeSubscriber extends Subscriber
{
    public final AssessmentGradingStickyData stickyData;
    public final AssessmentGradingRecycleFragmentPresenter presenter;
    public final String submissionId;
    
    public DraftGradeSubscriber(final AssessmentGradingRecycleFragmentPresenter presenter, final AssessmentGradingStickyData stickyData, final String submissionId) {
        super();
        this.presenter = presenter;
        this.stickyData = stickyData;
        this.submissionId = submissionId;
    }
    
    @Override
    public final void onCompleted() {
    }
    
    @Override
    public final void onError(final Throwable t) {
        final AssessmentGradingRecycleFragmentViewer viewer = this.presenter.mViewer;
        final AssessmentGradingStickyData stickyData = this.stickyData;
        // The viewer receives stickyData before its post grade and flag are cleared.
        viewer.showDraftSubmissionGradeFail(stickyData, t);
        stickyData.setPostGrade(null);
        stickyData.setNeedPost(false);
    }
    
    @Override
    public final void onNext(final Object o) {
        final Grade grade = (Grade)o;
        final AssessmentGradingStickyData stickyData = this.stickyData;
        // A null grade keeps the grade that stickyData already holds.
        if (grade != null) {
            stickyData.setGrade(grade);
        }
        stickyData.setPostGrade(null);
        stickyData.setNeedPost(false);
        // This sets a flag on the shared data helper instance, and nothing here resets it, so it
        // stays true once any single draft has succeeded.
        AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft = true;
        this.presenter.mViewer.saveDraftedSubmissionId(this.submissionId);
        this.presenter.mViewer.showDraftSubmissionGradeSuccess(stickyData);
    }
    
    @Override
    public final void onStart() {
        this.presenter.mViewer.showDraftSubmissionGradeLoading(this.stickyData);
    }
}
