/*
 * Groups one page of course message threads with availability and closed flags and the paging
 * details for that page.
 */
package com.melnofen.android.coursemessages.library.data;

import java.util.ArrayList;

public class CourseMessageModel {

    public boolean closed;
    public boolean available;
    public ArrayList CourseMessageListModels;
    public PagingModel pagingModel;


    public boolean isClosed() {
        return closed;
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }


    /**
     * Returns the stored list itself, shared with the caller; it is null until set, because no
     * constructor assigns it.
     */
    public ArrayList<CourseMessageListModel> getCourseMessageListModels() {
        return CourseMessageListModels;
    }

    public void setCourseMessageListModels(ArrayList<CourseMessageListModel> courseMessageListModels) {
        this.CourseMessageListModels = courseMessageListModels;
    }

    public PagingModel getPagingModel() {
        return pagingModel;
    }

    public void setPagingModel(PagingModel pagingModel) {
        this.pagingModel = pagingModel;
    }
}
