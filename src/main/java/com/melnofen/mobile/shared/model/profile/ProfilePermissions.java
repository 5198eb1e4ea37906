/*
 * Wraps a native BBMobileSDK::ProfilePermissions made of boolean flags for actions on a profile,
 * plus a nested FieldPermissions object reached through a smart pointer. Every getter and setter
 * is a direct native call, so no flag is cached in Java.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The profile permissions.
 */
@Name("ProfilePermissions")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/FieldPermissions.h", "shared/model/profile/ProfilePermissions.h"}, link = "BlackboardMobile")
public class ProfilePermissions extends Pointer {
    public ProfilePermissions() {
        allocate();
    }

    public ProfilePermissions(Pointer p) {
        super(p);
    }

    public ProfilePermissions(int n) {
        allocateArray(n);
    }

    private native void allocate();

    private native void allocateArray(int n);

    // Each call returns a new Java wrapper over the FieldPermissions held by the native smart
    // pointer, so two calls give distinct wrappers.
    public native @SmartPtr(retType = "BBMobileSDK::FieldPermissions") FieldPermissions GetFieldPermissions();
    @SmartPtr(paramType = "BBMobileSDK::FieldPermissions")
    public native void SetFieldPermissions(FieldPermissions value);

    public native boolean GetCreate();
    public native void SetCreate(boolean value);

    public native boolean GetEditAccountInfo();
    public native void SetEditAccountInfo(boolean value);

    public native boolean GetEditAvatar();
    public native void SetEditAvatar(boolean value);

    public native boolean GetEditPassword();
    public native void SetEditPassword(boolean value);

    public native boolean GetEditInstitutionRoles();
    public native void SetEditInstitutionRoles(boolean value);

    public native boolean GetEditSystemRoles();
    public native void SetEditSystemRoles(boolean value);

    // JavaCPP binds by method name, so this spelling must match the native member exactly, and
    // renaming only one side breaks the binding.
    public native boolean GetIsdelete();
    public native void SetIsdelete(boolean value);

    public native boolean GetSendMessage();
    public native void SetSendMessage(boolean value);
}
