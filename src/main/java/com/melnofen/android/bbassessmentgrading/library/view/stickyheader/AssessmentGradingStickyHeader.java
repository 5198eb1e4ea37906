/*
 * Binds an AssessmentGradingStickyData to a sticky header view made of two rows: a top row with an
 * override grade and its draft or posted status, and a main row with an editable grade pill and a
 * comment icon. setData is the central path. A null value hides the header; otherwise it shows the
 * header, decides whether the pill is clickable, stores the data in currentData, fills the
 * override row, and pushes the grade, rules, rubric flag and view status into the pill.
 * enableGradeView and reset read currentData, so they depend on setData having bound data first.
 * The constructor looks up every child view and attaches listeners that receive this header; the
 * three PublishSubjects are kept as public fields.
 */
package com.melnofen.android.bbassessmentgrading.library.view.stickyheader;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.text.DecimalFormat;

import rx.subjects.PublishSubject;

import unnamed.GradeDialogHolder;
import unnamed.SwitchingClickListener;
import unnamed.GradeEditFinishListener;

public class AssessmentGradingStickyHeader {
    public final View rootView;
    public final PublishSubject<AssessmentGradingStickyData> commentSubject;
    public final PublishSubject<AssessmentGradingStickyData> pillSubject;
    public final PublishSubject<AssessmentGradingStickyData> editSubject;
    public final BbKitGradablePillView gradePill;
    public final LinearLayout topContainer;
    public final AppCompatImageView commentImage;

    public PopupWindow popupWindow;

    public final BbKitTextView statusText;
    public final BbKitGradePillView topGradePill;

    /**
     * Builds the status line from a localized template with the given string as its argument,
     * shown in italics in the given color; setData passes 0 and an empty string when there is no
     * override.
     */
    public final void setOverrideText(int color, String string) {
        BbKitTextSpanHelper helper = new BbKitTextSpanHelper(rootView.getContext(), R.string
                .assessment_grading_sticky_override_grade, new Object[]{string});
        helper.setArgsStyle(BbKitFontStyle.ITALIC, color, 0);
        statusText.setText(helper.getSpannableString());
    }
    public void clearGradePillFocus(){
        gradePill.clearFocus();
    }
    /**
     * Only clickability changes, not visibility; enableGradeView undoes this but re-checks the
     * pill rule first.
     */
    public void disableGradeView() {
        gradePill.setClickable(false);
        commentImage.setClickable(false);
    }

    public void enableGradeView() {
        commentImage.setClickable(true);
        // Applies the same rule as setData: the pill stays unclickable without bound data, for a
        // POSTED grade, or for a criterion without rubric grading. The comment icon is re-enabled
        // in every case.
        if (currentData != null && currentData.getGradeStatus() != GradeStatus.POSTED && (!currentData.isCriteria() || currentData.isAllowRubricGrading())) {
            gradePill.setClickable(true);
        }
    }

    /**
     * Holds the last non-null value passed to setData and stays null until then; a later
     * setData(null) hides the header but returns before this field is overwritten.
     */
    public AssessmentGradingStickyData currentData;

