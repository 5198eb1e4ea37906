/*
 * Routes a tap in a BbKitGradePicker to its listener. The close and manual-override buttons are
 * matched by view id. Any other view must carry a Grade tag, whose percentage score is turned into
 * points against this listener's grade total before onGradeSelected receives it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

import java.util.Locale;

public final class GradePickerItemClickListener implements View.OnClickListener {
    public final BbKitGradePicker.OnPickerItemClickListener pickerListener;
    public final Grade grade;

    public GradePickerItemClickListener(BbKitGradePicker.OnPickerItemClickListener listener, Grade grade) {
        this.pickerListener = listener;
        this.grade = grade;
    }

    @Override
    public final void onClick(View v) {
        // With no picker listener set, every tap is ignored.
        if(this.pickerListener != null) {
            if (v.getId() == R.id.bbkit_grade_picker_close) {
                this.pickerListener.onCloseClicked();
            } else if (v.getId() == R.id.bbkit_gradable_pill_popup_manual) {
                this.pickerListener.onManualOverrideClicked();
            } else {
                // Views without a Grade tag are ignored, with no callback.
                if (!(v.getTag() instanceof Grade)) {
                    return;
                }

                // The tagged Grade itself is changed in place, not a copy.
                Grade tag = (Grade) v.getTag();
                Grade grade = this.grade;
                // The tag's score is read as a percentage of the total. For example, a tag score
                // of 80 against a total of 50 gives 0.8 × 50 = 40, with raw score text formatted
                // in the US locale. A missing grade, a missing total or a total of
                // Double.MAX_VALUE clears both score fields instead.
                if (grade != null && grade.getTotalScore() != null && grade.getTotalScore().doubleValue() != Double.MAX_VALUE) {
                    double score = tag.getScore() * 0.01D;
                    double totalScore = grade.getTotalScore() * score;
                    tag.setScore(totalScore);
                    tag.setRawScore(BbKitPatternUtil.getRawScoreText(totalScore, Locale.US));
                    tag.setTotalScore(grade.getTotalScore());
                } else {
                    tag.setScore(null);
                    tag.setRawScore(null);
                }

                this.pickerListener.onGradeSelected(tag);
            }
        }
    }
}
