/*
 * Binds the native FormatMetadata, which holds three values (decorative, description and library
 * reference), each read and written as std::string. Formats takes and returns it through a smart
 * pointer. The constructors allocate one object, allocate an array, or wrap an existing address.
 */
package com.melnofen.mobile.shared.model.ally;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::FormatMetadata.
 */
@Name("FormatMetadata")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/FormatMetadata.h"}, link = "BlackboardMobile")
public class FormatMetadata extends Pointer {
    public FormatMetadata() {
        allocate();
    }

    public FormatMetadata(int size) {
        allocateArray(size);
    }

    public FormatMetadata(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Decorative crosses as a string, not a boolean, so it is passed through unchanged.
    public native @StdString String GetDecorative();

    public native void SetDecorative(@StdString String value);

    public native @StdString String GetDescription();

    public native void SetDescription(@StdString String value);

    public native @StdString String GetLibraryReference();

    public native void SetLibraryReference(@StdString String value);

}
