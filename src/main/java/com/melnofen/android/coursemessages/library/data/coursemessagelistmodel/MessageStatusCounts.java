/*
 * Carries a total and an unread message count as nullable Integers; either stays null until set,
 * and nothing here keeps unread at or below total.
 */
package com.melnofen.android.coursemessages.library.data.coursemessagelistmodel;

@SuppressWarnings("ALL")
public class MessageStatusCounts {
    public Integer totalCount;
    public Integer unreadCount;

    public Integer getTotalCount() { return totalCount; }

    public Integer getUnreadCount() { return unreadCount; }

    public void setTotalCount(Integer totalCount) { this.totalCount = totalCount; }

    public void setUnreadCount(Integer unreadCount) { this.unreadCount = unreadCount; }
}
