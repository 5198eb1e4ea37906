/*
 * Binds a native journal entry to Java through JavaCPP. Its text, sender, assigned user, dates,
 * comment counts and flags are read and written by native calls into the C++ object, with strings
 * converted from std::string and the sender passed as a smart pointer. An instance allocates its
 * own native entry, wraps another Pointer's address, or heads a native array from the int
 * constructor. AddList fills that array from a Java list by native copy assignment, which is how
 * the entry response passes many entries to its vector setter.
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
@Name("JournalEntry")
@Platform(include={"shared/model/profile/Profile.h","shared/model/journal/JournalEntry.h"},link="BlackboardMobile")
public class JournalEntry extends Pointer {

    public JournalEntry() {
        allocate();
    }

    private native void allocate();

    // Wraps pointer's native address and copies its position, limit and capacity; no native memory
    // is allocated.
    public JournalEntry(Pointer pointer) {

        super(pointer);
    }

    // Makes a native array of size entries; AddList fills it slot by slot.
    public JournalEntry(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);


    @StdString
    public native String GetId();

    @StdString
    public native String GetText();

    @SmartPtr(retType="BBMobileSDK::Profile")
    public native Profile GetSender();

    @StdString
    public native String GetAssignedUserId();

    public native long GetCreatedDate();

    public native long GetUpdatedDate();

    public native int GetUnreadCommentCount();

    public native int GetCommentCount();

    public native boolean GetIsNew();

    public native void SetId(@StdString String id);

    public native void SetText(@StdString String text);

    @SmartPtr(paramType="BBMobileSDK::Profile")
    public native void SetSender(Profile Sender);

    public native void SetAssignedUserId(@StdString String assignedUserId);

    public native void SetCreatedDate(long seconds);

    public native void SetUpdatedDate(long seconds);

    public native void SetIsNew(boolean isNew);

    public native void SetUnreadCommentCount(int count);

    public native void SetCommentCount(int count);

    public native boolean GetIsEditDeleteAllowed();

    public native void SetIsEditDeleteAllowed(boolean isEditDeleteAllowed);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends JournalEntry> list) {
        for (int i = 0; i < list.size(); i++) {
            // Because position moves this Pointer and returns it, slot is this same array, pointed
            // at entry i.
            JournalEntry slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to the C++ operator=, so the entry at the current position gets a copy of other's
    // fields; later changes to other do not reach the array.
    public native @Name("operator =") @ByRef JournalEntry put(@ByRef JournalEntry other);
}
