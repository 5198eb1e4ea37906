/*
 * Holds the data for one row of the course collab sessions list: the session item it shows, the
 * row layout kind, and two flags for clickability and settings options. It builds on the shared
 * list item data type. The fields are public and also have plain getters and setters, so both
 * paths read and write the same state.
 */
package com.melnofen.android.coursecollabsessions.viewdata;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class CourseCollabSessionsViewData extends BbKitListItemData {
    public CourseCollabSessionItem courseCollabSessionItem;
    /**
     * Stays null until set, because Java defaults object fields to null, so code that switches on
     * it must allow for a missing value.
     */
    public ItemViewType viewType;
    public boolean showSettingOptions;
    public boolean clickable;

    public CourseCollabSessionItem getCourseCollabSessionItem() {
        return courseCollabSessionItem;
    }

    public ItemViewType getViewType() {
        return viewType;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShowSettingOptions() {
        return showSettingOptions;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCourseCollabSessionItem(CourseCollabSessionItem courseCollabSessionItem) {
        this.courseCollabSessionItem = courseCollabSessionItem;
    }

    public void setShowSettingOptions(boolean showSettingOptions) {
        this.showSettingOptions = showSettingOptions;
    }

    public void setViewType(ItemViewType viewType) {
        this.viewType = viewType;
    }
}
