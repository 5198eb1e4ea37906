/*
 * Jobs-and-industries item holding a list of title strings. The setter keeps the caller's list
 * reference itself, and the getter returns null until the setter has run.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

import java.util.List;

/**
 * Wrapper for the jobs and industries missing items data.
 */
public class AptJobsAndIndustriesDataMissingItem extends AptJobsAndIndustriesDataBase
{
    private List<String> misTitles;

    public AptJobsAndIndustriesDataMissingItem(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType aptProgramsJobsAndIndustryItemType)
    {
        super(aptProgramsJobsAndIndustryItemType);
    }

    public List<String> getMisTitles()
    {
        return misTitles;
    }

    public void setMisTitles(List<String> misTitles)
    {
        this.misTitles = misTitles;
    }
}
