/*
 * Kinds of jobs-and-industries item; the base class keeps one per instance.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

public enum AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType
{

    JOB_GROWTH,
    ALUMNI_STATISTICS,
    JOP_TOP_TITLE,
    INDUSTRY_DISTRIBUTION,
    MISSING_ITEM
}
