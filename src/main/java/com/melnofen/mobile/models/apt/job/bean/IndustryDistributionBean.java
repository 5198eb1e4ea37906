/*
 * Plain Java copy of a native IndustryDistribution holding an industry name and a graduate hiring
 * percentage. The constructor reads both values from a native object, and toNativeObject writes
 * them into a newly allocated one.
 */
package com.melnofen.mobile.models.apt.job.bean;

import com.melnofen.mobile.models.apt.job.IndustryDistribution;

/**
 * JAVA bean defination sidencar to native IndustryDistribution
 */
public class IndustryDistributionBean {
    private String industry;

    private double gradHiringPct;

    public IndustryDistributionBean() {
    }

    public IndustryDistributionBean(IndustryDistribution in){
        // A null reference or a null native address leaves the industry null and the percentage
        // 0.0.
        if(in != null && !in.isNull()){
            this.industry = in.GetIndustry();
            this.gradHiringPct = in.GetGradHiringPct();
        }
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustry() {
        return this.industry;
    }

    public void setGradHiringPct(double gradHiringPct) {
        this.gradHiringPct = gradHiringPct;
    }

    public double getGradHiringPct() {
        return this.gradHiringPct;
    }

    public IndustryDistribution toNativeObject() {
        // A new native object is made on each call, so the bean and the result do not share state.
        IndustryDistribution industryDistribution = new IndustryDistribution();
        industryDistribution.SetIndustry(this.getIndustry());
        industryDistribution.SetGradHiringPct(this.getGradHiringPct());

        return industryDistribution;
    }
}
