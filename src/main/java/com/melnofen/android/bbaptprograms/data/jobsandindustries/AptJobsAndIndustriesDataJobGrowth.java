/*
 * Jobs-and-industries item holding job growth as a list of line chart points. It also keeps a
 * projection value and growth, stored as strings, and a flag for whether the projection is usable.
 * The point list is created empty in the constructor and is never reassigned here, so callers get
 * the same list instance each time.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

import java.util.ArrayList;

/**
 * Wrapper for the jobs and industries alumni job growth data.
 */
public class AptJobsAndIndustriesDataJobGrowth extends AptJobsAndIndustriesDataBase
{
    private String projectionValue;
    private String projectionGrowth;
    private boolean projectionValid;
    private ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> lineChartData;

    public AptJobsAndIndustriesDataJobGrowth(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType aptProgramsJobsAndIndustryItemType)
    {
        super(aptProgramsJobsAndIndustryItemType);
        lineChartData = new ArrayList<>();
    }

    public ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> getLineChartData()
    {
        return lineChartData;
    }

    /**
     * Appends to the existing list rather than replacing it. Calling it twice with the same three
     * points leaves six, and a null argument throws NullPointerException.
     */
    public void setLineChartData(ArrayList<AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData> dataArrayList)
    {
        lineChartData.addAll(dataArrayList);
    }

    public String getProjectionGrowth()
    {
        return projectionGrowth;
    }

    public void setProjectionGrowth(String projectionGrowth)
    {
        this.projectionGrowth = projectionGrowth;
    }

    public String getProjectionValue()
    {
        return projectionValue;
    }

    public void setProjectionValue(String projectionValue)
    {
        this.projectionValue = projectionValue;
    }

    public boolean getProjectionValid()
    {
        return projectionValid;
    }

    public void setProjectionValid(boolean projectionValid)
    {
        this.projectionValid = projectionValid;
    }
}
