/*
 * Binds the native UserInfo through JavaCPP, holding a user's first, last, display and user names
 * and an avatar URL. Every accessor is a direct native call that converts between Java strings and
 * std::string.
 */
package com.melnofen.mobile.models.shared.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/shared/profile/UserInfo.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("UserInfo")
public class UserInfo extends Pointer
{
    public UserInfo() { allocate(); }
    // Wraps existing native memory without allocating, so any change made through the setters is
    // seen by the native owner.
    public UserInfo(Pointer p)
    {
        super(p);
    }
    // Allocates a native array of size UserInfo objects.
    public UserInfo(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);
    @StdString public native String GetFirstName();
    public native void SetFirstName(@StdString String firstName);
    @StdString public native String GetLastName();
    public native void SetLastName(@StdString String lastName);
    @StdString public native String GetDisplayName();
    public native void SetDisplayName(@StdString String displayName);
    @StdString public native String GetUserName();
    public native void SetUserName(@StdString String userName);
    @StdString public native String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String avatarUrl);
}
