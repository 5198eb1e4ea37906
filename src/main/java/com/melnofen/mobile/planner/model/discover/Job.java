/*
 * Binds a native Job record through JavaCPP, with each native method mapping to a getter or setter
 * on the C++ object and strings crossing as std::string. The int constructor allocates a native
 * array, which AddList fills from a Java list through the native copy assignment put. The array is
 * then handed on with its position reset to 0.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::Job.
 */
@Name("Job")
@Namespace("BBMobileSDK")
@Platform(include = {"planner/model/discover/Job.h"}, link = "BlackboardMobile")
public class Job extends Pointer {
    public Job() {
        allocate();
    }

    // Allocates size contiguous native Jobs, and AddList needs at least list.size() of them before
    // it writes into the slots.
    public Job(int size) {
        allocateArray(size);
    }

    // Wraps the address held by p without allocating a new native Job.
    public Job(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Job> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this wrapper's position and returns the same wrapper, so slot
            // addresses element i of the array.
            Job slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Job put(@ByRef Job other);

    public native @StdString String GetId();

    public native void SetId(@StdString String value);

    public native @StdString String GetTitle();

    public native void SetTitle(@StdString String value);

    public native @StdString String GetEmployer();

    public native void SetEmployer(@StdString String value);

    public native @StdString String GetLink();

    public native void SetLink(@StdString String value);

    public native @StdString String GetAddress();

    public native void SetAddress(@StdString String value);

    // The location crosses as a smart pointer to the native JobLocation in both directions, not by
    // value.
    @SmartPtr(retType = "BBMobileSDK::JobLocation") public native JobLocation GetLocation();

    @SmartPtr(paramType = "BBMobileSDK::JobLocation")
    public native void SetLocation(JobLocation value);
}
