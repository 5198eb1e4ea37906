package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Base native type for discover modules. The module type is a raw int, and the location is held
 * through a native smart pointer to JobLocation.
 */
@Name("DiscoverModuleBase")
@Platform(include = "planner/model/discover/DiscoverModuleBase.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class DiscoverModuleBase extends Pointer {

    public DiscoverModuleBase() {
        allocate();
    }

    private native void allocate();

    public DiscoverModuleBase(Pointer p) {
        super(p);
    }

    public DiscoverModuleBase(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::JobLocation")
    public native JobLocation GetLocation();

    public native int GetModuleType();

    @SmartPtr(paramType = "BBMobileSDK::JobLocation")
    public native void SetLocation(JobLocation location);

    public native void SetModuleType(int moduleType);
}
