/*
 * Wraps a native ModuleDemand so Java code can read and replace its Demand and JobLocation, which
 * cross the boundary as smart pointers, and its integer module type. A fresh native object comes
 * from allocate, an array of size objects from allocateArray, and the Pointer constructor adopts
 * an object that already exists.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleDemand")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleDemand.h", link = "BlackboardMobile")
public class ModuleDemand extends DiscoverModuleBase {
    public ModuleDemand() { allocate(); }
    /**
     * Takes over the address of p without allocating or copying anything.
     */
    public ModuleDemand(Pointer p) { super(p); }
    public ModuleDemand(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The getter returns the Demand the native object currently holds, and SetDemand replaces it.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Demand") Demand GetDemand();
    public native @SmartPtr(paramType = "BBMobileSDK::Demand") void SetDemand(Demand demand);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::JobLocation") JobLocation GetLocation();
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::JobLocation") void SetLocation(JobLocation location);

    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int i);
}
