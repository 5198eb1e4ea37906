/*
 * Gives Java code access to a native object through JavaCPP: each public native method calls the
 * native method of the same name on the pointed-to object, with @StdString turning std::string
 * into Java String and back.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::BBAssist.
 */
@Name("BBAssist")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/utility/BBAssist.h"}, link = "BlackboardMobile")
public class BBAssist extends Pointer {
    // Allocates one new native object that this peer points to.
    public BBAssist() {
        allocate();
    }

    public BBAssist(int size) {
        allocateArray(size);
    }

    // Wraps an address that already exists, with no allocation of its own.
    public BBAssist(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetEnabled();

    public native void SetEnabled(boolean value);

    public native @StdString String GetExtensionId();

    public native void SetExtensionId(@StdString String value);

    public native @StdString String GetHandleId();

    public native void SetHandleId(@StdString String value);

    public native boolean GetNewIndicator();

    public native void SetNewIndicator(boolean value);

    public native @StdString String GetUrl();

    public native void SetUrl(@StdString String value);

}
