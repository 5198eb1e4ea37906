/*
 * Binds the native Formats record, which holds three boolean flags (availability, whether
 * availability can be toggled, and visibility) and a FormatMetadata held through a smart pointer.
 * Each accessor maps one to one onto the native object. The constructors allocate one object,
 * allocate an array, or wrap an address.
 */
package com.melnofen.mobile.shared.model.ally;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::Formats.
 */
@Name("Formats")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/Formats.h"}, link = "BlackboardMobile")
public class Formats extends Pointer {
    public Formats() {
        allocate();
    }

    public Formats(int size) {
        allocateArray(size);
    }

    public Formats(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetAvailable();

    public native void SetAvailable(boolean value);

    public native boolean GetCanToggleAvailability();

    public native void SetCanToggleAvailability(boolean value);

    // The metadata crosses as a smart pointer to the native FormatMetadata in both directions, not
    // as a copied value.
    @SmartPtr(retType = "BBMobileSDK::FormatMetadata") public native FormatMetadata GetMetadata();

    @SmartPtr(paramType = "BBMobileSDK::FormatMetadata")
    public native void SetMetadata(FormatMetadata value);

    public native boolean GetVisibility();

    public native void SetVisibility(boolean value);

}
