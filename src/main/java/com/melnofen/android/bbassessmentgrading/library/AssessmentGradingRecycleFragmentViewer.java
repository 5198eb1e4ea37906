/*
 * Viewer contract for one submission's grading page, adding to the loading and offline handling of
 * its parents the updates for content sections, the submission header and the grade pill, and a
 * loading, success and failure call for each kind of draft save.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.annotation.Nullable;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;

import java.util.List;

/**
 * One submission's grading page: its content sections, the submission header with the grade pill,
 * and the state of draft grades (overall and by rubric) as they are saved.
 */
public interface AssessmentGradingRecycleFragmentViewer extends AbstractViewer, OfflineMsgViewer {

    /**
     * Same signature as Fragment.isAdded, so a fragment implementation satisfies it without extra
     * code.
     */
    boolean isAdded();

    void saveDraftedSubmissionId(String submissionId);

    /**
     * Each failure call carries the sticky data it was saving and the error.
     */
    void showDraftCriteriaFail(AssessmentGradingStickyData data, Throwable error);

    void showDraftCriteriaLoading(AssessmentGradingStickyData data);

    void showDraftCriteriaSuccess(AssessmentGradingStickyData data);

    void showDraftSubmissionGradeFail(AssessmentGradingStickyData data, Throwable error);

    void showDraftSubmissionGradeLoading(AssessmentGradingStickyData data);

    void showDraftSubmissionGradeSuccess(AssessmentGradingStickyData data);

    void showSubmissionHeaderAccommodations();

    void showUnavailableDialog(AssessmentGradingStickyData data);

    void syncColumnId2Fragment(String columnId);

    void updateCriteria(@Nullable AssessmentGradingStickyData data, boolean firstFlag, boolean secondFlag);

    void updateSubmissionHeader(@Nullable AssessmentGradingStickyData data);

    void updateSubmissionHeaderText(String text);

    void updateSubmissionList(List<AssessmentGradingAssignmentSection> sections);
}
