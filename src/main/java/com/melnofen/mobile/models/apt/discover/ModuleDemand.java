/*
 * Binds a native demand module, a kind of DiscoverModuleBase, that holds one Demand behind a smart
 * pointer and redeclares the module-type accessors natively.
 */
package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleDemand")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/ModuleDemand.h"},link={"BlackboardMobile"})
public class ModuleDemand extends DiscoverModuleBase {
    public ModuleDemand() { allocate(); }
    private native void allocate();
    public ModuleDemand(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public ModuleDemand(Pointer p) { super(p); }

    // Unwraps the native smart pointer into a Demand, and the setter wraps the given Demand back
    // into a smart pointer.
    @SmartPtr(retType="BBMobileSDK::Demand")
    public native Demand GetDemand();
    @SmartPtr(paramType="BBMobileSDK::Demand")
    public native void SetDemand(Demand demand);

    // Redeclared as native so that the call binds to this class's native type.
    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int type);
}
