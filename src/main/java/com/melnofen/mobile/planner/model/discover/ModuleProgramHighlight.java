/*
 * Wraps a native ModuleProgramHighlight holding a single InstitutionalProgram and a JobLocation,
 * both passed as smart pointers, along with two integers: the module type and a plan action. Each
 * getter and setter maps straight to the native accessor of the same name, with no conversion on
 * the Java side. Instances come from allocate, allocateArray or an existing Pointer.
 */
package com.melnofen.mobile.planner.model.discover;

import com.melnofen.mobile.planner.model.program.InstitutionalProgram;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleProgramHighlight")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/ModuleProgramHighlight.h", link = "BlackboardMobile")
public class ModuleProgramHighlight extends DiscoverModuleBase {
    public ModuleProgramHighlight() { allocate(); }
    public ModuleProgramHighlight(Pointer p) { super(p); }
    public ModuleProgramHighlight(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Returns the one highlighted program the native object holds, wrapped through its smart
     * pointer; SetData replaces it.
     */
    public native @SmartPtr(retType = "BBMobileSDK::InstitutionalProgram") InstitutionalProgram GetData();
    public native @SmartPtr(paramType = "BBMobileSDK::InstitutionalProgram") void SetData(InstitutionalProgram data);

    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int i);

    /**
     * Plan action is kept as a raw int and passed through unchanged in both directions.
     */
    public native int GetPlanAction();
    public native void SetPlanAction(int i);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::JobLocation") JobLocation GetLocation();
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::JobLocation") void SetLocation(JobLocation location);
}
