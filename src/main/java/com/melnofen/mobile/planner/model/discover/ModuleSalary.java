/*
 * Wraps a native ModuleSalary that carries a SalaryModuleData alongside the JobLocation and
 * integer module type. Reads and writes go directly to the native accessors, with both objects
 * passed as smart pointers rather than copied into Java.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleSalary")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleSalary.h", link = "BlackboardMobile")
public class ModuleSalary extends DiscoverModuleBase {
    public ModuleSalary() { allocate(); }
    /**
     * Adopts the native object at p without allocating.
     */
    public ModuleSalary(Pointer p) { super(p); }
    public ModuleSalary(int size) { allocateArray(size); }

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

    /**
     * The salary payload, a name plus a SalaryDetail, is reached through this smart pointer;
     * SetSalaryModuleData swaps it out.
     */
    public native @SmartPtr(retType = "BBMobileSDK::SalaryModuleData") SalaryModuleData GetSalaryModuleData();
    public native @SmartPtr(paramType = "BBMobileSDK::SalaryModuleData") void SetSalaryModuleData(SalaryModuleData data);
}
