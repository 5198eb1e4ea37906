/*
 * Wraps a native BBMobileSDK::ProfilePassword that holds the current password as typed and the new
 * one. Each value is read and written as a std::string that is converted to a Java String on every
 * call.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Holds the old and the new password.
 */
@Name("ProfilePassword")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/ProfilePassword.h", link = "BlackboardMobile")
public class ProfilePassword extends Pointer {
    public ProfilePassword() {
        allocate();
    }

    public ProfilePassword(Pointer p) {
        super(p);
    }

    /**
     * Allocates n native ProfilePassword objects in one contiguous array.
     */
    public ProfilePassword(int n) {
        allocateArray(n);
    }

    private native void allocate();

    private native void allocateArray(int n);

    public native @StdString String GetInputOldPassword();
    public native void SetInputOldPassword(@StdString String value);

    public native @StdString String GetPassword();
    public native void SetPassword(@StdString String value);
}
