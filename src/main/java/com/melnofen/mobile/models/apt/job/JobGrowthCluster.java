/*
 * JavaCPP binding for a native JobGrowthCluster that holds an int type and a vector of JobGrowth.
 * setJobGrowth copies a Java list into a native JobGrowth array and hands it to SetJobGrowth
 * through VectorAdapter. getJobGrowth goes the other way: it reads the vector back as an array and
 * wraps each element in its own JobGrowth.
 */
package com.melnofen.mobile.models.apt.job;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Job JobGrowthCluster
 */
@Name("JobGrowthCluster")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/job/JobGrowthCluster.h", link = "BlackboardMobile")
public class JobGrowthCluster extends Pointer {
    public JobGrowthCluster() {
        super();
        allocate();
    }

    public JobGrowthCluster(Pointer p) {
        super(p);
    }

    public JobGrowthCluster(int i) {
        super();
        allocateArray(i);
    }

    private native void allocate();

    private native void allocateArray(int i);


    /**
     * For a list of 3, this allocates a 3-slot native array, copies each item into its slot, and
     * passes the array with position back at 0. A null list throws on size().
     */
    public void setJobGrowth(ArrayList<JobGrowth> jobGrowth) {
        JobGrowth _jobGrowth = new JobGrowth(jobGrowth.size());
        _jobGrowth.AddList(jobGrowth);
        SetJobGrowth(_jobGrowth);
    }

    public ArrayList<JobGrowth> getJobGrowth(){
        JobGrowth jobGrowth = GetJobGrowth();
        ArrayList<JobGrowth> list = new ArrayList<>();

        // A null result gives an empty list, not null.
        if (jobGrowth != null ){
            // capacity() is the element count of the returned array. Each wrapper is built after
            // moving to index i, so it refers to element i.
            for (int i = 0; i < jobGrowth.capacity(); i++){
                list.add(new JobGrowth(jobGrowth.position(i)));
            }
        }

        return list;
    }

    @Adapter("VectorAdapter<BBMobileSDK::JobGrowth>")
    public native JobGrowth     GetJobGrowth();

    public native int           GetType();

    public native void          SetJobGrowth(@Adapter("VectorAdapter<BBMobileSDK::JobGrowth>") JobGrowth param);

    public native void          SetType(int type);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends JobGrowthCluster> list) {
        // The array must hold at least list.size() slots.
        for (int i = 0; i < list.size(); i++) {
            JobGrowthCluster slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef JobGrowthCluster put(@ByRef JobGrowthCluster other);
}
