/*
 * Wraps a native participant record through JavaCPP: a user id, a Profile, and several post, reply
 * and draft counters, all stored in the C++ object. AddList and put copy a Java list into a native
 * array, which Participants.setParticipants then passes to the native vector setter.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = {"shared/model/profile/Profile.h", "shared/model/profile/ParticipantDetails.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("ParticipantDetails")
public class ParticipantDetails extends Pointer {
    public ParticipantDetails(Pointer p) { super(p); }
    public ParticipantDetails(int size) { allocateArray(size); }
    public ParticipantDetails() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetUserId();
    public native void SetUserId(@StdString String userId);

    public native int GetCount();
    public native void SetCount(int count);

    // The Profile is passed in and returned as a native smart pointer instead of a plain pointer
    // or value.
    @SmartPtr(paramType = "BBMobileSDK::Profile") public native void SetUser(Profile user);
    @SmartPtr(retType = "BBMobileSDK::Profile") public native Profile GetUser();

    public native int GetInitialPostCount();
    public native void SetInitialPostCount(int count);

    public native int GetSecondLevelReplyCount();
    public native void SetSecondLevelReplyCount(int count);

    public native int GetTopLevelReplyCount();
    public native void SetTopLevelReplyCount(int count);

    public native int GetDraftCount();
    public native void SetDraftCount(int count);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ParticipantDetails> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this pointer itself and returns it, so slot is this same wrapper
            // now aimed at element i.
            ParticipantDetails slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Runs the C++ copy assignment into the element at the current position, copying from other,
    // and returns that element by reference.
    public native @Name("operator =") @ByRef ParticipantDetails put(@ByRef ParticipantDetails other);
}
