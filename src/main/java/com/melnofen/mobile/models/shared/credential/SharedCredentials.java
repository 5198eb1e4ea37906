/*
 * Binds a native credentials record for a signed-in session. It holds cookies, school id and name,
 * user id and name, a password, keep-me-logged-in and logged-in flags, and the last login time.
 * Because it extends the serializable base, it can be handed to code that takes the base type, and
 * SharedLoginResponse exchanges it through a smart pointer. Every accessor reads or writes the
 * native fields directly, converting strings to and from std::string on each call.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.ISharedSerializableObject;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedCredentials")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedCredentials.h"}, link = "BlackboardMobile")
public class SharedCredentials extends ISharedSerializableObject {
    public SharedCredentials() {
        this.allocate();
    }

    public SharedCredentials(Pointer p) {
        super(p);
    }

    // Allocates a native array of size records; per-element access goes through Pointer's
    // position().
    public SharedCredentials(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCookies();

    public native void SetCookies(@StdString String cookies);

    public native @StdString String GetSchoolId();

    public native void SetSchoolId(@StdString String schoolId);

    public native @StdString String GetSchoolName();

    public native void SetSchoolName(@StdString String schoolName);

    public native @StdString String GetUserId();

    public native void SetUserId(@StdString String userId);

    public native @StdString String GetUserName();

    public native void SetUserName(@StdString String userName);

    public native @StdString String GetPassword();

    public native void SetPassword(@StdString String password);

    public native boolean GetIsKeepMeLoggedIn();

    public native void SetIsKeepMeLoggedIn(boolean isKeepMeLoggedIn);

    // Carried as a 64-bit Java long; the value passes through unchanged.
    public native long GetLastLoginTime();

    public native void SetLastLoginTime(long lastLoginTime);

    public native boolean GetIsLoggedIn();

    public native void SetIsLoggedIn(boolean isLoggedIn);
}
