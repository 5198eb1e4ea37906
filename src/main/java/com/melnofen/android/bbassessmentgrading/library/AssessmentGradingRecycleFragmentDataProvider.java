/*
 * Abstract contract for the grading screen's data: fetch one submission's grading data, and save a
 * draft grade either as rubric criteria or as an overall grade; all three methods may throw
 * CommonException.
 */
package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

/**
 * Loads a submission for grading and saves draft grades, by rubric or overall. The app supplies the
 * implementation.
 */
public abstract class AssessmentGradingRecycleFragmentDataProvider extends BaseDataProviderImpl {

    /**
     * The uselocal flag is passed through as is.
     */
    public abstract AssessmentGrading fetchAssessmentGrading(String courseId, String orgId, String assessmentId,
            String submissionId, boolean isCourseCategoryView, boolean uselocal) throws CommonException;

    /**
     * Saving rubric criteria returns a whole SubmissionInfo, while the overall draft below returns
     * only the resulting Grade.
     */
    public abstract SubmissionInfo draftCriteria(String courseId, String orgId, String submissionId,
            GradingCriteria criteria, boolean isCourseCategoryView) throws CommonException;

    public abstract Grade draftSubmissionGrade(String courseId, String orgId, String submissionId,
            boolean isCourseCategoryView, Grade grade) throws CommonException;
}
