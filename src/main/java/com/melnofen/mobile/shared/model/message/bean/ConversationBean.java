/*
 * Converts a conversation between the native Conversation wrapper and a plain Java bean holding an
 * id, a creation time, participant ProfileBeans and MessageBeans. The native constructor reads the
 * wrapper once and builds one child bean per participant and per message. toNativeObject goes the
 * other way: it builds a fresh Conversation and asks each child bean for its own native object.
 * The bean keeps no link to the native object it came from, so edits to the bean reach native code
 * only through toNativeObject.
 */
package com.melnofen.mobile.shared.model.message.bean;

import com.melnofen.mobile.shared.model.message.Conversation;
import com.melnofen.mobile.shared.model.message.Message;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class ConversationBean {
    private String id;
    /**
     * Starts as an empty list, so this is never null unless setParticipants is given null.
     */
    private ArrayList<ProfileBean> participants = new ArrayList<ProfileBean>();
    private long createDate;
    private ArrayList<MessageBean> messages = new ArrayList<MessageBean>();

    public ConversationBean()
    {

    }

    /**
     * A null or null-addressed wrapper leaves the bean at its defaults: null id, zero createDate
     * and empty lists.
     */
    public ConversationBean(Conversation nativeConversation)
    {
        if(nativeConversation == null || nativeConversation.isNull())
        {
           return;
        }
        id = nativeConversation.GetId();
        // When participants are absent the list stays empty rather than null.
        if(nativeConversation.GetParticipants() != null && !nativeConversation.GetParticipants().isNull())
        {
            ArrayList<Profile > profiles = nativeConversation .getParticipants();
            for (Profile profile : profiles) {
                ProfileBean profileBean = new ProfileBean(profile);
                participants.add(profileBean);
            }
        }
        createDate = nativeConversation.GetCreateDate();
        if(nativeConversation.GetMessages() != null && !nativeConversation.GetMessages().isNull())
        {
            ArrayList<Message> items = nativeConversation.getMessages();
            for(Message item : items){
                MessageBean child = new MessageBean(item);
                messages.add(child);
            }
        }

    }
    public long getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live list, so callers that add or remove beans here change what toNativeObject
     * will send.
     */
    public ArrayList<MessageBean> getMessages() {
        return messages;
    }

    public ArrayList<ProfileBean> getParticipants() {
        return participants;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessages(ArrayList<MessageBean> messages) {
        this.messages = messages;
    }

    public void setParticipants(ArrayList<ProfileBean> participants) {
        this.participants = participants;
    }

    public Conversation toNativeObject()
    {
        Conversation conversation = new Conversation();
        conversation.SetId(getId());
        // A null or empty participant list leaves the native participants unset rather than
        // setting an empty vector. Null entries are dropped, so [p1, null, p2] yields two native
        // profiles.
        if(getParticipants() != null && getParticipants().size() > 0)
        {
            ArrayList<Profile> items = new ArrayList<Profile>();
            for(int index = 0;index < getParticipants().size();index ++)
            {
                if(getParticipants().get(index) != null)
                {
                    items.add(getParticipants().get(index).toNativeObject());
                }

            }
            conversation.setParticipants(items);
        }
        conversation.SetCreateDate(getCreateDate());

        // Messages follow the same rule as participants: nothing is set when the list is null or
        // empty, and null entries are skipped.
        if(getMessages() != null && getMessages().size() > 0)
        {
            ArrayList<Message> items = new ArrayList<Message>();
            for(int index = 0;index < getMessages().size();index ++)
            {
                if(getMessages().get(index) != null)
                {
                    items.add(getMessages().get(index).toNativeObject());
                }
            }
            conversation.setMessages(items);
        }
        return conversation;
    }
}
