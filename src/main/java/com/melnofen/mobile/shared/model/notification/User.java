/*
 * Java view of a native user object, such as a course member, with plain get and set pairs. Most
 * fields are strings converted through @StdString. The membership role is the only field held as
 * an int.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/model/notification/User.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("User")
public class User extends Pointer {
    // The no-argument constructor allocates one native User, the int constructor allocates a
    // native array of size Users, and the Pointer constructor wraps existing memory without
    // allocating.
    public User() { allocate(); }
    public User(int size) { allocateArray(size); }
    public User(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);
    
    public native void SetId(@StdString String v);
    public native @StdString String GetId();

    public native void SetUserRole(@StdString String v);
    public native @StdString String GetUserRole();

    public native void SetFirstName(@StdString String v);
    public native @StdString String GetFirstName();

    public native void SetLastName(@StdString String v);
    public native @StdString String GetLastName();

    public native void SetDisplayName(@StdString String v);
    public native @StdString String GetDisplayName();

    public native void SetInitial(@StdString String v);
    public native @StdString String GetInitial();

    // Unlike the string user role above, the membership role is an int. The two are separate
    // native fields.
    public native void SetMembershipRole(int v);
    public native int GetMembershipRole();

    public native void SetAvatarUrl(@StdString String v);
    public native @StdString String GetAvatarUrl();

    public native void SetMembershipId(@StdString String v);
    public native @StdString String GetMembershipId();
}
