/*
 * Abstract base for jobs-and-industries items. It holds a kind fixed at construction plus a
 * mutable enabled flag and title, and subclasses add the data for their kind.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

/**
 * The abstract class of wrapper.
 */
public abstract class AptJobsAndIndustriesDataBase
{
    protected AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType mType;
    /**
     * Starts false, so a new item reports disabled until setEnabled(true) is called. The title
     * likewise starts null.
     */
    protected boolean mIsEnabled;
    protected String mTitle;

    public AptJobsAndIndustriesDataBase(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType aptProgramsJobsAndIndustryItemType)
    {
        mType = aptProgramsJobsAndIndustryItemType;
    }

    public AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType getType()
    {
        return mType;
    }

    public boolean isEnabled()
    {
        return mIsEnabled;
    }

    public void setEnabled(boolean flag)
    {
        mIsEnabled = flag;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }
}
