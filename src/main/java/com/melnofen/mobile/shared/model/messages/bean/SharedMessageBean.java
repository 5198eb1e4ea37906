/*
 * Mirrors a SharedMessage: ids, post date, description, subject, three boolean flags, a sender, an
 * attachment and three participant lists. The constructor copies scalars directly and wraps each
 * nested profile or attachment in its own bean, appending each profile to the matching list in
 * iteration order. convertToNativeObject writes everything back onto a supplied SharedMessage,
 * converting nested beans through their toNativeObject methods. toNativeObject applies that
 * conversion to a freshly created SharedMessage, so any field the conversion skips keeps the
 * SharedMessage default.
 */
package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.SharedMessage;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class SharedMessageBean {

    private String id;
    private long postdate;
    private String conversationid;
    private String messagedescription;

    private boolean isread;
    private String subject;
    private boolean isreply;
    private boolean isexistingattachment;

    private AttachmentBean attachment;
    private ProfileBean sender;

    /**
     * The three participant lists start empty, so a bean from either constructor exposes non-null
     * lists until a setter replaces them.
     */
    private ArrayList<ProfileBean> bccparticipants = new ArrayList<ProfileBean>();
    private ArrayList<ProfileBean> ccparticipants = new ArrayList<ProfileBean>();
    private ArrayList<ProfileBean> participants = new ArrayList<ProfileBean>();

	public SharedMessageBean() {
	}

	/**
	 * A null or isNull source leaves strings, sender and attachment null, flags false, the post
	 * date 0 and the lists empty.
	 */
	public SharedMessageBean(SharedMessage sharedMessage) {
		if(sharedMessage!=null&&!sharedMessage.isNull()){
			id = sharedMessage.GetId();
			postdate = sharedMessage.GetPostDate();
			conversationid = sharedMessage.GetConversationId();
			messagedescription = sharedMessage.GetMessageDescription();
			// The sender is wrapped only when present and not isNull; otherwise it stays null and
			// is skipped on conversion.
			if(sharedMessage.GetSender()!=null&&!sharedMessage.GetSender().isNull()){
				sender = new ProfileBean(sharedMessage.GetSender());
			}
			// Each bcc profile becomes a ProfileBean appended in order; the cc and participant
			// blocks below follow the same rule for their own lists.
			if(sharedMessage.GetBccParticipants()!=null&&!sharedMessage.GetBccParticipants().isNull()){
				for(Profile tempProfile :sharedMessage.getBccParticipants()){
					ProfileBean localBean = new ProfileBean(tempProfile);
					bccparticipants.add(localBean);
				}
			}
			if(sharedMessage.GetCcParticipants()!=null&&!sharedMessage.GetCcParticipants().isNull()){
				for(Profile tempProfile :sharedMessage.getCcParticipants()){
					ProfileBean localBean = new ProfileBean(tempProfile);
					ccparticipants.add(localBean);
				}
			}
			if(sharedMessage.GetParticipants()!=null&&!sharedMessage.GetParticipants().isNull()){
				for(Profile tempProfile :sharedMessage.getParticipants()){
					ProfileBean localBean = new ProfileBean(tempProfile);
					participants.add(localBean);
				}
			}
			// The attachment is wrapped in an AttachmentBean only when present and not isNull.
			if(sharedMessage.GetAttachment()!=null&&!sharedMessage.GetAttachment().isNull()){
				attachment = new AttachmentBean(sharedMessage.GetAttachment());
			}
			// The flags and subject are copied after the nested objects, but the order does not
			// matter because no step reads another's result.
			isread = sharedMessage.GetIsRead();
			subject = sharedMessage.GetSubject();
			isreply = sharedMessage.GetIsReply();
			isexistingattachment = sharedMessage.GetIsExistingAttachment();
		}
	}

	/**
	 * Null strings, sender and attachment are skipped so the target keeps its own values; the post
	 * date and the three flags are always written.
	 */
	public void convertToNativeObject(SharedMessage toObject) {
		if(getId()!=null){
			toObject.SetId(getId());
		}
		toObject.SetPostDate(getPostDate());
		if(getConversationId()!=null){
			toObject.SetConversationId(getConversationId());
		}
		if(getMessageDescription()!=null){
			toObject.SetMessageDescription(getMessageDescription());
		}
		if(getSender()!=null){
			toObject.SetSender(getSender().toNativeObject());
		}
		// The bcc list is written only when non-null and non-empty, and null entries are dropped:
		// [p, null, q] becomes a native list of two profiles, while an empty list leaves the
		// target's bcc list unchanged.
		if(getBccParticipants()!=null){
			if(getBccParticipants().size()>0){
				ArrayList<Profile> bccArray = new ArrayList<Profile>();
				for(int i=0;i<getBccParticipants().size();i++){
					if(getBccParticipants().get(i)!=null){
						bccArray.add(getBccParticipants().get(i).toNativeObject());
					}
				}
				toObject.setBccParticipants(bccArray);
			}
		}
		// The cc list follows the same rule as bcc: only a non-empty list is written, without its
		// null entries.
		if(getCcParticipants()!=null){
			if(getCcParticipants().size()>0){
				ArrayList<Profile> ccArray = new ArrayList<Profile>();
				for(int i=0;i<getCcParticipants().size();i++){
					if(getCcParticipants().get(i)!=null){
						ccArray.add(getCcParticipants().get(i).toNativeObject());
					}
				}
				toObject.setCcParticipants(ccArray);
			}
		}
		// The participant list follows the same rule: only a non-empty list is written, without
		// its null entries.
		if(getParticipants()!=null){
			if(getParticipants().size()>0){
				ArrayList<Profile> participantsArray = new ArrayList<Profile>();
				for(int i=0;i<getParticipants().size();i++){
					if(getParticipants().get(i)!=null){
						participantsArray.add(getParticipants().get(i).toNativeObject());
					}
				}
				toObject.setParticipants(participantsArray);
			}
		}
		// The attachment is rebuilt through AttachmentBean.toNativeObject only when one is held.
		if(getAttachment()!=null){
			toObject.SetAttachment(getAttachment().toNativeObject());
		}
		toObject.SetIsRead(isRead());
		if(getSubject()!=null){
			toObject.SetSubject(getSubject());
		}
		toObject.SetIsReply(isReply());
		toObject.SetIsExistingAttachment(isExistingAttachment());
	}
	public AttachmentBean getAttachment() {
		return attachment;
	}

	public ArrayList<ProfileBean> getBccParticipants() {
		return bccparticipants;
	}

	public ArrayList<ProfileBean> getCcParticipants() {
		return ccparticipants;
	}

	public String getConversationId() {
		return conversationid;
	}

	public String getId() {
		return id;
	}
	public boolean isExistingAttachment() {
		return isexistingattachment;
	}
	public boolean isRead() {
		return isread;
	}
	public boolean isReply() {
		return isreply;
	}
	public void setAttachment(AttachmentBean attachment) {
		this.attachment = attachment;
	}
	public void setBccParticipants(ArrayList<ProfileBean> bccparticipants) {
		this.bccparticipants = bccparticipants;
	}
	public void setCcParticipants(ArrayList<ProfileBean> ccparticipants) {
		this.ccparticipants = ccparticipants;
	}
	public void setConversationId(String conversationid) {
		this.conversationid = conversationid;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsExistingAttachment(boolean isexistingattachment) {
		this.isexistingattachment = isexistingattachment;
	}
	public void setIsRead(boolean isread) {
		this.isread = isread;
	}
	public void setIsReply(boolean isreply) {
		this.isreply = isreply;
	}
	public void setMessageDescription(String messagedescription) {
		this.messagedescription = messagedescription;
	}
	public void setParticipants(ArrayList<ProfileBean> participants) {
		this.participants = participants;
	}
	public void setPostDate(long postdate) {
		this.postdate = postdate;
	}
	public void setSender(ProfileBean sender) {
		this.sender = sender;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getMessageDescription() {
		return messagedescription;
	}

	public ArrayList<ProfileBean> getParticipants() {
		return participants;
	}

	public long getPostDate() {
		return postdate;
	}

	public ProfileBean getSender() {
		return sender;
	}

	public String getSubject() {
		return subject;
	}
	
	public SharedMessage toNativeObject () {
		SharedMessage nativeObject = new SharedMessage();

		this.convertToNativeObject(nativeObject);
		return nativeObject;
	}
}
