/*
 * Wraps a native ModulePeople whose People entries, each holding an Interviewee and a Video, cross
 * the boundary as a vector. getPeoples and setPeoples convert that vector to and from a Java
 * ArrayList. The location and module type accessors bind to the native object through smart
 * pointers and a plain int.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModulePeople")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModulePeople.h", link = "BlackboardMobile")
public class ModulePeople extends DiscoverModuleBase {
    public ModulePeople() { allocate(); }

    public ArrayList<People> getPeoples() {
        Pointer peoples = GetPeoples();
        ArrayList<People> peopleArray = new ArrayList<>();
        // A null pointer from GetPeoples gives an empty list rather than null.
        if (peoples == null) return peopleArray;
        // capacity() holds the vector's element count, so a vector of 2 gives People wrappers at
        // positions 0 and 1. Each wrapper records its own position when it is constructed.
        for (int i = 0; i < peoples.capacity(); i++) {
            peopleArray.add(new People(peoples.position(i)));
        }
        return peopleArray;
    }

    public void setPeoples(ArrayList<People> peopleList) {
        // Allocates one native People per list element. AddList then copy-assigns each element
        // into its slot and moves the position back to 0, so SetPeoples sees the whole array from
        // the start. A null list fails at size().
        People peoples = new People(peopleList.size());
        peoples.AddList(peopleList);
        SetPeoples(peoples);
    }

    public ModulePeople(Pointer p) { super(p); }
    public ModulePeople(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::JobLocation") JobLocation GetLocation();
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::JobLocation") void SetLocation(JobLocation location);

    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int i);

    public native @Adapter("VectorAdapter<BBMobileSDK::People>")
    People GetPeoples();

    public native void SetPeoples(@Adapter("VectorAdapter<BBMobileSDK::People>") People people);
}
