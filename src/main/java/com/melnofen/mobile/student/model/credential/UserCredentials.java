/*
 * Binds the native UserCredentials for JavaCPP, giving Java read and write access to a user's
 * identity, school, session and login settings. Each accessor is a native call on the object this
 * Pointer addresses, and strings convert through std::string.
 */
package com.melnofen.mobile.student.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper of native UserCredentials (UserCredentials.h)
 */
@Name("UserCredentials")
@Namespace("BBMobileSDK")
@Platform(
        include={"student/model/credential/UserCredentials.h"},
        link={"BlackboardMobile"})
public class UserCredentials extends Pointer {

    // Allocates one new native UserCredentials through the native allocate call.
    public UserCredentials() {
        super();
        allocate();
    }

    // Wraps an existing native object without allocating. This is the form in which
    // LoginResponse.GetUser hands out its user.
    public UserCredentials(Pointer p) {
        super(p);
    }

    // Allocates a native array of size UserCredentials objects instead of a single one.
    public UserCredentials(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetUserId();

    public native void SetUserId(@StdString String userId);

    public native @StdString String GetUserName();

    public native void SetUserName(@StdString String userName);

    public native @StdString String GetSchoolId();

    public native void SetSchoolId(@StdString String schoolId);

    public native @StdString String GetSchoolName();

    public native void SetSchoolName(@StdString String schoolName);

    public native @StdString String GetPassword();

    public native void SetPassword(@StdString String password);

    public native boolean GetIsKeepMeLogin();

    public native void SetIsKeepMeLogin(boolean isKeepMeLogin);

    public native @StdString String GetCookies();

    public native void SetCookies(@StdString String userCookies);

    public native @StdString String GetLastLoginTime();

    public native void SetLastLoginTime(@StdString String loginTime);

    // Passed as a raw int, so its meaning is set entirely on the native side.
    public native int GetAuthMethod();

    public native void SetAuthMethod(int authMethod);

    // Has no matching setter here, so Java can only read the logged-in state from the native
    // object.
    public native boolean IsLoggedIn();
}
