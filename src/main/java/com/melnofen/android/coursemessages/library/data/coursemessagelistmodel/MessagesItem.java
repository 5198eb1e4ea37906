/*
 * Describes one row of the course message list: the course, its message counts and permission
 * flags, plus a skeletonLoading flag that the no-argument constructor clears and the one-argument
 * constructor sets from its argument. The flags are mixed: onlyReplyAllowed and skeletonLoading
 * are primitive and default to false, while messagesEnabled and showCreateMessage are wrappers
 * that start null.
 */
package com.melnofen.android.coursemessages.library.data.coursemessagelistmodel;

@SuppressWarnings("ALL")
public class MessagesItem {
    public Boolean messagesEnabled;
    public Boolean showCreateMessage;
    public boolean onlyReplyAllowed;
    public MessageStatusCounts messageStatusCounts;
    public Course course;
    public boolean skeletonLoading;

    public MessagesItem() {
        this.skeletonLoading = false;
    }

    /**
     * Sets only the flag, so course, counts and the wrapper flags stay null on such an item.
     */
    public MessagesItem(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public void setSkeletonLoading(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    public MessageStatusCounts getMessageStatusCounts() { return messageStatusCounts; }
    public void setMessageStatusCounts(MessageStatusCounts messageStatusCounts) {
        this.messageStatusCounts = messageStatusCounts;
    }

    public Course getCourse() { return course; }
    public void setCourse(Course course) { this.course = course; }

    public boolean isOnlyReplyAllowed() {
        return onlyReplyAllowed;
    }
    public void setIsOnlyReplyAllowed(boolean onlyReplyAllowed) {
        this.onlyReplyAllowed = onlyReplyAllowed;
    }

    /**
     * Unboxes showCreateMessage and throws if it is null, whereas isMessagesEnabled returns the
     * wrapper and can yield null.
     */
    public boolean isShowCreateMessage() {
        return showCreateMessage;
    }
    public void setShowCreateMessage(Boolean showCreateMessage) {
        this.showCreateMessage = showCreateMessage;
    }

    public Boolean isMessagesEnabled() { return messagesEnabled; }

    public void setMessagesEnabled(Boolean messagesEnabled) {
        this.messagesEnabled = messagesEnabled;
    }
}
