/*
 * Handles the end of a manual edit in the rubric fragment's total grade pill. If the grade is
 * null, has an empty raw score or matches the current grade's raw score, it resets the pill and
 * sets view status 0. A changed grade finished by keyboard done or focus loss is posted: a copy of
 * the current criteria, holding copies of each item's selected level and the edited grade, is
 * stored as the post criteria and sent to the callback with code 2. Every path returns true.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.text.TextUtils;

import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

import java.util.ArrayList;

public final class RubricGradeEditListener implements BbKitGradablePillView.OnGradeEditFinishedListener{

    /* Attributes */
    public final AssessmentGradeRubricFragment rubricFragment;

    /* Constructor */
    public RubricGradeEditListener(AssessmentGradeRubricFragment rubricFragment){
        this.rubricFragment = rubricFragment;
    }

    @Override
    public boolean onGradeEditFinished(BbKitGradablePillView.GradeEditFinishFrom gradeEditFinishFrom, Grade grade) {
        // The keyboard is hidden first, so it closes on every outcome, including edits that are
        // discarded.
        KeyboardUtil.hideKeyboard(rubricFragment.totalGradePillView.getContext(), rubricFragment.totalGradePillView);
        if(null==grade) {
            rubricFragment.stickyData.setViewStatus(0);
            rubricFragment.totalGradePillView.reset();
            return true;
        }
        // The override flag is set before the empty-score and same-score checks, so the passed
        // grade is marked even when the edit is then discarded.
        grade.setOverride(true);

        String newRawScore = grade.getRawScore();
        if(TextUtils.isEmpty(newRawScore)) {
            rubricFragment.stickyData.setViewStatus(0);
            rubricFragment.totalGradePillView.reset();
            return true;
        }

        Grade oldGrade = rubricFragment.stickyData.getGrade();
        // When there is no current grade the comparison is skipped, so any non-empty score counts
        // as a change.
        if(null!=oldGrade && AssessmentGradingUtils.isSameRawScore(oldGrade.getRawScore(), newRawScore)){
            rubricFragment.stickyData.setViewStatus(0);
            rubricFragment.totalGradePillView.reset();
            return true;
        }

        // Only keyboard-done and focus-loss finishes post the grade. Any other source resets the
        // pill without changing the view status.
        switch (gradeEditFinishFrom) {
            case KEYBOARD_DONE:
            case FOCUS_LOST:
                GradePillInterface.Callback callback = rubricFragment.getGradePillCallback();
                if (null == callback) {
                    // Without a callback nothing is posted, and the pill is neither reset nor put
                    // into the loading state.
                    return true;
                }
                rubricFragment.setViewToLoad();

                // copy the selected level of every criteria item
                GradingCriteria currentCriteria = rubricFragment.stickyData.getCurrentGradingCriteria();
                ArrayList<GradingCriteriaLevel> selectedLevels = new ArrayList<>();
                // A current criteria is required here. Items with no selected level are skipped,
                // so three items with two selections give a two-element array.
                for (GradingCriteriaItem item : currentCriteria.getCriteriaItems()) {
                    GradingCriteriaLevel selectedLevel = item.getSelectedCriteriaLevel();
                    if (null != selectedLevel) {
                        // Each level is copied field by field, so the posted criteria gets new
                        // level objects and not the ones the displayed criteria holds.
                        GradingCriteriaLevel levelCopy = new GradingCriteriaLevel();
                        levelCopy.setColor(selectedLevel.getColor());
                        levelCopy.setDescription(selectedLevel.getDescription());
                        levelCopy.setEndPercent(selectedLevel.getEndPercent());
                        levelCopy.setStartPercent(selectedLevel.getStartPercent());
                        levelCopy.setValue(selectedLevel.getValue());
                        levelCopy.setPercent(selectedLevel.getPercent());
                        levelCopy.setEndValue(selectedLevel.getEndValue());
                        levelCopy.setStartValue(selectedLevel.getStartValue());
                        levelCopy.setLevelId(selectedLevel.getLevelId());
                        levelCopy.setName(selectedLevel.getName());
                        selectedLevels.add(levelCopy);
                    }
                }

                GradingCriteria postCriteria = AssessmentGradeRubricFragment.copyCriteriaWithLevels(
                        rubricFragment.stickyData.getCurrentGradingCriteria(),
                        selectedLevels.toArray(new GradingCriteriaLevel[selectedLevels.size()]));
                // copyCriteriaWithLevels may return null. In that case the null is still stored as
                // the post criteria and the callback still runs.
                if(null!= postCriteria){
                    postCriteria.setGrade(grade);
                }
                rubricFragment.stickyData.setPostGradingCriteria(postCriteria);
                // The callback receives the shared sticky data, which now carries the post
                // criteria with the edited grade.
                callback.onGradePillCallback(2, rubricFragment.stickyData);

                return true;
            default:
                rubricFragment.totalGradePillView.reset();
                return true;
        }
    }

}
