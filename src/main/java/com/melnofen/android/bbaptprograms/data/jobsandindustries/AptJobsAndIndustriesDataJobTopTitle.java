/*
 * Jobs-and-industries item holding a list of top job titles and a flag for whether that list is
 * usable.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

import java.util.List;

/**
 * Wrapper for the jobs and industries top job related titles.
 */
public class AptJobsAndIndustriesDataJobTopTitle extends AptJobsAndIndustriesDataBase
{

    private List<String> topJobsTitle;
    private boolean jobTopTitleValid;

    public AptJobsAndIndustriesDataJobTopTitle(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType aptProgramsJobsAndIndustryItemType)
    {
        super(aptProgramsJobsAndIndustryItemType);
    }

    public List<String> getTopJobsTitle()
    {
        return topJobsTitle;
    }

    public void setTopJobsTitle(List<String> topJobsTitle)
    {
        // Stores the caller's list reference, so later changes to that list show here. The list is
        // null until this is called.
        this.topJobsTitle = topJobsTitle;
    }

    public boolean isJobTopTitleValid()
    {
        return jobTopTitleValid;
    }

    public void setJobTopTitleValid(boolean jobTopTitleValid)
    {
        this.jobTopTitleValid = jobTopTitleValid;
    }
}
