package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * JavaCPP binding to BBMobileSDK::DiscoverModuleBase, the base of the Module classes. It holds the
 * module type as a native int.
 */
@Name("DiscoverModuleBase")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/DiscoverModuleBase.h"},link={"BlackboardMobile"})
public class DiscoverModuleBase extends Pointer {
    public DiscoverModuleBase() { allocate(); }
    private native void allocate();
    public DiscoverModuleBase(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscoverModuleBase(Pointer p) { super(p); }

    public native int GetModuleType();
    public native void SetModuleType(int type);
}
