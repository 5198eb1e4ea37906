/*
 * Abstract contract for an assessment's overview keyed by course and assessment chapter id: fetch
 * the overview, post grades for a list of submissions, and reload the grade summary; each can
 * throw CommonException.
 */
package com.melnofen.android.assessmentoverview;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;

import java.util.List;

/**
 * Loads an assessment's overview (its submissions and grade summary) and posts grades. The app
 * supplies the implementation.
 */
public abstract class AssessmentOverviewDataProvider extends BaseDataProviderImpl {

    /**
     * Both flags go to the implementation unchanged; what they select is decided there.
     */
    public abstract AssessmentOverview fetchAssessmentOverview(String courseId, String assessmentChapterId,
            boolean forceRefresh, boolean useCache) throws CommonException;

    /**
     * Returns the posting outcome as a GradePostingResult; how isAsync is honoured is left to the
     * implementation.
     */
    public abstract GradePostingResult postSubmissionsGrade(String courseId, String assessmentChapterId,
            List<SubmissionItem> pendingPostGrades, boolean isAsync) throws CommonException;

    public abstract void reloadGradeSummary(String courseId, String assessmentChapterId, boolean isAsync)
            throws CommonException;
}
