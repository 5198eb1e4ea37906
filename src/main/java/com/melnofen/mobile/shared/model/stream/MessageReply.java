/*
 * Binds a native stream item holding a vector of conversations, with Java helpers that convert
 * between that vector and an ArrayList. It offers only the default and wrapping constructors.
 * Reads wrap each vector element at its own position; writes copy a list into a native buffer that
 * the setter's adapter turns into a vector.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.message.Conversation;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("MessageReply")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/MessageReply.h",
        link = "BlackboardMobile")
public class MessageReply extends StreamObject {
    public MessageReply(){
        allocate();
    }

    public MessageReply(Pointer p){
        super(p);
    }

    private native void allocate();

    /**
     * The adapter gives the vector to Java as one pointer whose capacity is its element count.
     */
    public native @Adapter(value = "VectorAdapter<BBMobileSDK::Conversation>")
    Conversation GetConversations();

    public native void SetConversations(@Adapter(value = "VectorAdapter<BBMobileSDK::Conversation>")
                                                Conversation msgThread);

    public native @StdString String GetId() ;
    public native void SetId(String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long l);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int type);

    public ArrayList<Conversation> getConversations() {

        // A null result yields an empty list rather than null.
        Pointer convs = GetConversations();
        ArrayList<Conversation> convsList = new java.util.ArrayList<Conversation>();

        if (convs != null) {
            for (int i = 0; i < convs.capacity(); i++) {
                // Each Conversation copies the pointer at position i, so list entry i refers to
                // vector element i.
                Conversation conv = new Conversation(convs.position(i));
                convsList.add(conv);
            }
        }
        return convsList;
    }

    public void setConversations(ArrayList<Conversation> convs) {
        // An empty list is still passed to the native setter; a null list throws
        // NullPointerException at size().
        Conversation convsList = new Conversation(convs.size());
        convsList.AddList(convs);
        SetConversations(convsList);
    }
}
