/*
 * Binds the native base type that eight classes in this package extend, holding the fields they
 * share: id, generation date, event type, several boolean flags, avatar URL, comment count,
 * creator profile, web URL, notification id and stream id. Each accessor is a JNI call on the
 * native object at this pointer's address and position, with strings crossing as std::string.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamObject")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/Profile.h", "shared/model/stream/StreamObject.h"}, link = "BlackboardMobile")
public class StreamObject extends Pointer {
    // Runs the native default constructor for a new StreamObject.
    public StreamObject() {
        allocate();
    }

    // Wraps an existing native object at p's address without allocating; subclasses pass their own
    // wrapping constructor through here.
    public StreamObject(Pointer p) {
        super(p);
    }

    // Allocates a native array of size objects; position then selects the element the accessors
    // use.
    public StreamObject(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long generateDate);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int eventType);
    public native boolean GetIsNew();
    public native void SetIsNew(boolean isNew);
    public native boolean GetIsDismissible();
    public native void SetIsDismissible(boolean isDismissible);
    public native boolean GetIsClickable();
    public native void SetIsClickable(boolean isClickable);
    public native @StdString String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String avatarUrl);
    // Passed through as a plain int with no range check on the Java side.
    public native int GetTotalUsersCommented();
    public native void SetTotalUsersCommented(int totalUsersCommented);
    // The creator moves both ways as a smart pointer to a native Profile.
    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetCreator();
    public native @SmartPtr(paramType = "BBMobileSDK::Profile") void SetCreator(Profile creator);
    public native boolean GetIsGroupedDiscussion();
    public native void SetIsGroupedDiscussion(boolean isGroupedDiscussion);
    public native @StdString String GetRwdUrl();
    public native void SetRwdUrl(@StdString String rwdUrl);
    public native @StdString String GetNotificationId();
    public native void SetNotificationId(@StdString String url);
    public native @StdString String GetStreamId();
    public native void SetStreamId(@StdString String id);
}
