/*
 * Plain Java copy of a native JobGrowth holding a year and a job count. The bean can be filled
 * from a native object and can build a new one through toNativeObject.
 */
package com.melnofen.mobile.models.apt.job.bean;

import com.melnofen.mobile.models.apt.job.JobGrowth;

/**
 * JAVA bean defination sidencar to native JobGrowth
 */
public class JobGrowthBean {
    private int year;

    private int jobNum;

    public JobGrowthBean() {
    }

    public JobGrowthBean(JobGrowth in){
        // A null reference or a null native address leaves both values at 0.
        if(in != null && !in.isNull()){
            this.year = in.GetYear();
            this.jobNum = in.GetJobNum();
        }
    }
    public void setYear(int year){
        this.year = year;
    }

    public int getYear(){
        return this.year;
    }

    public void setJobNum(int jobNum){
        this.jobNum = jobNum;
    }

    public int getJobNum(){
        return this.jobNum;
    }

    public JobGrowth toNativeObject() {
        // Allocates a fresh native object on each call.
        JobGrowth jobGrowth = new JobGrowth();
        jobGrowth.SetYear(this.getYear());
        jobGrowth.SetJobNum(this.getJobNum());

        return jobGrowth;
    }
}
