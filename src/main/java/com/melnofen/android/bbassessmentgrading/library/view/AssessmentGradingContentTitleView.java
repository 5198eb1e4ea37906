/*
 * Title row: setData keeps the section through the base class and shows its title in the
 * view-bound layout.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.databinding.AssessmentGradingContentTitleLayoutBinding;

/**
 * Title row of the grading content list.
 */
public class AssessmentGradingContentTitleView extends AssessmentGradingContentItemViewBase {
    /**
     * Created once in the constructor and attached to this view; setData only changes its text.
     */
    public final AssessmentGradingContentTitleLayoutBinding binding;

    public AssessmentGradingContentTitleView(Context context) {
        super(context);
        binding = AssessmentGradingContentTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection section) {
        super.setData(section);
        // A null title shows as empty text.
        binding.assessmentGradingContentTitle.setText(section.getTitle());
    }
}
