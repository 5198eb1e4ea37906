/*
 * JavaCPP peer for the native base type of stream items, with one native getter and setter per
 * common field. Every call reads or writes the native object the Pointer addresses, so no value is
 * cached on the Java side. String fields cross as std::string converted to Java String, and the
 * creator profile crosses as a smart pointer. StreamEvent and StreamOutlineObject extend this
 * class and inherit these accessors, and the list helpers in this package reach elements of native
 * arrays by moving the pointer's position.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamObject")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/profile/Profile.h", "student/model/stream/StreamObject.h" }, link = "BlackboardMobile")
public class StreamObject extends Pointer {
    public StreamObject() {
        allocate();
    }

    public StreamObject(Pointer p) {
        super(p);
    }

    // Allocates a native array of size elements that share this one Java peer; a single element is
    // reached by moving the position to its index.
    public StreamObject(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();

    @StdString
    public native String GetId();

    @StdString
    public native String GetStreamId();

    @StdString
    public native String GetAvatarUrl();

    @StdString
    public native String GetNotificationId();

    public native int GetStreamEventType();

    public native long GetGenerateDate();

    public native boolean GetIsDismissible();

    public native boolean GetIsNew();

    public native boolean GetIsClickable();

    public native int GetTotalUsersCommented();

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile creator);

    // The Java String is converted to a native std::string on each call, and the native object
    // keeps that value.
    public native void SetId(@StdString String id);

    public native void SetStreamId(@StdString String streamId);

    public native void SetAvatarUrl(@StdString String avatarUrl);

    public native void SetNotificationId(@StdString String notificationId);

    public native void SetStreamEventType(int streamEventType);

    public native void SetGenerateDate(long generateDate);

    public native void SetIsDismissible(boolean isDismissible);

    public native void SetIsNew(boolean isNew);

    public native void SetIsClickable(boolean isClickable);

    public native void SetTotalUsersCommented(int totalUsersCommented);
}
