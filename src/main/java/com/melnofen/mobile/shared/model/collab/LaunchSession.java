/*
 * Binds the native LaunchSession record, which holds a host, a launch token and a launch URL as
 * std::string values and a launch type as an int. Each getter and setter reads or writes the
 * native object directly. The constructors allocate one object, allocate an array of size objects,
 * or wrap the address in p.
 */
package com.melnofen.mobile.shared.model.collab;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::LaunchSession.
 */
@Name("LaunchSession")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/collab/LaunchSession.h"}, link = "BlackboardMobile")
public class LaunchSession extends Pointer {
    public LaunchSession() {
        allocate();
    }

    public LaunchSession(int size) {
        allocateArray(size);
    }

    public LaunchSession(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetHost();

    public native void SetHost(@StdString String value);

    public native @StdString String GetLaunchToken();

    public native void SetLaunchToken(@StdString String value);

    // The launch type is passed as a raw int, with no enum conversion on the Java side.
    public native int GetLaunchType();

    public native void SetLaunchType(int value);

    public native @StdString String GetLaunchUrl();

    public native void SetLaunchUrl(@StdString String value);

}
