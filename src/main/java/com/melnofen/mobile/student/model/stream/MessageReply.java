/*
 * Java peer for a native message-reply stream entry holding a vector of conversations.
 * getConversations reads the adapted array element by element into Conversation peers.
 * setConversations allocates a Conversation array sized to the list, copies each item in with
 * Conversation.AddList and passes it to the native setter.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.student.model.message.Conversation;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "student/model/stream/MessageReply.h", link = "BlackboardMobile")
@Name("MessageReply")
@Namespace("BBMobileSDK")
public class MessageReply extends StreamObject {
    public MessageReply(Pointer p) { super(p); }
    /**
     * No int constructor is declared, so this type cannot be allocated as a native array from
     * Java.
     */
    public MessageReply() { allocate(); }
    private native void allocate();

    public native @Adapter("VectorAdapter<BBMobileSDK::Conversation>") Conversation GetConversations();
    public native void SetConversations(@Adapter("VectorAdapter<BBMobileSDK::Conversation>") Conversation conversations);

    @Override
    public native long GetGenerateDate();
    @Override
    public native void SetGenerateDate(long g);

    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(String s);

    @Override
    public native int GetStreamEventType();
    @Override
    public native void SetStreamEventType(int r);

    public ArrayList<Conversation> getConversations() {
        Conversation conversation = GetConversations();
        ArrayList<Conversation> conversations = new ArrayList<>();

        // A null adapter result becomes an empty list, so this method never returns null.
        if (conversation == null) {
            return conversations;
        }

        for (int i = 0; i < conversation.capacity(); ++i) {
            conversations.add(new Conversation(conversation.position(i)));
        }

        return conversations;
    }

    public void setConversations(ArrayList<Conversation> conversations) {
        // A null list fails on size(); one slot is allocated per conversation so AddList can copy
        // each item into its own slot.
        Conversation conversationArray = new Conversation(conversations.size());
        conversationArray.AddList(conversations);
        SetConversations(conversationArray);
    }
}
