/*
 * Binds a native journal participant to Java through JavaCPP: a membership id, a user profile held
 * by smart pointer, an attempt status, an entry count and a new-flag, each read and written by
 * native calls. An instance owns a newly allocated object, wraps an existing address, or heads a
 * native array sized by the int constructor. AddList copies a Java list into that array with the
 * native assignment operator, ready for the participants response's vector setter.
 */
package com.melnofen.mobile.shared.model.journal;

import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Name("JournalParticipants")
@Platform(include={"shared/model/profile/Profile.h","shared/model/journal/JournalParticipants.h"},link="BlackboardMobile")
public class JournalParticipants extends Pointer {

    public JournalParticipants() {
        allocate();
    }

    private native void allocate();

    // Takes over pointer's address, position, limit and capacity without allocating.
    public JournalParticipants(Pointer pointer) {

        super(pointer);
    }

    // Allocates size participants in a row, to be filled by AddList.
    public JournalParticipants(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);


    @StdString
    public native String GetMembershipId();

    @SmartPtr(retType="BBMobileSDK::Profile")
    public native Profile GetUser();

    public native boolean GetIsNew();

    @StdString
    public native String GetAttemptStatus();

    public native int GetEntriesCount();

    public native void SetMembershipId(@StdString String membershipId);

    @SmartPtr(paramType="BBMobileSDK::Profile")
    public native void SetUser(Profile user);

    public native void SetIsNew(boolean isNew);

    public native void SetAttemptStatus(@StdString String attemptStatus);

    public native void SetEntriesCount(int entriesCount);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends JournalParticipants> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this array itself, now pointing at slot i, so put writes into that
            // slot.
            JournalParticipants slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // C++ copy assignment into the current slot; the array keeps copies, not references to the
    // list's objects.
    public native @Name("operator =") @ByRef JournalParticipants put(@ByRef JournalParticipants other);
}
