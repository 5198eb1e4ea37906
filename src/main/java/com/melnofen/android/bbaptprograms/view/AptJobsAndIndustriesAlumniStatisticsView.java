/*
 * Shows alumni salary and graduation statistics in one list item, filling two sections from an
 * AptJobsAndIndustriesDataAlumniStatistics. The base class constructor inflates the layout through
 * inflateView before this class's constructor body runs. After that, setViewImpl writes formatted
 * values and labels into the cached TextViews each time data arrives through updateView. Each
 * section is hidden entirely when its validity flag on the data is false.
 */
package com.melnofen.android.bbaptprograms.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataAlumniStatistics;

public class AptJobsAndIndustriesAlumniStatisticsView extends AptJobsAndIndustriesBaseView {

    /**
     * These fields are set by inflateView while the superclass constructor runs. They have no
     * initializers, so this class's own field initialization does not reset those assignments to
     * null.
     */
    private TextView medianSalaryValue, medianSalaryLabel;
    private TextView hourlyRateValue, hourlyRateLabel;
    private TextView graduationRateValue, graduationRateLabel;
    private TextView graduatesPerYearValue, graduatesPerYearLabel;
    private TextView employmentValue, employmentLabel;
    private ViewGroup salaryLayout, statisticsLayout;

    public AptJobsAndIndustriesAlumniStatisticsView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        // Data of any other type leaves every text and the visibility of both sections unchanged.
        if (mData != null && mData instanceof AptJobsAndIndustriesDataAlumniStatistics) {
            AptJobsAndIndustriesDataAlumniStatistics alumniStatistics = (AptJobsAndIndustriesDataAlumniStatistics)mData;
            // When the salary data is invalid, the earlier texts are left as they were, because
            // the visibility update below hides the whole section anyway.
            if (alumniStatistics.isSalaryValid()) {
                medianSalaryValue.setText(NumFormatUtil.formatNumber(alumniStatistics.getMedianSalary(), alumniStatistics.getCurrencySymbol(), NumFormatUtil.NumType.MONEY));
                medianSalaryLabel.setText(R.string.student_apt_job_industry_alumni_statistics_median_salary);
                hourlyRateValue.setText(NumFormatUtil.formatNumber(alumniStatistics.getHourlyRate(), alumniStatistics.getCurrencySymbol(), NumFormatUtil.NumType.MONEY));
                hourlyRateLabel.setText(R.string.student_apt_job_industry_alumni_statistics_hourly_rate);
            }
            salaryLayout.setVisibility(alumniStatistics.isSalaryValid() ? View.VISIBLE : View.GONE);

            if (alumniStatistics.isGraduateValid()) {
                // The rate is scaled to a percentage before formatting, so a stored 0.85 is passed
                // as 85.0 with the RATE type; post-graduation employment below is scaled the same
                // way.
                graduationRateValue.setText(NumFormatUtil.formatNumber(alumniStatistics.getGraduationRate() * 100.0, NumFormatUtil.NumType.RATE));
                graduationRateLabel.setText(R.string.student_apt_job_industry_alumni_statistics_graduates_rate);
                graduatesPerYearValue.setText(NumFormatUtil.formatNumber(alumniStatistics.getGraduatesPerYear(), NumFormatUtil.NumType.COMMON_NUMBER));
                graduatesPerYearLabel.setText(R.string.student_apt_job_industry_alumni_statistics_graduates_per_year);
                employmentValue.setText(NumFormatUtil.formatNumber(alumniStatistics.getPGEmployment() * 100.0, NumFormatUtil.NumType.RATE));
                employmentLabel.setText(R.string.student_apt_job_industry_alumni_statistics_post_grad_employment);
            }
            statisticsLayout.setVisibility(alumniStatistics.isGraduateValid() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void inflateView() {
        // Inflating with this view as the root attaches the layout to it and returns this view
        // itself. Keeping that as mContentView stops setView from inflating again.
        mContentView = (ViewGroup)inflate(mContext, R.layout.apt_jobs_and_industries_item_alumni_statistics, this);
        salaryLayout = (ViewGroup)mContentView.findViewById(R.id.bb_program_jobs_salary_layout);
        // Every statistic group reuses the same child ids for its value and its label, so each
        // lookup is made on its own group view. Searching mContentView directly would return the
        // first matching child for all five groups.
        View medianSalaryGroup = mContentView.findViewById(R.id.bb_programs_jobs_median_salary);
        medianSalaryValue = (TextView)medianSalaryGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data);
        medianSalaryLabel = (TextView)medianSalaryGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data_dec);
        View hourlyRateGroup = mContentView.findViewById(R.id.bb_programs_jobs_hourly_rate);
        hourlyRateValue = (TextView)hourlyRateGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data);
        hourlyRateLabel = (TextView)hourlyRateGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data_dec);

        statisticsLayout = (ViewGroup)mContentView.findViewById(R.id.bb_program_jobs_statistics_layout);
        View graduationRateGroup = mContentView.findViewById(R.id.bb_programs_jobs_graduation_rate);
        graduationRateValue = (TextView)graduationRateGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data);
        graduationRateLabel = (TextView)graduationRateGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data_dec);
        View graduatesPerYearGroup = mContentView.findViewById(R.id.bb_programs_jobs_graduates_per_year);
        graduatesPerYearValue = (TextView)graduatesPerYearGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data);
        graduatesPerYearLabel = (TextView)graduatesPerYearGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data_dec);
        View employmentGroup = mContentView.findViewById(R.id.bb_programs_jobs_employment);
        employmentValue = (TextView)employmentGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data);
        employmentLabel = (TextView)employmentGroup.findViewById(R.id.bb_programs_jobs_alumni_statistics_data_dec);
    }
}
