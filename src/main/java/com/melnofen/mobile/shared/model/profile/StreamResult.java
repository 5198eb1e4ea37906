/*
 * Native result entry with a key, a required flag, a version and a smart-pointer SettingsStream,
 * each read and written directly on the C++ object.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamResult")
@Namespace("BBMobileSDK")
@Platform(link = "BlackboardMobile", include = {"shared/model/profile/SettingsStream.h",
        "shared/model/profile/StreamResult.h"})
public class StreamResult extends Pointer {
    public StreamResult() {
        allocate();
    }

    // Allocates a native array of that many results; the no-argument form allocates a single
    // result.
    public StreamResult(int size) {
        allocateArray(size);
    }

    public StreamResult(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native
    @StdString
    String GetKey();

    public native boolean GetRequired();

    // Returns a wrapper around the shared smart pointer that the result holds for its stream.
    public native
    @SmartPtr(retType = "BBMobileSDK::SettingsStream")
    SettingsStream GetSettings();

    public native int GetVersion();

    public native void SetKey(@StdString String source);

    public native void SetRequired(boolean source);

    // Stores the given stream in the result through a shared smart pointer.
    @SmartPtr(paramType = "BBMobileSDK::SettingsStream")
    public native void SetSettings(SettingsStream source);

    public native void SetVersion(int version);
}
