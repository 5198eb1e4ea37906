/*
 * Holds the job list of the job module and parcels it after the module type and location handled
 * by ModuleBase. It writes the list with writeList and reads it into a fresh ArrayList.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Job;

import java.util.ArrayList;

/**
 *  Module for the job list on the discovery page
 */
public class ModuleJob extends ModuleBase {

    private ArrayList<Job> jobs;

    /**
     * Sets the module type to JOB; jobs stays null until setJobs is called.
     */
    public ModuleJob(){
        super(ModuleType.JOB);
    }

    public ArrayList<Job> getJobs() {
        return jobs;
    }

    public void setJobs(ArrayList<Job> jobs) {
        this.jobs = jobs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.jobs);
    }

    protected ModuleJob(Parcel in) {
        super(in);
        // Creating the list first gives readList a target, so an unparcelled module never holds
        // null jobs. Job's class loader lets each element be rebuilt.
        this.jobs = new ArrayList<Job>();
        in.readList(this.jobs, Job.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleJob> CREATOR = new Parcelable.Creator<ModuleJob>() {
        @Override
        public ModuleJob createFromParcel(Parcel source) {
            return new ModuleJob(source);
        }

        @Override
        public ModuleJob[] newArray(int size) {
            return new ModuleJob[size];
        }
    };
}
