/*
 * Adds an ordered list of job beans to the shared module type and location. It copies the list
 * from a native ModuleJob one job at a time and rebuilds a native list in toNativeObject.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Job;
import com.melnofen.mobile.planner.model.discover.ModuleJob;

import java.util.ArrayList;

public class ModuleJobBean extends DiscoverModuleBaseBean {

    /**
     * Starts empty in both constructors, but setJobs can replace it with null, and toNativeObject
     * accepts that.
     */
    private ArrayList<JobBean> jobs;

    public ModuleJobBean()
    {
        this.jobs = new ArrayList<JobBean>();
    }

    public ArrayList<JobBean> getJobs()
    {
        return this.jobs;
    }

    public void setJobs(ArrayList<JobBean> jobs)
    {
        this.jobs = jobs;
    }

    public ModuleJobBean(ModuleJob module) {
        super(module);
        // The list is created before the null checks, so even a null or isNull() module gives an
        // empty list rather than null.
        this.jobs = new ArrayList<JobBean>();

        if (module != null && !module.isNull())
        {
            if (module.GetJobs() != null && !module.GetJobs().isNull())
            {
                ArrayList <Job> jobs = module.getJobs();
                // Each native job becomes a new JobBean in source order. Absent or isNull() native
                // jobs add nothing.
                for (Job job : jobs) {
                    JobBean jobsTemp = new JobBean(job);
                    this.jobs.add(jobsTemp);
                }
            }
        }
    }

    @Override
    public ModuleJob toNativeObject()
    {
        ModuleJob moduleJobNative = new ModuleJob();
        moduleJobNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleJobNative.SetLocation(this.getLocation().toNativeObject());
        }
        // A null or empty list leaves the native jobs unset rather than setting an empty list.
        if (this.getJobs() != null && this.getJobs().size() > 0)
        {
            ArrayList<Job> jobsNative = new ArrayList<Job>();
            for (int i=0; i< this.getJobs().size(); i++)
            {
                // Null entries are dropped, so two beans plus one null give a native list of two
                // jobs.
                if (this.getJobs().get(i) != null)
                {
                    jobsNative.add(this.getJobs().get(i).toNativeObject());
                }
            }
            moduleJobNative.setJobs(jobsNative);
        }
        return moduleJobNative;
    }
}
