package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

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
}
