/*
 * Holds one native module wrapper with a typed slot for the base module and for each module kind:
 * career, demand, career and program highlights, job, major, people, program, salary and skill.
 * Every slot is a native smart pointer; the getters expose it as the matching Java binding and the
 * setters set it. DiscoverCareersResponse reads these wrappers from a native vector and passes
 * each one to PlannerObjectWrapperUtil, which returns the module as a DiscoverModuleBase.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Deserialization modules
 */
@Name("DiscoverModuleWrapper")
@Platform(include = "planner/model/discover/DiscoverModuleWrapper.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class DiscoverModuleWrapper extends Pointer {

    public DiscoverModuleWrapper() {
        allocate();
    }

    private native void allocate();

    /**
     * Wraps an existing native address, such as one slot of a wrapper vector, without allocating.
     */
    public DiscoverModuleWrapper(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size wrappers rather than a single one.
     */
    public DiscoverModuleWrapper(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    /**
     * retType names the native element type held by the smart pointer, so the returned object is a
     * Java view of that pointee.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscoverModuleBase")
    public native DiscoverModuleBase GetBase();

    @SmartPtr(retType = "BBMobileSDK::ModuleCareer")
    public native ModuleCareer GetCareer();

    @SmartPtr(retType = "BBMobileSDK::ModuleDemand")
    public native ModuleDemand GetDemand();

    @SmartPtr(retType = "BBMobileSDK::ModuleCareerHighlight")
    public native ModuleCareerHighlight GetHighlightCareer();

    @SmartPtr(retType = "BBMobileSDK::ModuleProgramHighlight")
    public native ModuleProgramHighlight GetHighlightProgram();

    @SmartPtr(retType = "BBMobileSDK::ModuleJob")
    public native ModuleJob GetJob();

    @SmartPtr(retType = "BBMobileSDK::ModuleMajor")
    public native ModuleMajor GetMajor();

    @SmartPtr(retType = "BBMobileSDK::ModulePeople")
    public native ModulePeople GetPeople();

    @SmartPtr(retType = "BBMobileSDK::ModuleProgram")
    public native ModuleProgram GetProgram();

    @SmartPtr(retType = "BBMobileSDK::ModuleSalary")
    public native ModuleSalary GetSalary();

    @SmartPtr(retType = "BBMobileSDK::ModuleSkill")
    public native ModuleSkill GetSkill();

    /**
     * paramType tells JavaCPP which native smart-pointer element type the Java argument is
     * converted to before the native setter runs.
     */
    @SmartPtr(paramType = "BBMobileSDK::DiscoverModuleBase")
    public native void SetBase(DiscoverModuleBase discoverModuleBase);

    @SmartPtr(paramType = "BBMobileSDK::ModuleCareer")
    public native void SetCareer(ModuleCareer career);

    @SmartPtr(paramType = "BBMobileSDK::ModuleDemand")
    public native void SetDemand(ModuleDemand demand);

    @SmartPtr(paramType = "BBMobileSDK::ModuleCareerHighlight")
    public native void SetHighlightCareer(ModuleCareerHighlight moduleCareerHighlight);

    @SmartPtr(paramType = "BBMobileSDK::ModuleProgramHighlight")
    public native void SetHighlightProgram(ModuleProgramHighlight moduleProgramHighlight);

    @SmartPtr(paramType = "BBMobileSDK::ModuleJob")
    public native void SetJob(ModuleJob job);

    @SmartPtr(paramType = "BBMobileSDK::ModuleMajor")
    public native void SetMajor(ModuleMajor Major);

    @SmartPtr(paramType = "BBMobileSDK::ModulePeople")
    public native void SetPeople(ModulePeople People);

    @SmartPtr(paramType = "BBMobileSDK::ModuleProgram")
    public native void SetProgram(ModuleProgram program);

    @SmartPtr(paramType = "BBMobileSDK::ModuleSalary")
    public native void SetSalary(ModuleSalary salary);

    @SmartPtr(paramType = "BBMobileSDK::ModuleSkill")
    public native void SetSkill(ModuleSkill skill);
}
