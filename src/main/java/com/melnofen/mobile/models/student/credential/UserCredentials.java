/*
 * Binds a native record of one user's login state: auth method, ids, name, password, school,
 * cookies, last login time and the keep-me-logged-in flag. Every accessor is native, so each
 * getter reads the native field at call time, and string getters return new Java String copies.
 * LoginResponse exposes an instance through a shared pointer, and its bean helper reads from it.
 */
package com.melnofen.mobile.models.student.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/credential/UserCredentials.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("UserCredentials")
public class UserCredentials extends Pointer {
    /** Default native constructor. */
    public UserCredentials() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public UserCredentials(int size) {
        allocateArray(size);
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public UserCredentials(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Auth method comes back as a raw int; this class gives its values no names.
     */
    public native int GetAuthMethod();
    public native @StdString String GetUserId();
    public native @StdString String GetUserName();
    public native @StdString String GetPassword();
    public native @StdString String GetSchoolName();
    public native @StdString String GetSchoolId();
    public native @StdString String GetCookies();
    public native @StdString String GetLastLoginTime();
    /**
     * This class offers no setter for the logged-in state, so from Java it can only be read.
     */
    public native boolean IsLoggedIn();
    public native boolean GetIsKeepMeLogin();

    public native void SetAuthMethod(int authMethod);
    public native void SetUserId(@StdString String userId);
    public native void SetUserName(@StdString String userName);
    public native void SetPassword(@StdString String userPwd);
    public native void SetSchoolName(@StdString String schoolName);
    public native void SetSchoolId(@StdString String schoolId);
    public native void SetCookies(@StdString String cookies);
    public native void SetIsKeepMeLogin(boolean is_keep_me_login);
    public native void SetLastLoginTime(@StdString String time);
}
