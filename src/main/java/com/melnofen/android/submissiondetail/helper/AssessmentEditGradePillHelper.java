package com.melnofen.android.submissiondetail.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

/**
 * Grade pill of a question while the student answers it: there is no score yet, so a points
 * question shows the points it is worth.
 */
public class AssessmentEditGradePillHelper extends BbKitGradePillHelper {

    public AssessmentEditGradePillHelper(@NonNull Context context) {
        super(context);
    }

    @Nullable
    @Override
    public CharSequence getText(int fullDisplayMode) {
        Grade grade = getGrade();
        if (grade != null && grade.getGradeType() == Grade.GradeType.POINTS
                && !isValidNumber(grade.getScore()) && isValidNumber(grade.getTotalScore())) {
            return formatFraction(grade.getTotalScore());
        }
        return super.getText(fullDisplayMode);
    }
}
