/*
 * Java peer of a native object holding one string, the password reset URL, which is read and
 * written through native calls.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::ResetPasswordUrl.
 */
@Name("ResetPasswordUrl")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/ResetPasswordUrl.h"}, link = "BlackboardMobile")
public class ResetPasswordUrl extends Pointer {
    public ResetPasswordUrl() {
        allocate();
    }

    public ResetPasswordUrl(int size) {
        allocateArray(size);
    }

    public ResetPasswordUrl(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Builds a fresh Java String from the native std::string on every call.
    public native @StdString String GetPasswordResetUrl();

    // The Java String is converted to a std::string and stored natively; the Java object itself is
    // not kept.
    public native void SetPasswordResetUrl(@StdString String value);

}
