/*
 * Keeps the grade status of the group shown and restores post mode along with it. It loads the
 * assessment overview and then tells the view whether to show post mode, a bottom button or an
 * empty page. mIsToPost, mAssessmentOverview and mViewer come from the base presenter, and the
 * activity reads status and mode back when saving state.
 */
package com.melnofen.android.assessmentoverview.mobile.submissiongroup;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

public class SubmissionGroupPresenter extends AssessmentOverviewBasePresenter<SubmissionGroupViewer, AssessmentOverviewDataProvider> {

    @VisibleForTesting
    protected GradeStatus mGradeStatus;

    public SubmissionGroupPresenter(SubmissionGroupViewer viewer, AssessmentOverviewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Both fields are set before the title update and the load, so the load and any later
     * redisplay see the restored status and mode.
     */
    public void checkSubmissionRestore(GradeStatus gradeStatus, boolean isToPost) {
        mIsToPost = isToPost;
        mGradeStatus = gradeStatus;
        mViewer.updateHeaderTitle(AssessmentOverviewUtil.getGradeStatusTitle(getGradeStatus()));
        loadAssessmentOverview(true, false, true);
    }

    public GradeStatus getGradeStatus() {
        return mGradeStatus;
    }

    /**
     * Narrows the base lookup to this screen's grade status; it can return null.
     */
    public SubmissionGroup getSubmissionGroup() {
        return super.getSubmissionGroup(getGradeStatus());
    }

    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean isToPost) {
        // togglePost runs first and already hides the bottom button in post mode, so only normal
        // mode needs the checks below. A group that is null or has no items gives the empty page;
        // otherwise the bottom button gets the title for the status.
        mViewer.togglePost(isToPost);
        if (!isToPost) {
            SubmissionGroup submissionGroup = getSubmissionGroup();
            if (submissionGroup != null && CollectionUtil.isNotEmpty(submissionGroup.getItems())) {
                String bottomButtonTitle = AssessmentOverviewUtil.getSubmissionBottomButton(getGradeStatus());
                mViewer.showBottomButton(bottomButtonTitle);
            } else {//empty
                mViewer.showEmptyPage();
            }
        }
    }

    /**
     * Reuses the cached overview, which the cancel button relies on to leave post mode without
     * reloading.
     */
    public void showAssessmentOverview(boolean isToPost) {
        showAssessmentOverview(mAssessmentOverview, isToPost);
    }


}
