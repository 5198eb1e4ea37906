/*
 * Converts a native MessageReply stream item, which carries a list of conversations, to and from a
 * bean. Going in, each conversation is wrapped in a ConversationBean; going out, each is rebuilt
 * with its own toNativeObject. The superclass copies the shared stream fields.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.message.Conversation;
import com.melnofen.mobile.models.student.message.bean.ConversationBean;
import com.melnofen.mobile.models.student.stream.MessageReply;

import java.util.ArrayList;

public class MessageReplyBean extends StreamObjectBean {
    /**
     * Empty by default. The setter assigns the given list by reference, which may be null.
     */
    private ArrayList<ConversationBean> conversations = new ArrayList<ConversationBean>();

    public MessageReplyBean()
    {

    }

    public MessageReplyBean(MessageReply messageReply)
    {
        super(messageReply);

        // Conversations are read only when the reply and its collection are both present and not
        // isNull().
        if (messageReply != null && !messageReply.isNull() && messageReply.GetConversations() != null && !messageReply.GetConversations().isNull()) {
            for (Conversation conversation : messageReply.getConversations()) {
                ConversationBean conversationBean = new ConversationBean(conversation);
                conversations.add(conversationBean);
            }
        }
    }

    public void setConversations(ArrayList<ConversationBean> conversations) {
        this.conversations = conversations;
    }

    /**
     * Gets the Conversations of the MessageReply.
    */
    public ArrayList<ConversationBean> getConversations() {
        return conversations;
    }

    public MessageReply toNativeObject()
    {
        MessageReply messageReply = new MessageReply();

        if (getId() != null) {
            messageReply.SetId(getId());
        }

        messageReply.SetStreamEventType(getStreamEventType());
        messageReply.SetGenerateDate(getGenerateDate());

        // A null or empty list leaves the native conversations unset. Null entries are skipped, so
        // three beans with one null give two native conversations.
        if (getConversations() != null && getConversations().size() > 0) {
            ArrayList<Conversation> conversations = new ArrayList<Conversation>();

            for (int i = 0; i<getConversations().size(); i++) {
                if (getConversations().get(i) != null) {
                    conversations.add(getConversations().get(i).toNativeObject());
                }
            }

            messageReply.setConversations(conversations);
        }

        return messageReply;
    }
}
