/*
 * Holds a course's content items together with a flag for whether the content can be used offline.
 */
package com.melnofen.android.bbstudent.coursecontent;

import com.melnofen.android.coursecontent.data.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class ContentListData {
    /**
     * Stored as a raw list. The getter returns this same list, so changes a caller makes to it
     * show up here.
     */
    public ArrayList contentItems;
    public boolean supportOffline;

    public List<ContentItem> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentItem> contentItems) {
        this.contentItems = contentItems;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }
}
