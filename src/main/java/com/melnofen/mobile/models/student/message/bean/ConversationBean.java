/*
 * Holds a plain Java copy of a native Conversation. On the way in, each participant becomes a
 * ProfileBean and each message a MessageBean; on the way out, they become native Profile and
 * Message objects again. Both lists start empty, so a bean built from a null or empty native
 * conversation still has non-null lists until a setter replaces them.
 */
package com.melnofen.mobile.models.student.message.bean;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.message.Conversation;
import com.melnofen.mobile.models.student.message.Message;

import java.util.ArrayList;

public class ConversationBean {
    private String id;
    private ArrayList<ProfileBean> participants = new ArrayList<ProfileBean>();
    private long createDate;
    private ArrayList<MessageBean> messages = new ArrayList<MessageBean>();

    public ConversationBean() {
    }

    public ConversationBean(Conversation conversation) {
        if (conversation != null && !conversation.isNull()) {
            this.id = conversation.GetId();
            // Checks both the Java reference and the native address of the participants vector
            // before iterating. getParticipants then fetches the vector again and wraps each slot.
            if (conversation.GetParticipants() != null && !conversation.GetParticipants().isNull()) {
                for (Profile profile : conversation.getParticipants()) {
                    ProfileBean profileBean = new ProfileBean(profile);
                    participants.add(profileBean);

                }
            }
            this.createDate = conversation.GetCreateDate();
            if (conversation.GetMessages() != null && !conversation.GetMessages().isNull()) {
                for (Message message : conversation.getMessages()) {
                    MessageBean messageBean = new MessageBean(message);
                    messages.add(messageBean);

                }
            }
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setParticipants(ArrayList<ProfileBean> participants) {
        this.participants = participants;
    }

    public ArrayList<ProfileBean> getParticipants() {
        return participants;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setMessages(ArrayList<MessageBean> messages) {
        this.messages = messages;
    }

    public ArrayList<MessageBean> getMessages() {
        return messages;
    }

    public Conversation toNativeObject() {
        Conversation result = new Conversation();
        result.SetId(this.getId());

        // A null or empty list skips the vector setter entirely, leaving the native participants
        // unset. Null entries are dropped, so a list of three beans with one null gives a native
        // vector of two.
        if (this.getParticipants() != null && this.getParticipants().size() > 0) {
            ArrayList<Profile> list = new ArrayList<Profile>();
            for (int i = 0; i < this.getParticipants().size(); ++i) {
                if (this.getParticipants().get(i) != null)
                {
                    list.add(this.getParticipants().get(i).toNativeObject());
                }
            }
            result.setParticipants(list);
        }

        result.SetCreateDate(this.getCreateDate());

        // Messages follow the same rules as participants: nothing is set for a null or empty list,
        // and null entries are dropped.
        if (this.getMessages() != null && this.getMessages().size() > 0) {
            ArrayList<Message> list = new ArrayList<Message>();
            for (int i = 0; i < this.getMessages().size(); ++i) {
                if (this.getMessages().get(i) != null)
                {
                    list.add(this.getMessages().get(i).toNativeObject());
                }
            }
            result.setMessages(list);
        }

        return result;
    }
}
