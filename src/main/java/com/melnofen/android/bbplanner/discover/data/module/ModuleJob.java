/*
 * A JOB-typed discover module holding a list of jobs, parcelled as the inherited type int followed
 * by a typed list. The list is written without per-item class names, so the reader must supply
 * DiscoverJob.CREATOR to rebuild each entry.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.discover.data.DiscoverJob;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import java.util.List;

public class ModuleJob extends ModuleBase {
    private List<DiscoverJob> jobs;

    public ModuleJob() {
        super(PlannerConstantEnum.DiscoverModuleType.JOB);
    }

    @Nullable
    public List<DiscoverJob> getJobs() {
        return jobs;
    }

    public void setJobs(List<DiscoverJob> jobs) {
        this.jobs = jobs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.jobs);
    }

    public ModuleJob(Parcel in) {
        super(in);
        // Returns a new ArrayList, or null when the writer's list was null, which matches the
        // nullable getter.
        this.jobs = in.createTypedArrayList(DiscoverJob.CREATOR);
    }

    public static final Creator<ModuleJob> CREATOR = new Creator<ModuleJob>() {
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
