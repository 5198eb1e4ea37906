/*
 * Binds a native record that holds a base URL, a client id, a token and a support flag. Each of
 * the four has a get and set pair that calls straight into native code. The strings convert
 * between Java String and std::string on each call.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::Ally.
 */
@Name("Ally")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Ally.h"}, link = "BlackboardMobile")
public class Ally extends Pointer {
    public Ally() {
        allocate();
    }

    public Ally(int size) {
        allocateArray(size);
    }

    // Wraps p's existing address, so no native object is created.
    public Ally(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetAllybaseUrl();

    public native void SetAllybaseUrl(@StdString String value);

    public native @StdString String GetClientId();

    public native void SetClientId(@StdString String value);

    public native boolean GetIsSupport();

    public native void SetIsSupport(boolean value);

    public native @StdString String GetToken();

    public native void SetToken(@StdString String value);

}
