/*
 * Converts discussion posts between the native DiscussionPost model and a plain Java bean, in both
 * directions. The constructor reads every field from a DiscussionPost. It wraps the attachments,
 * the creator and the last-modify user in their own bean types, and turns each reply into a nested
 * DiscussionPostBean, so a whole reply tree is copied. convertToNativeObject walks the same fields
 * the other way into a caller-supplied object, and toNativeObject runs it on a fresh
 * DiscussionPost. Otherwise the bean is a mutable holder whose getters and setters hand out and
 * accept the stored lists and beans directly.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionPost;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

/**
 * Bean for DiscussionPost.
 */
public class DiscussionPostBean {
    private String id;
    private long submitDate;
    private String comment;
    /**
     * Starts as an empty list, so a bean from the default constructor or from a null or
     * null-marked post reports zero attachments rather than null. Only setAttachments can make it
     * null.
     */
    private ArrayList<AttachmentBean> attachments = new ArrayList<>();
    private ProfileBean creator;
    private boolean isNew;
    // If the post is a reply to another post, that post id
    private String parentId;
    private boolean isAnonymous;
    // True if the post has been edited
    private boolean isEdited;
    private long modifiedDate;
    private int status;
    /**
     * Holds child posts as nested beans, each with its own replies list, so this field forms a
     * tree whose depth matches the native reply nesting.
     */
    private ArrayList<DiscussionPostBean> replies = new ArrayList<>();

    private boolean selfCreated;

    private String discussionThreadId;
    private String discussionGroupId;
    /**
     * Copied from the native post as given. Nothing here compares it with the size of replies, so
     * the two can differ.
     */
    private int replyCount;
    private int replyReadCount;
    private boolean hasUnreadReply;
    private boolean replySelf;
    private ProfileBean lastModifyUser;
    private boolean needLoadReplies;
    private boolean selfDeleted;
    private boolean isSeedPost;
    private boolean allowDelete;
    private boolean allowEdit;
    private boolean allowReply;
    private boolean allowFileAttachments;
    private int replyLevel;
    private String subject;
    private boolean replyHaveSubject;
    private boolean showReplyNewnessIndicator;
    private int noOfResponse;

    /**
     * Default constructor.
     */
    public DiscussionPostBean() {
    }

    /**
     * Copies a native post into this bean. When the argument is null or reports isNull(), every
     * field keeps its default: null strings and profiles, zero numbers, false flags and empty
     * lists.
     */
    public DiscussionPostBean(DiscussionPost discussionPost) {
        if (discussionPost != null && !discussionPost.isNull()) {
            this.id = discussionPost.GetId();
            this.submitDate = discussionPost.GetSubmitDate();
            this.comment = discussionPost.GetComment();
            // Attachments are wrapped one by one, in order, only when the native attachment list
            // is present and not null-marked. Otherwise the bean's list stays empty.
            if (discussionPost.GetAttachments() != null && !discussionPost.GetAttachments().isNull()) {
                for (Attachment attachment : discussionPost.getAttachments()) {
                    this.attachments.add(new AttachmentBean(attachment));
                }
            }
            // creator stays null unless the native creator is present and not null-marked, so
            // callers must null-check getCreator().
            if (discussionPost.GetCreator() != null && !discussionPost.GetCreator().isNull()) {
                this.creator = new ProfileBean(discussionPost.GetCreator());
            }
            this.isNew = discussionPost.GetIsNew();
            this.parentId = discussionPost.GetParentId();
            this.isAnonymous = discussionPost.GetIsAnonymous();
            this.isEdited = discussionPost.GetIsEdited();
            this.modifiedDate = discussionPost.GetModifiedDate();
            this.status = discussionPost.GetStatus();

            // Each reply is converted by recursing into this same constructor, so a reply's own
            // replies are copied too, depth first. A deep chain of replies costs one stack frame
            // per level.
            if (discussionPost.GetReplies() != null && !discussionPost.GetReplies().isNull()) {
                for (DiscussionPost data : discussionPost.getReplies()) {
                    replies.add(new DiscussionPostBean(data));
                }
            }

            this.selfCreated = discussionPost.GetSelfCreated();
            this.discussionThreadId = discussionPost.GetDiscussionThreadId();
            this.discussionGroupId = discussionPost.GetDiscussionGroupId();
            this.replyCount = discussionPost.GetReplyCount();

            this.replyReadCount = discussionPost.GetReplyReadCount();
            this.hasUnreadReply = discussionPost.GetHasUnreadReply();
            this.replySelf = discussionPost.GetReplySelf();

            // Follows the same rule as creator: lastModifyUser is left null when the native value
            // is missing or null-marked.
            if (discussionPost.GetLastModifyUser() != null && !discussionPost.GetLastModifyUser().isNull()) {
                this.lastModifyUser = new ProfileBean(discussionPost.GetLastModifyUser());
            }

            this.needLoadReplies = discussionPost.GetNeedLoadReplies();
            this.selfDeleted = discussionPost.GetSelfDeleted();
            this.isSeedPost = discussionPost.GetIsSeedPost();
            this.allowDelete = discussionPost.GetAllowDelete();
            this.allowEdit = discussionPost.GetAllowEdit();
            this.allowReply = discussionPost.GetAllowReply();
            this.allowFileAttachments = discussionPost.GetAllowFileAttachments();
            this.replyLevel = discussionPost.GetReplyLevel();
            this.subject = discussionPost.GetSubject();
            this.replyHaveSubject = discussionPost.GetReplyHaveSubject();
            this.showReplyNewnessIndicator = discussionPost.GetShowReplyNewnessIndicator();
            this.noOfResponse = discussionPost.GetNoOfResponse();
        }
    }

