/*
 * Fills three statistic blocks, cumulative GPA, program GPA and completed versus total credits,
 * from a program-progress data object. inflateView finds each block's container and the value and
 * description text views inside it, so it must run before setViewImpl. setViewImpl starts every
 * number at -1, which isValidValue rejects, so missing or bad values show the invalid placeholder
 * text. Valid values are formatted with the credit-decimal number type. The credits block is shown
 * only while a feature flag is on.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataProgramProgress;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

public class AptAcademicPlanProgramProgressView extends AptAcademicPlanBaseView {

    private TextView cumulativeGpaValue;
    private TextView cumulativeGpaDescription;
    private TextView programGpaValue;
    private TextView programGpaDescription;

    private TextView completedCreditsValue;
    private TextView totalCreditsValue;
    private TextView creditsDescription;

    private ViewGroup cumulativeGpaContainer;
    private ViewGroup programGpaContainer;
    private ViewGroup creditsContainer;

    public AptAcademicPlanProgramProgressView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        // -1 is the fallback for null data. Even without it, isValidValue fails whenever getData()
        // is null.
        double cumulativeGPA = -1;
        double programGPA = -1;
        double completeCredits = -1;
        double totalCredits = -1;
        final AptAcademicPlanDataProgramProgress data = (AptAcademicPlanDataProgramProgress)getData();
        if (null != data) {
            cumulativeGPA = data.getCumulativeGPA();
            programGPA = data.getProgramGPA();
            completeCredits = data.getCompleteCredits();
            totalCredits = data.getTotalCredits();
        }
        final boolean isCumulativeGpaValid = isValidValue(cumulativeGPA);
        final boolean isProgramGpaValid = isValidValue(programGPA);
        // Total credits count as invalid when they are zero as well as negative, Double.MAX_VALUE
        // or lacking data. For example, totalCredits 0 shows the placeholder instead of a value
        // over zero.
        final boolean isTotalCreditsValid = !((0 == totalCredits) || !isValidValue(totalCredits));

        cumulativeGpaValue.setText(isCumulativeGpaValid ? NumFormatUtil.formatNumber(cumulativeGPA, NumFormatUtil.NumType.CREDIT_DECIMAL) :
                getContext().getResources().getString(R.string.student_apt_my_plan_progress_item_invalid_text));
        cumulativeGpaDescription.setText(getResources().getString(R.string.student_apt_programs_academic_current_gpa));

        programGpaValue.setText(isProgramGpaValid ? NumFormatUtil.formatNumber(programGPA, NumFormatUtil.NumType.CREDIT_DECIMAL) :
                getContext().getResources().getString(R.string.student_apt_my_plan_progress_item_invalid_text));
        programGpaDescription.setText(getResources().getString(R.string.student_apt_my_plan_academic_program_gpa));
        // With a valid total, an invalid completed count is shown as formatted 0 rather than
        // hidden. For example, completed -1 with total 120 shows 0 next to " / " and the formatted
        // 120.
        if (isTotalCreditsValid) {
            completedCreditsValue.setVisibility(View.VISIBLE);
            completedCreditsValue.setText(NumFormatUtil.
                    formatNumber((isValidValue(completeCredits) ? completeCredits : 0), NumFormatUtil.NumType.CREDIT_DECIMAL));
            // The total string carries its own leading " / " separator, and the styled range
            // passed is 0 to " / ".length()-1, which is 2.
            final String totalCreditsString = " / " + NumFormatUtil.formatNumber(totalCredits, NumFormatUtil.NumType.CREDIT_DECIMAL);
            // Only the separator part gets the light font style
            SpannableString spannableString = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(totalCreditsString, getContext(),
                FontFamily.OPEN_SANS, FontStyle.LIGHT, 0, " / ".length()-1);
            totalCreditsValue.setText(spannableString);
        } else {
            // Hiding the completed value leaves only the placeholder text in the total slot.
            completedCreditsValue.setVisibility(View.GONE);
            totalCreditsValue.setText(getContext().getResources().getString(R.string.student_apt_my_plan_progress_item_invalid_text));
        }
        creditsDescription.setText(getResources().getString(R.string.student_apt_programs_academic_credit_completed_towards_program));

        // The values above are set even when the flag hides the whole credits block.
        if(FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) {
            creditsContainer.setVisibility(View.VISIBLE);
        } else {
            creditsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Check if current value is valid:
     * 1) should have data
     * 2) should not equals to Double.MAX_VALUE
     * 3) should not be less than zero
     */
    private boolean isValidValue(final double value) {
        // NaN is rejected too, because any comparison with NaN, including value >= 0, is false.
        return null != getData() && Double.MAX_VALUE != value && value >= 0;
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_academic_plan_program_progress, this);

        // Every block reuses the same child ids (small_stat_value and so on), so each lookup is
        // scoped to that block's container. A lookup from mContentView could return another
        // block's view.
        cumulativeGpaContainer = (ViewGroup) mContentView.findViewById(R.id.cumulative_gpa);
        cumulativeGpaValue = (TextView) cumulativeGpaContainer.findViewById(R.id.small_stat_value);
        cumulativeGpaDescription = (TextView) cumulativeGpaContainer.findViewById(R.id.small_stat_description);

        programGpaContainer = (ViewGroup) mContentView.findViewById(R.id.program_gpa);
        programGpaValue = (TextView) programGpaContainer.findViewById(R.id.small_stat_value);
        programGpaDescription = (TextView) programGpaContainer.findViewById(R.id.small_stat_description);

        creditsContainer = (ViewGroup) mContentView.findViewById(R.id.credits_completed);
        completedCreditsValue = (TextView) creditsContainer.findViewById(R.id.large_stat_value1);
        totalCreditsValue = (TextView) creditsContainer.findViewById(R.id.large_stat_value2);
        creditsDescription = (TextView) creditsContainer.findViewById(R.id.large_stat_description);
    }

    @Override
    protected void setDefaultPaddingImpl() {
        // Zero padding on all sides of this view.
        setPadding(0,0,0,0);
    }
}
