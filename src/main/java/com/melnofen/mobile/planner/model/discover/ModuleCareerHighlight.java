/*
 * Highlight module binding that adds a single Career, held by a native smart pointer, to the
 * DiscoverModuleBase location and module type.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ModuleCareerHighlight")
@Platform(include ="planner/model/discover/ModuleCareerHighlight.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class ModuleCareerHighlight extends DiscoverModuleBase {

    public ModuleCareerHighlight() {
        allocate();
    }

    private native void allocate();

    public ModuleCareerHighlight(Pointer p) {
        super(p);
    }

    public ModuleCareerHighlight(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    /**
     * Unlike ModuleCareer, which holds a vector of careers, this reads one career through GetData.
     */
    @SmartPtr(retType = "BBMobileSDK::Career")
    public native Career GetData();

    @SmartPtr(retType = "BBMobileSDK::JobLocation")
    @Override
    public native JobLocation GetLocation();

    @Override
    public native int GetModuleType();

    /**
     * Replaces the highlighted career; the Java Career is passed to the native side as the smart
     * pointer's target type.
     */
    @SmartPtr(paramType = "BBMobileSDK::Career")
    public native void SetData(Career career);

    @SmartPtr(paramType = "BBMobileSDK::JobLocation")
    @Override
    public native void SetLocation(JobLocation location);

    @Override
    public native void SetModuleType(int moduleType);
}
