/*
 * Binds a native Conversation object through JavaCPP, exposing its list of messages, its
 * participants, its id and its creation date. The two vectors cross the boundary through
 * VectorAdapter: the native getter returns a pointer whose capacity is the element count.
 * getMessages and getParticipants then wrap each element by positioning that pointer at each index
 * in turn. In the other direction, the setters allocate a native array with the int constructor,
 * fill it with AddList and pass it to the native setter.
 */
package com.melnofen.mobile.shared.model.message;

import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include={"shared/model/message/Conversation.h"}, link={"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("Conversation")
public class Conversation extends Pointer {

    public Conversation() { allocate(); }
    private native void allocate();

    // Allocates a native array of size elements; setMessages and setParticipants rely on this
    // before calling AddList.
    public Conversation(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    // Wraps memory that already exists natively without allocating.
    public Conversation(Pointer p) {
        super(p);
    }

    // The adapter copies the native vector into an array. The capacity of the returned pointer
    // equals the vector's size, and the loops below depend on that.
    public native @Adapter("VectorAdapter<BBMobileSDK::Message>") Message GetMessages();
    public native void SetMessages(@Adapter("VectorAdapter<BBMobileSDK::Message>") Message msgs);

    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetParticipants();
    public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile ps);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native long GetCreateDate();
    public native void SetCreateDate(long createDate);

    // Returns an empty list when the native getter yields null. Otherwise it adds one Message per
    // element, for indexes 0 to capacity - 1.
    public ArrayList<Message> getMessages() {
        Message nativeMessages = GetMessages();
        ArrayList<Message> messages = new ArrayList<Message>();
        if (nativeMessages != null) {
            for (int i = 0; i < nativeMessages.capacity(); i++) {
                messages.add(new Message(nativeMessages.position(i)));
            }
        }

        return messages;
    }

    public ArrayList<Profile> getParticipants() {
        Profile nativePs = GetParticipants();
        ArrayList<Profile> profiles = new ArrayList<>();
        if (nativePs != null) {
            for(int i = 0; i < nativePs.capacity(); i++) {
                profiles.add(new Profile(nativePs.position(i)));
            }
        }
        return profiles;
    }


    // msgs must not be null. An empty list allocates a zero-length array and sets the
    // conversation's messages to none.
    public void setMessages(ArrayList<Message> msgs) {
        Message nativeMsgs = new Message(msgs.size());
        nativeMsgs.AddList(msgs);
        SetMessages(nativeMsgs);
    }

    // Same steps as setMessages, using Profile arrays and Profile.AddList.
    public void setParticipants(ArrayList<Profile> ps) {
        Profile nativePs = new Profile(ps.size());
        nativePs.AddList(ps);
        SetParticipants(nativePs);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Conversation> list) {
        for (int i = 0; i < list.size(); i++) {
            Conversation slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to the native copy assignment: it copies other into the element at this pointer's
    // current position and returns that element.
    public native @Name("operator =") @ByRef Conversation put(@ByRef Conversation other);
}
