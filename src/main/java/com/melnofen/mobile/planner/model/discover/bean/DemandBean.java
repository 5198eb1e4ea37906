/*
 * Mirrors a native Demand as a plain bean holding a name, a status and a posted-job count. The
 * Demand constructor copies the three values out of a native object, and toNativeObject writes
 * them into a fresh one.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Demand;

public class DemandBean {
    private String name;
    private int status;
    private int totalPostedJobs;

    public DemandBean()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public int getStatus()
    {
        return this.status;
    }

    public int getTotalPostedJobs()
    {
        return this.totalPostedJobs;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTotalPostedJobs(int totalPostedJobs)
    {
        this.totalPostedJobs = totalPostedJobs;
    }

    /**
     * Each call builds a new native Demand, so changing the bean afterwards does not touch objects
     * already returned.
     */
    public Demand toNativeObject()
    {
        Demand demandNative = new Demand();
        demandNative.SetName(this.getName());
        demandNative.SetStatus(this.getStatus());
        demandNative.SetTotalPostedJobs(this.getTotalPostedJobs());

        return demandNative;
    }

    /**
     * A null or isNull() demand leaves the name null and both ints at 0, the same state the
     * no-argument constructor gives.
     */
    public DemandBean(Demand demand) {
        if (demand != null && !demand.isNull()) {
            this.name = demand.GetName();
            this.status = demand.GetStatus();
            this.totalPostedJobs = demand.GetTotalPostedJobs();
        }

    }
}