    /**
     * Writes this bean's fields into an existing native post, which must be non-null. String and
     * object fields are set only when non-null here, so a null bean value leaves whatever the
     * target already held. Primitive numbers and flags are always written, overwriting the
     * target's values.
     */
    public void convertToNativeObject(DiscussionPost nativeObject) {
        if (getId() != null) {
            nativeObject.SetId(getId());
        }
        nativeObject.SetSubmitDate(getSubmitDate());
        if (getComment()!= null) {
            nativeObject.SetComment(getComment());
        }
        // A null or empty attachment list skips setAttachments entirely, leaving the target's
        // existing attachments in place rather than clearing them. Example: a bean with three
        // attachments whose second is null yields a native list of two, made from the first and
        // third in that order.
        if (getAttachments() != null && getAttachments().size() > 0) {
            ArrayList<Attachment> nativeAttachments = new ArrayList<>();
            for(int i=0;i<getAttachments().size();i++){
                if(getAttachments().get(i)!=null){
                    nativeAttachments.add(getAttachments().get(i).toNativeObject());
                }
            }
            // The list passed here is newly built from freshly converted native attachments and is
            // separate from the bean's own list.
            nativeObject.setAttachments(nativeAttachments);
        }
        if (getCreator()!= null) {
            nativeObject.SetCreator(getCreator().toNativeObject());
        }
        nativeObject.SetIsNew(isNew());
        if (getParentId() != null) {
            nativeObject.SetParentId(getParentId());
        }
        nativeObject.SetIsAnonymous(isAnonymous());
        nativeObject.SetIsEdited(isEdited());
        nativeObject.SetModifiedDate(getModifiedDate());
        nativeObject.SetStatus(getStatus());

        // Replies go through toNativeObject, which calls this method again for every nested reply,
        // so the native tree mirrors the bean tree. Null entries are dropped, and an empty or null
        // list leaves the target's replies untouched.
        if (getReplies() != null && getReplies().size() > 0) {
            ArrayList<DiscussionPost> nativeReplies = new ArrayList<>();
            for(int i=0;i<getReplies().size();i++){
                if(getReplies().get(i)!=null){
                    nativeReplies.add(getReplies().get(i).toNativeObject());
                }
            }
            nativeObject.setReplies(nativeReplies);
        }

        nativeObject.SetSelfCreated(isSelfCreated());
        if (getDiscussionThreadId()!= null) {
            nativeObject.SetDiscussionThreadId(getDiscussionThreadId());
        }
        if (getDiscussionGroupId() != null) {
            nativeObject.SetDiscussionGroupId(getDiscussionGroupId());
        }
        nativeObject.SetReplyCount(getReplyCount());
        nativeObject.SetReplyReadCount(getReplyReadCount());
        nativeObject.SetHasUnreadReply(isHasUnreadReply());
        nativeObject.SetReplySelf(isReplySelf());
        // Written only when non-null, converted through the profile bean's own toNativeObject, the
        // same way as creator.
        if (getLastModifyUser()!= null) {
            nativeObject.SetLastModifyUser(getLastModifyUser().toNativeObject());
        }
        nativeObject.SetNeedLoadReplies(isNeedLoadReplies());
        nativeObject.SetSelfDeleted(isSelfDeleted());
        nativeObject.SetIsSeedPost(isSeedPost());
        nativeObject.SetAllowDelete(isAllowDelete());
        nativeObject.SetAllowEdit(isAllowEdit());
        nativeObject.SetAllowReply(isAllowReply());
        nativeObject.SetAllowFileAttachments(isAllowFileAttachments());
        nativeObject.SetReplyLevel(getReplyLevel());
        if (getSubject() != null){
            nativeObject.SetSubject(getSubject());
        }
        nativeObject.SetReplyHaveSubject(isReplyHaveSubject());
        nativeObject.SetShowReplyNewnessIndicator(getShowReplyNewnessIndicator());
        nativeObject.SetNoOfResponse(getNoOfResponse());
    }

