/*
 * Wraps a native ModuleJob whose job list crosses the boundary as a vector adapted to a block of
 * Job objects. getJobs and setJobs convert between that block and a Java ArrayList. Reading wraps
 * each slot of the returned block in its own Job. Writing allocates a Job array the size of the
 * list, fills it by copy assignment through AddList, and passes it to SetJobs.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleJob")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleJob.h", link = "BlackboardMobile")
public class ModuleJob extends DiscoverModuleBase {
    public ModuleJob() { allocate(); }

    public ArrayList<Job> getJobs() {
        Pointer jobs = GetJobs();
        ArrayList<Job> jobArray = new ArrayList<>();
        // A null result from the native getter yields an empty list, not null.
        if (jobs == null) return jobArray;
        // Capacity is the element count of the adapted vector, so three jobs give wrappers at
        // positions 0, 1 and 2. Each new Job copies the address and the current position, so the
        // loop moving jobs later does not shift wrappers already made.
        for (int i = 0; i < jobs.capacity(); i++) {
            jobArray.add(new Job(jobs.position(i)));
        }
        return jobArray;
    }

    public void setJobs(ArrayList<Job> jobList) {
        // An empty list still allocates a zero-length array, so the native side gets an empty
        // vector. A null list throws NullPointerException at size().
        Job jobs = new Job(jobList.size());
        jobs.AddList(jobList);
        SetJobs(jobs);
    }

    public ModuleJob(Pointer p) { super(p); }
    public ModuleJob(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @Adapter("VectorAdapter<BBMobileSDK::Job>")
    Job GetJobs();

    public native void SetJobs(@Adapter("VectorAdapter<BBMobileSDK::Job>") Job job);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::JobLocation") JobLocation GetLocation();

    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::JobLocation") void SetLocation(JobLocation location);

    @Override
    public native int GetModuleType();

    @Override
    public native void SetModuleType(int i);
}
