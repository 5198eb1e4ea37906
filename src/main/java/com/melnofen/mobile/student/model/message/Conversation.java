/*
 * Java peer, through JavaCPP, for a native conversation: the native methods read and write its
 * fields, and list-valued fields cross the boundary as pointers to contiguous native arrays
 * through a vector adapter. The lowercase helpers convert those arrays to and from ArrayList. They
 * read element by element, and they write by copying each item into a freshly allocated array.
 */
package com.melnofen.mobile.student.model.message;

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

@Platform(include = "student/model/message/Conversation.h", link = "BlackboardMobile")
@Name("Conversation")
@Namespace("BBMobileSDK")
public class Conversation extends Pointer {
    /**
     * Wraps an existing native address without allocating; the int constructor allocates a native
     * array of that many default objects, the no-argument one a single object.
     */
    public Conversation(Pointer p) { super(p); }
    public Conversation(int size) { allocateArray(size); }
    public Conversation() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String s);

    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetParticipants();
    public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile participants);

    public native @Adapter("VectorAdapter<BBMobileSDK::Message>") Message GetMessages();
    public native void SetMessages(@Adapter("VectorAdapter<BBMobileSDK::Message>") Message messages);

    public native long GetCreateDate();
    public native void SetCreateDate(long date);

    public ArrayList<Message> getMessages() {
        Message message = GetMessages();
        ArrayList<Message> messages = new ArrayList<>();

        if (message == null) {
            return messages;
        }

        // The pointer is moved to element i before each Message is built from it. capacity()
        // bounds the loop, so an array the adapter reports as empty gives an empty list.
        for (int i = 0 ; i < message.capacity(); ++i) {
            messages.add(new Message(message.position(i)));
        }

        return messages;
    }

    public ArrayList<Profile> getParticipants() {
        Profile profile = GetParticipants();
        ArrayList<Profile> profiles = new ArrayList<>();

        if (profile == null) {
            return profiles;
        }

        for (int i = 0 ; i < profile.capacity(); ++i) {
            profiles.add(new Profile(profile.position(i)));
        }

        return profiles;
    }


    public void setMessages(ArrayList<Message> messages) {
        // The native array gets exactly messages.size() slots so AddList can fill one per item; a
        // null list fails here on size().
        Message messageArray = new Message(messages.size());
        messageArray.AddList(messages);
        SetMessages(messageArray);
    }

    public void setParticipants(ArrayList<Profile> participants) {
        Profile profileArray = new Profile(participants.size());
        profileArray.AddList(participants);
        SetParticipants(profileArray);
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

    public native @Name("operator =") @ByRef Conversation put(@ByRef Conversation other);
}
