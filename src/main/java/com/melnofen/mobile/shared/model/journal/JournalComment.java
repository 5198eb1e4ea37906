/*
 * Binds a native comment object to Java through JavaCPP. Each native method maps to a member of
 * the C++ class, with std::string values turned into Java strings and the sender passed through a
 * smart pointer. An instance can own a newly allocated native object, wrap an address taken from
 * another Pointer, or head a native array made by the int constructor. AddList fills that array by
 * copying list items into successive slots with the native assignment operator, so the response
 * classes can pass a whole array to a vector setter.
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
@Name("JournalComment")
@Platform(include={"shared/model/profile/Profile.h","shared/model/journal/JournalComment.h"},link="BlackboardMobile")
public class JournalComment extends Pointer {

    public JournalComment() {
        allocate();
    }

    private native void allocate();

    // Allocates nothing; following JavaCPP's Pointer copy constructor, it takes pointer's address,
    // position, limit and capacity.
    public JournalComment(Pointer pointer) {

        super(pointer);
    }

    // Lays out size native comments in a row; element i is reached by setting position to i.
    public JournalComment(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);


    @StdString
    public native String GetId();

    @StdString
    public native String GetEntryId();

    @StdString
    public native String GetText();

    @SmartPtr(retType="BBMobileSDK::Profile")
    public native Profile GetSender();

    @StdString
    public native String GetCreatorId();

    public native long GetCreatedDate();

    public native long GetUpdatedDate();

    public native boolean GetIsNew();

    public native void SetId(@StdString String id);

    public native void SetEntryId(@StdString String id);

    public native void SetText(@StdString String text);

    @SmartPtr(paramType="BBMobileSDK::Profile")
    public native void SetSender(Profile Sender);

    public native void SetCreatorId(@StdString String id);

    public native void SetCreatedDate(long seconds);

    public native void SetUpdatedDate(long seconds);

    public native void SetIsNew(boolean isNew);

    public native boolean GetIsEditDeleteAllowed();

    public native void SetIsEditDeleteAllowed(boolean isEditDeleteAllowed);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends JournalComment> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this same Pointer rather than a new one, so the put below writes
            // into element i of this array.
            JournalComment slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Runs the C++ copy assignment on the element at the current position, so the array holds
    // copies of the list's comments, not their addresses.
    public native @Name("operator =") @ByRef JournalComment put(@ByRef JournalComment other);
}
