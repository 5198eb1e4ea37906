package com.melnofen.android.bbassessmentgrading.library.view;

import android.animation.Animator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;

import unnamed.DispatchTask2;
import unnamed.SwitchingClickListener;

/**
 * The assessment's instructions (the prompt). Long instructions show three lines and a "show
 * prompt" bar that expands them.
 */
public class AssessmentGradingContentInstructionView extends AssessmentGradingContentItemViewBase {
    public static final int COLLAPSED_LINES = 3;

    public final TextView instructionText;
    public final View showMoreView;
    public Animator expandAnimator;

    public AssessmentGradingContentInstructionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.assessment_grading_content_prompt_content_layout, this, true);
        instructionText = findViewById(R.id.assessment_grading_content_show_prompt_text);
        showMoreView = findViewById(R.id.assessment_grading_content_show_prompt_layout);
        showMoreView.setOnClickListener(new SwitchingClickListener(5, this));
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection section) {
        super.setData(section);
        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator = null;
        }
        String instruction = section.getInstruction() == null ? "" : section.getInstruction();
        instructionText.setText(Html.fromHtml(instruction, Html.FROM_HTML_MODE_COMPACT));
        instructionText.setMaxLines(COLLAPSED_LINES);
        showMoreView.setVisibility(View.GONE);
        // Lines are counted once the text is laid out; more than three shows the expand bar.
        instructionText.post(new DispatchTask2(2, this, instructionText.getText().toString()));
    }

    /**
     * The instructions fit in three lines: they show whole, without the expand bar.
     */
    public void applyShortLayout() {
        showMoreView.setVisibility(View.GONE);
        instructionText.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * The expand animation ended: the bar goes away and the whole text stays.
     */
    public void onExpanded() {
        expandAnimator = null;
        instructionText.setMaxLines(Integer.MAX_VALUE);
        showMoreView.setVisibility(View.GONE);
    }
}
