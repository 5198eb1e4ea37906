/*
 * Binds the native base type of the discover modules, carrying a module type code and an optional
 * job location. Module classes such as ModuleCareer extend it. DiscoverCareersResponse uses its
 * array form, filled by AddList, to pack modules for the native setter.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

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

    /**
     * Allocates a native array of size modules; AddList then fills its slots.
     */
    public DiscoverModuleBase(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends DiscoverModuleBase> list) {
        for (int i = 0; i < list.size(); i++) {
            DiscoverModuleBase slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef DiscoverModuleBase put(@ByRef DiscoverModuleBase other);

    /**
     * The location is held by a native smart pointer and surfaces here as a JobLocation.
     */
    @SmartPtr(retType = "BBMobileSDK::JobLocation")
    public native JobLocation GetLocation();

    public native int GetModuleType();

    @SmartPtr(paramType = "BBMobileSDK::JobLocation")
    public native void SetLocation(JobLocation location);

    public native void SetModuleType(int moduleType);
}