    /**
     * Fills a fresh DiscussionPost through convertToNativeObject, so every null bean field ends up
     * as whatever a new DiscussionPost holds by default.
     */
    public DiscussionPost toNativeObject() {
        DiscussionPost nativeObject = new DiscussionPost();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean and what
     * the next convertToNativeObject writes.
     */
    public ArrayList<AttachmentBean> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given reference. convertToNativeObject accepts null here and then skips
     * attachments.
     */
    public void setAttachments(ArrayList<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public ProfileBean getCreator() {
        return creator;
    }

    public void setCreator(ProfileBean creator) {
        this.creator = creator;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the live list, as getAttachments does, so edits to it change the tree this bean
     * converts.
     */
    public ArrayList<DiscussionPostBean> getReplies() {
        return replies;
    }

    /**
     * Stores the given reference. A null list is skipped by convertToNativeObject.
     */
    public void setReplies(ArrayList<DiscussionPostBean> replies) {
        this.replies = replies;
    }

    public boolean isSelfCreated() {
        return selfCreated;
    }

    public void setSelfCreated(boolean selfCreated) {
        this.selfCreated = selfCreated;
    }

    public String getDiscussionThreadId() {
        return discussionThreadId;
    }

    public void setDiscussionThreadId(String discussionThreadId) {
        this.discussionThreadId = discussionThreadId;
    }

    public String getDiscussionGroupId() {
        return discussionGroupId;
    }

    public void setDiscussionGroupId(String discussionGroupId) {
        this.discussionGroupId = discussionGroupId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }


    public int getReplyReadCount() {
        return replyReadCount;
    }

    public void setReplyReadCount(int replyReadCount) {
        this.replyReadCount = replyReadCount;
    }

    public boolean isHasUnreadReply() {
        return hasUnreadReply;
    }

    public void setHasUnreadReply(boolean hasUnreadReply) {
        this.hasUnreadReply = hasUnreadReply;
    }

    public boolean isReplySelf() {
        return replySelf;
    }

    public void setReplySelf(boolean replySelf) {
        this.replySelf = replySelf;
    }

    public ProfileBean getLastModifyUser() {
        return lastModifyUser;
    }

    public void setLastModifyUser(ProfileBean lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    public boolean isNeedLoadReplies() {
        return needLoadReplies;
    }

    public void setNeedLoadReplies(boolean needLoadReplies) {
        this.needLoadReplies = needLoadReplies;
    }

    public boolean isSelfDeleted() {
        return selfDeleted;
    }

    public void setSelfDeleted(boolean selfDeleted) {
        this.selfDeleted = selfDeleted;
    }

    public boolean isSeedPost() {
        return isSeedPost;
    }

    public void setIsSeedPost(boolean isSeedPost) {
        this.isSeedPost = isSeedPost;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public boolean isAllowReply() {
        return allowReply;
    }

    public void setAllowReply(boolean allowReply) {
        this.allowReply = allowReply;
    }

    public boolean isAllowFileAttachments() {
        return allowFileAttachments;
    }

    public void setAllowFileAttachments(boolean allowFileAttachments) {
        this.allowFileAttachments = allowFileAttachments;
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel) {
        this.replyLevel = replyLevel;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isReplyHaveSubject() {
        return replyHaveSubject;
    }

    public void setReplyHaveSubject(boolean replyHaveSubject) {
        this.replyHaveSubject = replyHaveSubject;
    }

    public boolean getShowReplyNewnessIndicator(){
        return this.showReplyNewnessIndicator;
    }

    public void setShowReplyNewnessIndicator(boolean showReplyNewnessIndicator){
        this.showReplyNewnessIndicator = showReplyNewnessIndicator;
    }

    public int getNoOfResponse() {
        return noOfResponse;
    }

    public void setNoOfResponse(int noOfdData) {
        this.noOfResponse = noOfdData;
    }
}
