package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.submissiondetail.data.submissionDetail.Section;

import java.util.List;

/**
 * Told when the student changes an answer, with all the sections of the submission as they now
 * stand.
 */
public interface AssessmentSubmissionQuestionUpdatedListener {

    void onQuestionViewAnswerUpdated(List<Section> sections);
}