    public AssessmentGradingStickyData getData() {
        return currentData;
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the pill's layout space, unlike the GONE used by hide.
     */
    public void hideGradePillView() {
        gradePill.setVisibility(View.INVISIBLE);
    }


    /**
     * Zeroes the view status and re-binds the same object, so the pill's state is redrawn from it;
     * needs currentData to have been set by an earlier setData.
     */
    public void reset() {
        Logr.debug("GradeEvent", "StickyHeader RESET");
        currentData.setViewStatus(0);
        setData(currentData);
    }

    public void setData(AssessmentGradingStickyData data) {
        Logr.debug("GradeEvent", "StickyHeader setData " + data);
        if (data == null) {
            hide();
            return;
        } else {
            show();
        }

        GradeStatus gradeStatus = data.getGradeStatus();

        // Posted grades, and criteria that do not allow rubric grading, are read-only in the pill.
        if (gradeStatus == GradeStatus.POSTED || (data.isCriteria() && !data.isAllowRubricGrading())) {
            gradePill.setClickable(false);
        } else {
            gradePill.setClickable(true);
        }

        // Must be assigned before the pill calls below, which read currentData rather than data.
        currentData = data;

        Grade overrideGrade = data.getOverrideGrade();

        if (overrideGrade != null) {
            topContainer.setVisibility(View.VISIBLE);
            GradeStatus overrideGradeStatus = data.getOverrideGradeStatus();
            // Override statuses other than GRADED and POSTED keep this empty description and a
            // color of 0.
            String overrideDesc = "";
            if (overrideGradeStatus != null) {
                switch (overrideGradeStatus) {
                    case GRADED:
                        overrideDesc = rootView.getResources().getString(R.string.assessment_grading_override_grade_draft);
                        break;
                    case POSTED:
                        overrideDesc = rootView.getResources().getString(R.string.assessment_grading_override_grade_posted);
                        break;
                }
            }
            int color = 0;
            if (overrideGradeStatus != null) {
                switch (overrideGradeStatus) {
                    case GRADED:
                        color = ResourcesCompat.getColor(rootView.getResources(), R.color.assessment_grading_override_grade_draft_color, rootView.getContext().getTheme());
                        break;
                    case POSTED:
                        color = ResourcesCompat.getColor(rootView.getResources(), R.color.assessment_grading_override_grade_posted_color, rootView.getContext().getTheme());
                        break;
                    default:
                        break;
                }
            }
            setOverrideText(color, overrideDesc);
        } else {
            // Clears any override text left over from earlier data before the row is hidden.
            setOverrideText(0, "");
            topContainer.setVisibility(View.GONE);
        }
        // Runs even when overrideGrade is null, so the top pill is cleared rather than left
        // showing a stale grade.
        topGradePill.setGrade(overrideGrade);

        AssessmentGradingUtils.setCommentImageView(commentImage, data.isFeedbackCompleted());

        Grade grade = data.getGrade();
        gradePill.setGradeRules(data.getGradeRules());
        gradePill.setGrade(grade, false);
        gradePill.setGradePillRubric(currentData.isCriteria());
        Logr.debug("GradeEvent", "StickyHeader setToGradablePill " + data);
        // The state comes from the data's view status, which reset sets to 0 before re-binding.
        gradePill.setGradeState(currentData.getViewStatus());

        // For percentage grades whose status is GRADED, POSTED or NEEDS_GRADING, the pill text
        // from setGrade is replaced by the score with at most one decimal. For example, 92.46
        // becomes "92.5" and 87.0 becomes "87". A null score keeps the text from setGrade.
        if (data.getGrade() != null && data.getGrade().getGradeType() == Grade.GradeType.PERCENTAGE) {
            Double percentageGrade = data.getGrade().getScore();
            if (percentageGrade != null && (data.getGradeStatus() == GradeStatus.GRADED || data.getGradeStatus() == GradeStatus.POSTED || data.getGradeStatus() == GradeStatus.NEEDS_GRADING)) {
                DecimalFormat gradeFormat = new DecimalFormat("#.#");
                gradeFormat.setDecimalSeparatorAlwaysShown(false);
                gradePill.setGradeText(gradeFormat.format(percentageGrade.doubleValue()));
            }
        }
    }

    /**
     * Delegates error display for the given grade to the editable pill.
     */
    public void setToError(Grade grade) {
        gradePill.setToError(grade);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }
    /**
     * Looks up every view once; the fields stay fixed while setData can be called again with new
     * data.
     */
    public AssessmentGradingStickyHeader(View rootView, PublishSubject<AssessmentGradingStickyData> commentSubject, PublishSubject<AssessmentGradingStickyData> pillSubject, PublishSubject<AssessmentGradingStickyData> editSubject) {
        this.rootView = rootView;
        this.commentSubject = commentSubject;
        this.pillSubject = pillSubject;
        this.editSubject = editSubject;
        // Comment
        rootView.findViewById(R.id.assessment_grading_content_sticky_header_add_comment).setOnClickListener(new SwitchingClickListener(7, this));

        // Grade Pill View
        gradePill = (BbKitGradablePillView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_grade_pill);
        topContainer = (LinearLayout) rootView.findViewById(R.id.assessment_grading_sticky_top_container);

        // Comment
        commentImage = (AppCompatImageView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_add_comment);

        // Override Grade
        statusText = (BbKitTextView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_top_status_text);
        BbKitTextView topOverrideText = (BbKitTextView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_top_override_text);
        topGradePill = (BbKitGradePillView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_top_grade_pill);
        // The top pill is display-only and never receives clicks.
        topGradePill.setClickable(false);

        // Both pill listeners are given this header, so they can reach its fields and currentData.
        gradePill.setEditFinishedListener(new GradeEditFinishListener(this));

        gradePill.setOnClickListener(new GradeDialogHolder(this));
    }

    public void showGradePillView() {
        gradePill.setVisibility(View.VISIBLE);
    }
}
