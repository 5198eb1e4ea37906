/*
 * Holds display strings for one discussion entry: avatar, date, user name, topic, content and
 * flags such as canEdit, isNew and isDraft, all kept as text. Three constructors fill different
 * subsets, and any field a constructor leaves alone keeps its "" default. It is a plain mutable
 * holder with no parsing, no validation and no parcel support.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

public class DiscussionThreadDetailsModel {

    /**
     * userAvatar, discussionDate and userName have no default, but every constructor assigns them,
     * so they are null only when null is passed in.
     */
    public String userAvatar;
    public String role = "";
    public String discussionDate;
    public String userName;
    public String topic = "";
    public String discussionContent = "";
    /**
     * The flags and repliesCount are Strings, not booleans or numbers; nothing here parses them,
     * so their text is stored exactly as given.
     */
    public String canEdit = "";
    public String discussionId = "";
    public String isNew = "";
    public String isThreadNew = "";
    public String repliesCount = "";
    public String isDraft = "";
    public String responseId = "";

    /**
     * Fills topic, role and discussionId; discussionContent, canEdit, both newness flags,
     * repliesCount, isDraft and responseId stay "". Passing null for role, topic or discussionId
     * replaces the "" default with null.
     */
    public DiscussionThreadDetailsModel(String userAvatar, String role, String discussionDate, String userName, String topic, String discussionId) {
        this.userAvatar = userAvatar;
        this.role = role;
        this.discussionDate = discussionDate;
        this.userName = userName;
        this.topic = topic;
        this.discussionId = discussionId;
    }

    /**
     * All ten parameters are Strings, so two swapped arguments still compile; for example, passing
     * isDraft where repliesCount belongs stores each value in the other's field. role, topic and
     * discussionId stay "".
     */
    public DiscussionThreadDetailsModel(String userAvatar, String discussionDate, String userName, String discussionContent, String canEdit, String isNew,String isThreadNew, String repliesCount, String isDraft, String responseId) {
        this.userAvatar = userAvatar;
        this.discussionDate = discussionDate;
        this.userName = userName;
        this.discussionContent = discussionContent;
        this.canEdit = canEdit;
        this.isNew = isNew;
        this.isThreadNew = isThreadNew;
        this.repliesCount = repliesCount;
        this.isDraft = isDraft;
        this.responseId = responseId;
    }

    /**
     * Like the ten-argument form without the values after canEdit: isNew, isThreadNew,
     * repliesCount, isDraft and responseId stay "", as do role, topic and discussionId.
     */
    public DiscussionThreadDetailsModel(String userAvatar, String discussionDate, String userName, String discussionContent, String canEdit) {
        this.userAvatar = userAvatar;
        this.discussionDate = discussionDate;
        this.userName = userName;
        this.discussionContent = discussionContent;
        this.canEdit = canEdit;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDiscussionDate() {
        return discussionDate;
    }

    public void setDiscussionDate(String discussionDate) {
        this.discussionDate = discussionDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDiscussionContent() {
        return discussionContent;
    }

    public void setDiscussionContent(String discussionContent) {
        this.discussionContent = discussionContent;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsThreadNew() {
        return isThreadNew;
    }

    public void setIsThreadNew(String isThreadNew) {
        this.isThreadNew = isThreadNew;
    }

    public String getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(String repliesCount) {
        this.repliesCount = repliesCount;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }
}
