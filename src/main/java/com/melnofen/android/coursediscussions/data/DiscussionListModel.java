/*
 * Pairs one page's paging data with its CourseDiscussions; a plain holder with no Parcel support.
 * setParticipantModel sets the courseDiscussions that getCourseDiscussionsModel returns.
 */
package com.melnofen.android.coursediscussions.data;

public class DiscussionListModel {

    public PagingModel pagingModel;
    public CourseDiscussions courseDiscussions;

    public DiscussionListModel() {
    }

    public CourseDiscussions getCourseDiscussionsModel() {
        return courseDiscussions;
    }

    public PagingModel getPagingModel() {
        return pagingModel;
    }

    public void setPagingModel(final PagingModel pagingModel) {
        this.pagingModel = pagingModel;
    }

    public void setParticipantModel(final CourseDiscussions courseDiscussions) {
        this.courseDiscussions = courseDiscussions;
    }
}
