/*
 * Native stream item for a message reply, holding a list of conversations plus the shared id,
 * event type and generate date. Java lists are packed into a native Conversation array and passed
 * as a std::vector through VectorAdapter. They are read back by wrapping each vector element.
 * Unlike its sibling item types, it offers no array-allocating constructor.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.message.Conversation;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("MessageReply")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/MessageReply.h", link = "BlackboardMobile")
public class MessageReply extends StreamObject {
    public MessageReply() { allocate(); }
    public MessageReply(Pointer p) { super(p); }

    private native void allocate();

    /**
     * Copies the list into a native array of equal size with AddList before calling the native
     * setter. An empty list is still passed on as a zero-sized array, and a null list throws at
     * size().
     */
    public void setConversations(ArrayList<Conversation> conversations) {
        Conversation objects = new Conversation(conversations.size());
        objects.AddList(conversations);
        SetConversations(objects);
    }

    /**
     * A null native result gives an empty list. Otherwise one Conversation wrapper is built per
     * element up to capacity(), each after position(i) selects that element.
     */
    public ArrayList<Conversation> getConversations() {
        Conversation objects = GetConversations();
        ArrayList<Conversation> conversations = new ArrayList<>();
        if(objects != null) {
            for (int i = 0; i < objects.capacity(); i++) {
                Conversation cls = new Conversation(objects.position(i));
                conversations.add(cls);
            }
        }

        return conversations;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Conversation>")
    public native Conversation GetConversations();

    public native void SetConversations(@Adapter("VectorAdapter<BBMobileSDK::Conversation>") Conversation conversations);

    @Override
    public native void SetId(String id);
    @Override
    @StdString public native String GetId();

    @Override
    public native void SetStreamEventType(int streamEventType);
    @Override
    public native int GetStreamEventType();

    @Override
    public native void SetGenerateDate(long generateDate);
    @Override
    public native long GetGenerateDate();
}
