/*
 * Native request entry that carries a string key, a required flag, an int version and a
 * SettingsStream held through a shared smart pointer. All of its state lives in the C++ object, so
 * each accessor is a direct native read or write.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamRequest")
@Namespace("BBMobileSDK")
@Platform(link = "BlackboardMobile", include = {"shared/model/profile/SettingsStream.h",
        "shared/model/profile/StreamRequest.h"})
public class StreamRequest extends Pointer {
    public StreamRequest() {
        allocate();
    }

    public StreamRequest(int size) {
        allocateArray(size);
    }

    public StreamRequest(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native
    @StdString
    String GetKey();

    public native boolean GetRequired();

    // The settings cross as a shared smart pointer, so the returned SettingsStream refers to the
    // stream that the request holds.
    public native
    @SmartPtr(retType = "BBMobileSDK::SettingsStream")
    SettingsStream GetSettings();

    public native int GetVersion();

    public native void SetKey(@StdString String source);

    public native void SetRequired(boolean source);

    // The native object receives a smart pointer to the given stream.
    @SmartPtr(paramType = "BBMobileSDK::SettingsStream")
    public native void SetSettings(SettingsStream source);

    public native void SetVersion(int version);
}
