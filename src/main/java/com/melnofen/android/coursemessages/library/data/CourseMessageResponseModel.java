/*
 * Holds a list of message items with a local title, a default flag and a period value. The
 * m-prefixed getters and setters read and write the unprefixed public fields.
 */
package com.melnofen.android.coursemessages.library.data;

import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;

import java.util.List;

public class CourseMessageResponseModel {
    public List<MessagesItem> messagesItemList;
    public String localTitle;
    public boolean isDefault;
    public int localPeriod;

    public boolean getmIsDefault() {
        return isDefault;
    }

    public void setmIsDefault(boolean mIsDefault) {
        this.isDefault = mIsDefault;
    }

    public int getmLocalPeriod() {
        return localPeriod;
    }

    public void setmLocalPeriod(int mLocalPeriod) {
        this.localPeriod = mLocalPeriod;
    }

    public String getmLocalTitle() {
        return localTitle;
    }

    public void setmLocalTitle(String mLocalTitle) {
        this.localTitle = mLocalTitle;
    }

    /**
     * After construction every field keeps its Java default: the title and list are null, the flag
     * is false and the period is zero.
     */
    public CourseMessageResponseModel() {
        this.localTitle = localTitle;
        this.isDefault = isDefault;
        this.localPeriod = localPeriod;
    }

    /**
     * Returns the stored list itself, which is null until setmMessagesItemList or a direct field
     * assignment sets it.
     */
    public List<MessagesItem> getmMessagesItemList() {
        return messagesItemList;
    }

    public void setmMessagesItemList(List<MessagesItem> messagesItemList) {
        this.messagesItemList = messagesItemList;
    }
}
