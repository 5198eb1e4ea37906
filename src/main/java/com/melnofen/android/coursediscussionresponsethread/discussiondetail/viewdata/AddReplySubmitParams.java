/*
 * Holds the inputs for posting or editing a discussion reply, thread, journal entry or comment,
 * and carries them between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel walk the fields in one fixed order: thirteen strings, four booleans as single
 * bytes, the isDraft int, then the attachments parcelable. Any field added or moved must change at
 * the same position in both, or every later value is read into the wrong field. The getters and
 * setters only read and write the public fields, so setting a field directly or through its setter
 * changes the same state.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import unnamed.ParcelableModelCreator;

/**
 * What is sent when a discussion reply, a thread or a journal entry or comment is posted or edited.
 * postId names the post being edited and targetPostId the post a new reply answers. isDraft is
 * passed on to the service as is.
 */
public class AddReplySubmitParams implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this public static CREATOR field, which is
     * built by ParcelableModelCreator.
     */
    public static final Parcelable.Creator<AddReplySubmitParams> CREATOR = new ParcelableModelCreator(1);

    public String courseId;
    public String groupId;
    public String threadId;
    public String threadContentId;
    public String postId;
    public String targetPostId;
    public String parentFolderId;
    public String title;
    public String content;
    public String assignedGroupId;
    public String journalId;
    public String commentId;
    public String courseWorkId;
    public boolean organization;
    public boolean anonymous;
    public boolean gradedThread;
    public boolean gradedGroup;
    public int isDraft;
    public DocumentAttribute attachments;

    public AddReplySubmitParams() {
    }

    /** Reads in the order writeToParcel writes. */
    public AddReplySubmitParams(Parcel in) {
        // readString returns null where writeString was given null, so unset ids come back unset
        // rather than as empty text.
        courseId = in.readString();
        groupId = in.readString();
        threadId = in.readString();
        threadContentId = in.readString();
        postId = in.readString();
        targetPostId = in.readString();
        parentFolderId = in.readString();
        title = in.readString();
        content = in.readString();
        assignedGroupId = in.readString();
        journalId = in.readString();
        commentId = in.readString();
        courseWorkId = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a round trip keeps
        // each flag as it was.
        organization = in.readByte() != 0;
        anonymous = in.readByte() != 0;
        gradedThread = in.readByte() != 0;
        gradedGroup = in.readByte() != 0;
        // isDraft is an int, not a boolean, so it is read with readInt to match the writeInt in
        // writeToParcel.
        isDraft = in.readInt();
        // DocumentAttribute's class loader is passed so the parcelable can be re-created; a null
        // attachments value written by writeParcelable reads back as null.
        attachments = in.readParcelable(DocumentAttribute.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract the Parcel constructor depends on; e.g. swapping postId
        // and targetPostId here alone would make an edit arrive as a reply target.
        dest.writeString(courseId);
        dest.writeString(groupId);
        dest.writeString(threadId);
        dest.writeString(threadContentId);
        dest.writeString(postId);
        dest.writeString(targetPostId);
        dest.writeString(parentFolderId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(assignedGroupId);
        dest.writeString(journalId);
        dest.writeString(commentId);
        dest.writeString(courseWorkId);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (organization ? 1 : 0));
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeByte((byte) (gradedThread ? 1 : 0));
        dest.writeByte((byte) (gradedGroup ? 1 : 0));
        dest.writeInt(isDraft);
        // The caller's flags are passed on unchanged, so the attachments are written under the
        // same rules as this object.
        dest.writeParcelable(attachments, flags);
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getThreadContentId() {
        return threadContentId;
    }

    public void setThreadContentId(String threadContentId) {
        this.threadContentId = threadContentId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTargetPostId() {
        return targetPostId;
    }

    public void setTargetPostId(String targetPostId) {
        this.targetPostId = targetPostId;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAssignedGroupId() {
        return assignedGroupId;
    }

    public void setAssignedGroupId(String assignedGroupId) {
        this.assignedGroupId = assignedGroupId;
    }

    public String getJournalId() {
        return journalId;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCourseWorkId() {
        return courseWorkId;
    }

    public void setCourseWorkId(String courseWorkId) {
        this.courseWorkId = courseWorkId;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isGradedThread() {
        return gradedThread;
    }

    public void setGradedThread(boolean gradedThread) {
        this.gradedThread = gradedThread;
    }

    public boolean isGradedGroup() {
        return gradedGroup;
    }

    public void setGradedGroup(boolean gradedGroup) {
        this.gradedGroup = gradedGroup;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public DocumentAttribute getAttachments() {
        return attachments;
    }

    public void setAttachments(DocumentAttribute attachments) {
        this.attachments = attachments;
    }
}
