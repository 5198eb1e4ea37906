/*
 * Plain Java copy of a native JobGrowthCluster: its type plus a list of JobGrowthBean. The
 * constructor converts each native growth element into a bean, and toNativeObject rebuilds the
 * native cluster, including its growth vector.
 */
package com.melnofen.mobile.models.apt.job.bean;

import com.melnofen.mobile.models.apt.job.JobGrowth;
import com.melnofen.mobile.models.apt.job.JobGrowthCluster;

import java.util.ArrayList;

/**
 * JAVA bean defination sidencar to native JobGrowthCluster
 */
public class JobGrowthClusterBean {
    private int type;

    /**
     * Starts empty, so a source without a growth vector gives an empty list rather than null.
     */
    private ArrayList<JobGrowthBean> jobGrowth = new ArrayList<>();

    public JobGrowthClusterBean() {
    }

    public JobGrowthClusterBean(JobGrowthCluster in){
        if(in != null && !in.isNull()){
           this.type = in.GetType();

           // Each GetJobGrowth call fetches the vector from native code again, and getJobGrowth
           // fetches it once more to walk the elements.
           if(in.GetJobGrowth() != null && !in.GetJobGrowth().isNull()){
               for (JobGrowth ji : in.getJobGrowth()){
                   JobGrowthBean jiBean = new JobGrowthBean(ji);
                   jobGrowth.add(jiBean);
               }
           }
        }
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType(){
        return this.type;
    }

    public void setJobGrowth(ArrayList<JobGrowthBean> jobGrowth){
        this.jobGrowth = jobGrowth;
    }

    public ArrayList<JobGrowthBean> getJobGrowth(){
        return this.jobGrowth;
    }

    public JobGrowthCluster toNativeObject() {
        JobGrowthCluster jobGrowthCluster = new JobGrowthCluster();
        jobGrowthCluster.SetType(this.getType());
        // With a null or empty list, setJobGrowth is not called and the native vector keeps
        // whatever default the new native object has.
        if(this.getJobGrowth() != null && this.getJobGrowth().size() > 0) {
            ArrayList<JobGrowth> glist = new ArrayList<>();
            for (int i = 0; i < this.getJobGrowth().size(); i++) {
                // Null beans are skipped, so [a, null, b] becomes a 2-element native array.
                if (this.getJobGrowth().get(i) != null) {
                    glist.add(this.getJobGrowth().get(i).toNativeObject());
                }
            }
            jobGrowthCluster.setJobGrowth(glist);
        }

        return jobGrowthCluster;
    }
}
