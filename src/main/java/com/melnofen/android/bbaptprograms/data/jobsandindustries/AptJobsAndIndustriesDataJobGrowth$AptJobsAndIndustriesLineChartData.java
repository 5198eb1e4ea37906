/*
 * Mutable point of a job-growth line chart, holding a float value, a year, an enable flag and a
 * projection-data flag. Fields start at Java defaults, so a new point reads as year 0, value 0.0,
 * disabled and not projection data until the setters run.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

public class AptJobsAndIndustriesDataJobGrowth$AptJobsAndIndustriesLineChartData{
    private float value;
    private int year;
    private boolean enable;
    private boolean projectionData;

    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }

    public int getYear()
    {
        return year;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    public boolean isEnable()
    {
        return enable;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public boolean isProjectionData()
    {
        return projectionData;
    }

    public void setProjectionData(boolean projectionData)
    {
        this.projectionData = projectionData;
    }
}
