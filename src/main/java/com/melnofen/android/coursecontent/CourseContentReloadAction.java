/*
 * Retry callback that repeats a failed CourseContentLoadSubscriber load, using the ids, content
 * type, detail state and skeleton flag that the subscriber captured.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.util.CommonUtil;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CourseContentReloadAction implements OfflineMsgViewer.RetryAction {
    public final CourseContentLoadSubscriber holder;

    public CourseContentReloadAction(CourseContentLoadSubscriber subscriber) {
        this.holder = subscriber;
    }


    @Override
    public void retry() {

        // The Ultra check and the collab-session fetch use the presenter's current courseId, while
        // the content refetch uses the subscriber's own.
        if (CommonUtil.isUltra(this.holder.presenter.courseId)) {
            this.holder.presenter.fetchCourseCollabSessionList(this.holder.presenter.courseId, this.holder.presenter.mIsOrganization);
        }
        holder.presenter.fetchCourseContent(holder.courseId, holder.contentId, holder.contentType, holder.loadDetailState, holder.showSkeleton);
    }
}
