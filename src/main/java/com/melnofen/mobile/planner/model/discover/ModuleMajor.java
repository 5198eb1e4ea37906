/*
 * Wraps a native ModuleMajor holding a vector of Major objects, a JobLocation passed as a smart
 * pointer and an integer module type. getMajors turns the vector into a Java ArrayList of Major
 * wrappers, one per element in vector order. setMajors rebuilds it from a Java list by copying
 * each element into a freshly allocated native array before calling SetMajors.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleMajor")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleMajor.h", link = "BlackboardMobile")
public class ModuleMajor extends DiscoverModuleBase {
    public ModuleMajor() { allocate(); }

    public ArrayList<Major> getMajors() {
        Pointer majors = GetMajors();
        ArrayList<Major> majorArray = new ArrayList<>();
        // Returns an empty list when the native getter yields null.
        if (majors == null) return majorArray;
        // The loop runs to capacity, the element count of the adapted vector. Each Major copies
        // the address and position it is given, so it keeps pointing at element i after majors
        // moves on.
        for (int i = 0; i < majors.capacity(); i++) {
            majorArray.add(new Major(majors.position(i)));
        }
        return majorArray;
    }

    public void setMajors(ArrayList<Major> majorList) {
        // The array is sized to the list first because AddList writes slot i for each index and
        // resets the position to 0 before the setter reads it. Zero elements give an empty vector.
        Major majors = new Major(majorList.size());
        majors.AddList(majorList);
        SetMajors(majors);
    }

    public ModuleMajor(Pointer p) { super(p); }
    public ModuleMajor(int size) { allocateArray(size); }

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

    public native @Adapter("VectorAdapter<BBMobileSDK::Major>") Major GetMajors();
    public native void SetMajors(@Adapter("VectorAdapter<BBMobileSDK::Major>") Major major);
}
