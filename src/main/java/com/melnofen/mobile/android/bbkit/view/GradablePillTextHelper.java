/*
 * Supplies the text for a BbKitGradablePillView using the gradable pill style. It masks the grade
 * text with "- -" for completion grades whose view grade state is neither 0 nor 1.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;

public final class GradablePillTextHelper extends BbKitGradePillHelper {
    public final BbKitGradablePillView gradablePillView;

    public GradablePillTextHelper(BbKitGradablePillView gradablePillView, Context context) {
        super(context);
        this.gradablePillView = gradablePillView;
        // The style is applied in the constructor, so every helper starts with the gradable
        // appearance.
        this.setAppearance(R.style.BbKit_GradePillViewStyle_Gradable);
    }

    @Override
    public final CharSequence getText() {
        CharSequence text = super.getText();
        // The mask applies only when getScoreFromGrade finds a score and the type is COMPLETION.
        // Any other grade, or a state of 0 or 1, keeps the superclass text.
        if (BbKitGradablePillView.getScoreFromGrade(this.getGrade()) != null && this.getGrade().getGradeType() == Grade.GradeType.COMPLETION) {
            int gradeState = this.gradablePillView.mGradeState;
            if (gradeState != 0 && gradeState != 1) {
                text = "- -";
            }
        }
        return text;
    }
}
