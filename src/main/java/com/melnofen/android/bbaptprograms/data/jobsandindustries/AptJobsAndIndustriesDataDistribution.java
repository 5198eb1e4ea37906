package com.melnofen.android.bbaptprograms.data.jobsandindustries;

import java.util.ArrayList;

/**
 * Wrapper for the jobs and industries top industry distribution.
 */
public class AptJobsAndIndustriesDataDistribution extends AptJobsAndIndustriesDataBase
{
    private ArrayList<AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData> pieChartData;
    /**
     * Stored separately and not derived from the slice values.
     */
    private float totalValue;

    public AptJobsAndIndustriesDataDistribution(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType aptProgramsJobsAndIndustryItemType)
    {
        super(aptProgramsJobsAndIndustryItemType);
        pieChartData = new ArrayList<>();
    }

    public ArrayList<AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData> getPieChartData()
    {
        return pieChartData;
    }

    /**
     * Starts a new list and copies the new items in, then keeps the passed list itself, so
     * later changes to the caller's list show here. A null argument throws NullPointerException.
     */
    public void setPieChartData(ArrayList<AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData> dataArrayList)
    {
        pieChartData = new ArrayList<>();
        pieChartData.addAll(dataArrayList);
        pieChartData = dataArrayList;
    }

    public float getTotalValue()
    {
        return totalValue;
    }

    public void setTotalValue(float totalValue)
    {
        this.totalValue = totalValue;
    }
}
