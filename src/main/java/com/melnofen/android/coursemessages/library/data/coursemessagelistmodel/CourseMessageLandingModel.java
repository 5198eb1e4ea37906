/*
 * Pairs one page of message list entries with its paging state; both fields are public and start
 * null, so callers must check messages and pagingModel before iterating or reading them.
 */
package com.melnofen.android.coursemessages.library.data.coursemessagelistmodel;

import com.melnofen.android.coursemessages.library.data.PagingModel;

import java.util.List;

@SuppressWarnings("ALL")
public class CourseMessageLandingModel {
    public PagingModel pagingModel;
    public List<MessagesItem> messages;

    public List<MessagesItem> getMessages() {
        return messages;
    }
    public void setMessages(List<MessagesItem> messages) {
        this.messages = messages;
    }

    public PagingModel getPagingModel() {
        return pagingModel;
    }
    public void setPagingModel(PagingModel pagingModel) { this.pagingModel = pagingModel; }
}
