/*
 * Converts a message-reply stream event and its conversations, making one ConversationBean per
 * native conversation in the same order. toNativeObject converts them back and adds the id, event
 * type and generation date.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.student.model.message.Conversation;
import com.melnofen.mobile.student.model.message.bean.ConversationBean;
import com.melnofen.mobile.student.model.stream.MessageReply;

import java.util.ArrayList;

public class MessageReplyBean extends StreamObjectBean{
	
	public MessageReplyBean(MessageReply messageReply) {
		super(messageReply);
		if (messageReply != null && !messageReply.isNull()) {
			if (messageReply.GetConversations() != null && !messageReply.GetConversations().isNull()) {
				// conversations is already an empty list here, since its initialiser runs after
				// super() even though it is declared below.
				for(Conversation conversationObject : messageReply.getConversations()){
					ConversationBean conversationBean = new ConversationBean(conversationObject);
					conversations.add(conversationBean);
				}
			}
		}
	}

	private ArrayList<ConversationBean> conversations = new ArrayList<ConversationBean>();

	public MessageReplyBean() {

	}

	public ArrayList<ConversationBean> getConversations() {
		return conversations;
	}

	public void setConversations(ArrayList<ConversationBean> conversations) {
		this.conversations = conversations;
	}

	
	public MessageReply toNativeObject() {
		MessageReply messageReply = new MessageReply();
		if (getId() != null) {
			messageReply.SetId(getId());
		}
		messageReply.SetStreamEventType(getStreamEventType());
		messageReply.SetGenerateDate(getGenerateDate());
		
		if (getConversations() != null && getConversations().size() > 0) {
			// This local list shadows the field of the same name, so the loop reads the field only
			// through getConversations(). A null or empty field list leaves the native
			// conversations unset, and null entries are dropped.
			ArrayList<Conversation> conversations = new ArrayList<Conversation>();
			for (int i = 0; i < getConversations().size(); i++) {
				if (getConversations().get(i) != null) {
					conversations.add(getConversations().get(i).toNativeObject());
				}
			}
			messageReply.setConversations(conversations);
		}
		return messageReply;
	}
}
