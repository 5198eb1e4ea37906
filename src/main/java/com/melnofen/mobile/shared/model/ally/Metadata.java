/*
 * Binds the native Metadata record, which exposes a file type, a MIME type and a name as
 * std::string values, plus two boolean flags for seizure-inducing and versioned content. Each
 * getter and setter maps one to one onto the native object. The three constructors allocate one
 * object, allocate an array, or wrap an existing address.
 */
package com.melnofen.mobile.shared.model.ally;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::Metadata.
 */
@Name("Metadata")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/Metadata.h"}, link = "BlackboardMobile")
public class Metadata extends Pointer {
    public Metadata() {
        allocate();
    }

    public Metadata(int size) {
        allocateArray(size);
    }

    public Metadata(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetFileType();

    public native void SetFileType(@StdString String value);

    public native boolean GetIsSeizureInducing();

    public native void SetIsSeizureInducing(boolean value);

    public native boolean GetIsVersioned();

    public native void SetIsVersioned(boolean value);

    public native @StdString String GetMimeType();

    public native void SetMimeType(@StdString String value);

    public native @StdString String GetName();

    public native void SetName(@StdString String value);

}
