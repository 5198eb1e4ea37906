/*
 * Binds a native job module, a kind of DiscoverModuleBase, that holds a vector of jobs. setJobs
 * copies a Java list into a native Job array for the vector setter, and getJobs wraps each element
 * of the returned array in a separate Job.
 */
package com.melnofen.mobile.models.apt.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ModuleJob")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/ModuleJob.h"},link={"BlackboardMobile"})
public class ModuleJob extends DiscoverModuleBase {
    public ModuleJob() { allocate(); }
    private native void allocate();
    public ModuleJob(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public ModuleJob(Pointer p) { super(p); }

    // The array is sized to the list, so an input of three jobs yields three native slots that are
    // filled in order before SetJobs copies them.
    public void setJobs(ArrayList<Job> jobs) {
        Job job = new Job(jobs.size());
        job.AddList(jobs);
        SetJobs(job);
    }

    // A null native array results in an empty list rather than null.
    public ArrayList<Job> getJobs() {
        Job jobs = GetJobs();
        ArrayList<Job> result = new ArrayList<Job>();

        if (jobs != null) {
            // capacity() serves as the element count, and each new Job keeps position i, so it
            // refers to the i-th native job.
            for (int i = 0; i < jobs.capacity(); i++) {
                result.add(new Job(jobs.position(i)));
            }
        }
        return result;
    }

    // Native accessors backed by JavaCPP vector adapters.
    @Adapter("VectorAdapter<BBMobileSDK::Job>")
    public native Job GetJobs();

    public native void SetJobs(@Adapter("VectorAdapter<BBMobileSDK::Job>") Job jobs);

    // Redeclared as native so that the call binds to this class's native type.
    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int type);
}
