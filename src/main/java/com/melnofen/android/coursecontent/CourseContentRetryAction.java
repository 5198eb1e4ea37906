/*
 * Retry callback that refetches course content from the presenter's current courseId, contentId,
 * contentType and loadDetailState, always without skeleton loading.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;

import unnamed.PresenterHolder;

public final class CourseContentRetryAction implements OfflineMsgViewer.RetryAction {
    public final PresenterHolder holder;

    public CourseContentRetryAction(PresenterHolder coursePresenterHolder) {
        this.holder = coursePresenterHolder;
    }

    @Override
    public void retry() {
        // For Ultra courses the collab-session list is fetched again before the content request
        // starts.
        if (CommonUtil.isUltra(this.holder.presenter.courseId)) {
            this.holder.presenter.fetchCourseCollabSessionList(this.holder.presenter.courseId, this.holder.presenter.mIsOrganization);
        }
        this.holder.presenter.fetchCourseContent(this.holder.presenter.courseId, this.holder.presenter.contentId, this.holder.presenter.contentType, this.holder.presenter.loadDetailState, false);
    }
}
