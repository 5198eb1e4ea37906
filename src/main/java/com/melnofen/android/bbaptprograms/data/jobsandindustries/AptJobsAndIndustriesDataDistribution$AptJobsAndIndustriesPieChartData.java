/*
 * One entry of a distribution pie chart: a color int, a numeric value and a name. All start at
 * Java defaults (0, 0.0, null), and the setters do no validation.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

public class AptJobsAndIndustriesDataDistribution$AptJobsAndIndustriesPieChartData{
    private int color;
    private double value;
    private String name;

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
