/*
 * Wraps a native BBMobileSDK::ProfileRequest that carries a locale and flags for which profile
 * sections to show. Each field is a direct native getter and setter with no Java-side state.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Profile request model.
 */
@Name("ProfileRequest")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/ProfileRequest.h", link = "BlackboardMobile")
public class ProfileRequest extends Pointer {
    public ProfileRequest() {
        allocate();
    }

    public ProfileRequest(Pointer p) {
        super(p);
    }

    public ProfileRequest(int n) {
        allocateArray(n);
    }

    private native void allocate();

    private native void allocateArray(int n);

    public native @StdString String GetLocale();
    public native void SetLocale(@StdString String value);

    public native boolean GetShowWorkInfo();
    public native void SetShowWorkInfo(boolean value);

    public native boolean GetShowAddContactInfo();
    public native void SetShowAddContactInfo(boolean value);

    public native boolean GetShowAddressInfo();
    public native void SetShowAddressInfo(boolean value);

    public native boolean GetShowEmailInfo();
    public native void SetShowEmailInfo(boolean value);

    /**
     * Visibility scope is an int here, whereas ProfileDetails stores it as a string, so values
     * copied between the two need converting.
     */
    public native int GetVisibilityScope();
    public native void SetVisibilityScope(int value);
}
