/*
 * Fills the expanded overview-and-salary section. It shows two stat cards with the median yearly
 * salary and a derived hourly rate, the program description, an optional special-considerations
 * block and a bottom border on the last item, and it sets the salary cards' visibility from a
 * feature flag. inflateView looks up and caches the child views and sets the constant heading, so
 * setViewImpl depends on inflation having run. Null data is handled field by field: both cards
 * show the invalid-salary text and the description, special-considerations and border views are
 * hidden.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataSalary;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

import java.text.DecimalFormat;

/**
 * Expanded view for Overview and Salary Section
 */
public class AptProgramOverviewExpandedViewOverviewAndSalary extends AptProgramOverviewExpandedBaseView {
    /**
     * Both cards reuse the same inner ids, so each text lookup in setViewImpl is scoped to its own
     * card to keep them apart.
     */
    private ViewGroup medianSalaryCard;
    private ViewGroup hourlySalaryCard;
    private TextView programDescription;
    private TextView specialConsiderationTitle;
    private TextView specialConsiderationBullets;
    private ViewGroup salaryLayout;

    public AptProgramOverviewExpandedViewOverviewAndSalary(Context context, AptOverviewItemDataSalary data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {

        AptOverviewItemDataSalary salaryData = (AptOverviewItemDataSalary)getData();
        StringBuilder salaryText = new StringBuilder();
        StringBuilder hourlySalaryText = new StringBuilder();
        // Groups thousands with commas and drops the fraction, rounding half-even as DecimalFormat
        // does by default. With a symbol of $ and a median of 60000, the cards show $60,000 and,
        // since 60000 / 2080 = 28.85, $29.
        DecimalFormat formatter = new DecimalFormat("###,###");
        if(salaryData != null && salaryData.isSalaryValid()) {
            salaryText.append(salaryData.getCurrencySymbol()).append((formatter.format(salaryData.getMedian())));
            // 2080 working hours per year
            hourlySalaryText.append(salaryData.getCurrencySymbol()).append(formatter.format(salaryData.getMedian() / 2080.0));
        } else {
            // Null or invalid data puts the same invalid-salary text in both cards, so neither
            // card keeps a value from an earlier bind.
            salaryText.append(getResources().getString(R.string.student_apt_program_overview_salary_invalid_text));
            hourlySalaryText.append(getResources().getString(R.string.student_apt_program_overview_salary_invalid_text));
        }

        ((TextView) medianSalaryCard.findViewById(R.id.large_stat)).setText(salaryText);
        ((TextView) medianSalaryCard.findViewById(R.id.large_stat_description)).setText(mContext.getResources().getString(R.string.student_apt_job_industry_alumni_statistics_median_salary).toUpperCase());

        ((TextView) hourlySalaryCard.findViewById(R.id.large_stat)).setText(hourlySalaryText);
        ((TextView) hourlySalaryCard.findViewById(R.id.large_stat_description)).setText(mContext.getResources().getString(R.string.student_apt_job_industry_alumni_statistics_hourly_rate).toUpperCase());

        if(salaryData == null || StringUtil.isEmpty(salaryData.getDesc())) {
            programDescription.setVisibility(GONE);
        } else {
            programDescription.setVisibility(VISIBLE);
            programDescription.setText(HtmlUtil.getPlainText(salaryData.getDesc()));
        }

        // The title and bullets are shown or hidden together, so the heading never appears without
        // its content.
        if(salaryData == null || StringUtil.isEmpty(salaryData.getSpecialConsiderations())) {
            specialConsiderationTitle.setVisibility(GONE);
            specialConsiderationBullets.setVisibility(GONE);
        } else {
            specialConsiderationTitle.setVisibility(VISIBLE);
            specialConsiderationBullets.setVisibility(VISIBLE);
            specialConsiderationBullets.setText(HtmlUtil.getPlainText(salaryData.getSpecialConsiderations()));
        }

        if(salaryData != null && salaryData.isLastItem()) {
            mContentView.findViewById(R.id.apt_overview_and_salary_border_bottom).setVisibility(VISIBLE);
        } else {
            mContentView.findViewById(R.id.apt_overview_and_salary_border_bottom).setVisibility(GONE);
        }

        // When the flag is off, the whole salary card layout is hidden, though the card text above
        // has already been filled.
        if(!FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II) ) {
            salaryLayout.setVisibility(View.GONE);
        } else {
            salaryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void inflateView() {
        // Inflating with mRootView as the parent attaches the layout to it and returns mRootView,
        // so mContentView is the rounded root, not the inflated layout's top view.
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_program_overview_expanded_item_view_overview_and_salary, mRootView);
        medianSalaryCard = (ViewGroup)mContentView.findViewById(R.id.large_stat_card_median_salary);
        hourlySalaryCard = (ViewGroup)mContentView.findViewById(R.id.large_stat_card_hourly_salary);
        programDescription = (TextView) mContentView.findViewById(R.id.apt_overview_and_salary_program_description);
        specialConsiderationTitle = (TextView) mContentView.findViewById(R.id.apt_overview_and_salary_special_consideration_title);
        // The heading does not depend on the data, so it is set once here rather than on every
        // bind.
        specialConsiderationTitle.setText(String.format(mContext.getResources().getString(R.string.student_apt_program_overview_specail_consideration)).toString());
        specialConsiderationBullets = (TextView) mContentView.findViewById(R.id.apt_overview_and_salary_special_consideration_bullets);
        salaryLayout = (ViewGroup) mContentView.findViewById(R.id.large_stat_card_salary_layout);
    }
}
