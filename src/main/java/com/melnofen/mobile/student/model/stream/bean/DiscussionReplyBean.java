/*
 * Converts a discussion-reply stream event and its discussion threads between native and bean
 * form, making one DiscussionThreadBean per native thread in source order. toNativeObject writes
 * the id, event type and generation date, then rebuilds the thread list.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.student.model.stream.DiscussionReply;

import java.util.ArrayList;

public class DiscussionReplyBean extends StreamObjectBean{
	
	public DiscussionReplyBean(DiscussionReply discussionReply) {
		super(discussionReply);
		if (discussionReply != null && !discussionReply.isNull()) {
			if (discussionReply.GetDiscussionThreads() != null && !discussionReply.GetDiscussionThreads().isNull()) {
				// discussionThreads is already an empty list here. Instance initialisers run right
				// after super() returns, even though the declaration sits below the constructor.
				for(DiscussionThread discussionObject : discussionReply.getDiscussionThreads()){
					DiscussionThreadBean discussionThreadBean = new DiscussionThreadBean(discussionObject);
					discussionThreads.add(discussionThreadBean);
				}
			}
		}
	}

	private ArrayList<DiscussionThreadBean> discussionThreads = new ArrayList<DiscussionThreadBean>();

	public DiscussionReplyBean() {

	}

	public ArrayList<DiscussionThreadBean> getDiscussionThreads() {
		return discussionThreads;
	}

	public void setDiscussionThreads(ArrayList<DiscussionThreadBean> discussionThreads) {
		this.discussionThreads = discussionThreads;
	}

	
	public DiscussionReply toNativeObject() {
		DiscussionReply discussionReply = new DiscussionReply();
		if (getId() != null) {
			discussionReply.SetId(getId());
		}
		discussionReply.SetStreamEventType(getStreamEventType());
		discussionReply.SetGenerateDate(getGenerateDate());
		
		// A null or empty list leaves the native threads unset. Null entries are dropped, so three
		// beans with one null give a native list of two.
		if (getDiscussionThreads() != null && getDiscussionThreads().size() > 0) {
			ArrayList<DiscussionThread> discussions = new ArrayList<DiscussionThread>();
			for (int i = 0; i < getDiscussionThreads().size(); i++) {
				if (getDiscussionThreads().get(i) != null) {
					discussions.add(getDiscussionThreads().get(i).toNativeObject());
				}
			}
			discussionReply.setDiscussionThreads(discussions);
		}
		return discussionReply;
	}
}
