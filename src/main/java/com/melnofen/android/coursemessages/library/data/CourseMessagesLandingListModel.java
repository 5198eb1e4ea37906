/*
 * Pairs one page of message items for the landing list with the paging model that describes that
 * page.
 */
package com.melnofen.android.coursemessages.library.data;

import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;

import java.util.List;

public class CourseMessagesLandingListModel {

    public List<MessagesItem> messagesItemList;
    public PagingModel pagingModel;

    public List<MessagesItem> getmMessagesItemList() {
        return messagesItemList;
    }

    public void setmMessagesItemList(List<MessagesItem> messagesItemList) {
        this.messagesItemList = messagesItemList;
    }

    public PagingModel getmPagingModel() {
        return pagingModel;
    }

    /**
     * Stores the given paging object reference directly, so later changes to that object show
     * through this model.
     */
    public void setmPagingModel(PagingModel pageModelObject) {
        this.pagingModel = pageModelObject;
    }

}
