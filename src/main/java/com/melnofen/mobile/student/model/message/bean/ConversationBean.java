/*
 * Plain Java copy of a native Conversation. The constructor reads every field out through the peer
 * and turns participants and messages into their own beans, and toNativeObject builds a new native
 * Conversation from the bean's state. The lists are held and returned by reference, so a caller
 * that changes a returned list or passes one to a setter shares it with the bean.
 */
package com.melnofen.mobile.student.model.message.bean;

import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.student.model.message.Conversation;
import com.melnofen.mobile.student.model.message.Message;

import java.util.ArrayList;

public class ConversationBean {
    private String id;
    private long createDate;
    private ArrayList<ProfileBean> participants = new ArrayList<>();
    private ArrayList<MessageBean> messages = new ArrayList<>();

    public ConversationBean() {
    }

    public ConversationBean(Conversation data) {
        // A null or empty native pointer leaves the bean at its defaults: null id, zero create
        // date and empty lists.
        if (data == null || data.isNull()) {
            return;
        }

        setId(data.GetId());
        // GetParticipants is called twice for this test and once more inside getParticipants, and
        // each call crosses into native code.
        if (data.GetParticipants() != null && !data.GetParticipants().isNull()) {
            for (Profile participant : data.getParticipants()) {
                participants.add(new ProfileBean(participant));
            }
        }

        setCreateDate(data.GetCreateDate());

        if (data.GetMessages() != null && !data.GetMessages().isNull()) {
            for (Message message : data.getMessages()) {
                messages.add(new MessageBean(message));
            }
        }
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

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

    /**
     * Convert this bean to Conversation.
     * @return Conversation
     */
    public Conversation toNativeObject() {
        Conversation data = new Conversation();
        data.SetId(getId());
        // A null or empty list leaves the native participants unset. Null beans are skipped, so
        // [A, null, B] becomes a native array of two.
        if (getParticipants() != null && getParticipants().size() > 0) {
            ArrayList<Profile> participantsData = new ArrayList<>();
            for (int i = 0; i < getParticipants().size(); ++i) {
                if (getParticipants().get(i) != null) {
                    participantsData.add(getParticipants().get(i).toNativeObject());
                }
            }
            data.setParticipants(participantsData);
        }

        data.SetCreateDate(getCreateDate());

        // Messages follow the same rule: only a non-empty list is written, and null entries are
        // dropped before the array is built.
        if (getMessages() != null && getMessages().size() > 0) {
            ArrayList<Message> messagesData = new ArrayList<>();
            for (int i = 0; i < getMessages().size(); ++i) {
                if (getMessages().get(i) != null) {
                    messagesData.add(getMessages().get(i).toNativeObject());
                }
            }
            data.setMessages(messagesData);
        }

        return data;
    }
}
