/*
 * Mirrors a native MessageReply as a bean holding a list of ConversationBean. The MessageReply
 * constructor wraps each native conversation in a ConversationBean. toNativeObject converts each
 * bean back with its own toNativeObject and passes the list to a fresh native reply, together with
 * the id when it is non-null, the stream event type and the generate date.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.message.Conversation;
import com.melnofen.mobile.shared.model.message.bean.ConversationBean;
import com.melnofen.mobile.shared.model.stream.MessageReply;

import java.util.ArrayList;

public class MessageReplyBean extends StreamObjectBean {

    @Override
    public MessageReply toNativeObject(){
        MessageReply messageReply = new MessageReply();

        if(this.getId() != null)
        {
            messageReply.SetId(this.getId());
        }

        messageReply.SetStreamEventType(this.getStreamEventType());
        messageReply.SetGenerateDate(this.getGenerateDate());

        // A null or empty list leaves the native conversations unset. Null beans are dropped and
        // the rest keep their order, so [a, null, b] gives two conversations, a then b.
        if(this.getConversations() != null && this.getConversations().size() > 0){
            ArrayList<Conversation> adapter = new ArrayList<>();
            for(int index=0; index<this.getConversations().size(); index++){
                if(this.getConversations().get(index) != null){
                    adapter.add(this.getConversations().get(index).toNativeObject());
                }
            }

            messageReply.setConversations(adapter);
        }

        return messageReply;
    }

    public MessageReplyBean(){

    }

    public MessageReplyBean(MessageReply messageReply){
        super(messageReply);

        // Returns with the initializer's empty list when the reply or its native conversation
        // vector is null or has a zero address.
        if(messageReply == null || messageReply.isNull() || messageReply.GetConversations() == null || messageReply.GetConversations().isNull()) {
            return;
        }

        for(Conversation conversation : messageReply.getConversations()){
            ConversationBean bean = new ConversationBean(conversation);
            conversations.add(bean);
        }

    }

    /**
     * Empty by default, so getConversations has a list even after an early return. The setter may
     * replace it with null, which toNativeObject checks for.
     */
    private ArrayList<ConversationBean> conversations = new ArrayList<>();

    public ArrayList<ConversationBean> getConversations() {
        return this.conversations;
    }

    public void setConversations(ArrayList<ConversationBean> index) {
        this.conversations = index;
    }
}
