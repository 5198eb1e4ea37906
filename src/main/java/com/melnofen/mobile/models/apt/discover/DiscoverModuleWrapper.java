/*
 * Binds a native wrapper that holds one smart-pointer slot for the base module and one for each
 * kind of module: career, demand, job, major, people and skill. Each getter unwraps a native smart
 * pointer into the matching Java class, and each setter wraps the given object back into a smart
 * pointer. DiscoverCareersResponse reads these wrappers as a native vector when it builds its
 * module list.
 */
package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("DiscoverModuleWrapper")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/DiscoverModuleWrapper.h"},link={"BlackboardMobile"})
public class DiscoverModuleWrapper extends Pointer {
    // Allocates one native wrapper, while the int constructor allocates a native array of wrappers
    // and the Pointer constructor wraps existing memory.
    public DiscoverModuleWrapper() { allocate(); }
    private native void allocate();
    public DiscoverModuleWrapper(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscoverModuleWrapper(Pointer p) { super(p); }

    // The base slot is typed as DiscoverModuleBase, so it can hold the shared module type field
    // without naming a specific kind.
    @SmartPtr(retType="BBMobileSDK::DiscoverModuleBase")
    public native DiscoverModuleBase GetBase();
    @SmartPtr(paramType="BBMobileSDK::DiscoverModuleBase")
    public native void SetBase(DiscoverModuleBase base);

    // The career slot returns a ModuleCareer whose career list can then be read with getCareers.
    @SmartPtr(retType="BBMobileSDK::ModuleCareer")
    public native ModuleCareer GetCareer();
    @SmartPtr(paramType="BBMobileSDK::ModuleCareer")
    public native void SetCareer(ModuleCareer career);

    // The demand slot holds a ModuleDemand, which itself holds a single Demand behind another
    // smart pointer.
    @SmartPtr(retType="BBMobileSDK::ModuleDemand")
    public native ModuleDemand GetDemand();
    @SmartPtr(paramType="BBMobileSDK::ModuleDemand")
    public native void SetDemand(ModuleDemand demand);

    // The job slot returns a ModuleJob whose jobs are read through its getJobs method.
    @SmartPtr(retType="BBMobileSDK::ModuleJob")
    public native ModuleJob GetJob();
    @SmartPtr(paramType="BBMobileSDK::ModuleJob")
    public native void SetJob(ModuleJob job);

    // The major slot is typed as ModuleMajor, bound in the same smart-pointer style as the other
    // slots.
    @SmartPtr(retType="BBMobileSDK::ModuleMajor")
    public native ModuleMajor GetMajor();
    @SmartPtr(paramType="BBMobileSDK::ModuleMajor")
    public native void SetMajor(ModuleMajor major);

    // The people slot is typed as ModulePeople, bound the same way.
    @SmartPtr(retType="BBMobileSDK::ModulePeople")
    public native ModulePeople GetPeople();
    @SmartPtr(paramType="BBMobileSDK::ModulePeople")
    public native void SetPeople(ModulePeople people);

    // The skill slot is typed as ModuleSkill and is the last of the typed slots.
    @SmartPtr(retType="BBMobileSDK::ModuleSkill")
    public native ModuleSkill GetSkill();
    @SmartPtr(paramType="BBMobileSDK::ModuleSkill")
    public native void SetSkill(ModuleSkill skill);
}
