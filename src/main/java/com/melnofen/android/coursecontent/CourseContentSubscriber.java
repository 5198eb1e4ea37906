/*
 * Handles a course-content response much like the load subscriber, but it rejects responses that
 * are null or not ok to render, and it drives follow-up work from onCompleted. onNext stores the
 * content under presenter.lock, copies the course flags and items into the presenter, and renders
 * either the empty state or the list. onCompleted refreshes the collab-session list for Ultra
 * courses and, when refresh is set, starts a second fetchCourseContent. Errors go to
 * presenter.handleError with a SubscriberRetryAction wrapping this subscriber.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.util.ContentItemUIUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import unnamed.SubscriberRetryAction;

public final class CourseContentSubscriber extends Subscriber<Response<CourseContent>> {
    public final CourseContentPresenter presenter;
    public final ContentType contentType;
    public final String courseId;
    public final String contentId;
    public final NeedLoadDetailState loadDetailState;
    /**
     * When this is true, completion triggers another fetchCourseContent with the same ids, type
     * and detail state.
     */
    public final boolean refresh;

    public CourseContentSubscriber(CourseContentPresenter presenter, ContentType contentType,
                            NeedLoadDetailState loadDetailState, String courseId,
                            String contentId, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.loadDetailState = loadDetailState;
    }

    @Override
    public void onCompleted() {

        if (CommonUtil.isUltra(this.presenter.courseId)) {
            this.presenter.fetchCourseCollabSessionList(this.presenter.courseId, this.presenter.mIsOrganization);
        }

        if (refresh) {
            // Skeleton loading is requested only while contentLoaded is still false. For example,
            // if this response was not ok to render and nothing loaded earlier, the follow-up
            // fetch shows the skeleton.
            presenter.fetchCourseContent(courseId, contentId, contentType, loadDetailState, !this.presenter.contentLoaded);
        }
    }

    @Override
    public void onError(Throwable e) {
        SubscriberRetryAction retryAction = new SubscriberRetryAction(this);
        presenter.handleError(e, retryAction);
    }

    @Override
    public void onNext(Response<CourseContent> response) {

        CourseContent courseContent;
        synchronized (presenter.lock) {
            // A null or not-renderable response clears the stored content and shows the provider's
            // empty state while still inside the lock. It then returns without changing
            // contentLoaded, the title, the flags or the offline menu.
            if (response == null || !response.isOkToRender()) {
                presenter.courseContent = null;

                if (presenter.dataProvider != null) {
                    presenter.mViewer
                            .showEmpty(presenter.dataProvider.getEmptyState());
                }
                return;
            }
            courseContent = response.getResult();
            presenter.courseContent = courseContent;
        }

        if (courseContent != null) {
            if (!StringUtil.isEmpty(courseContent.getTitle())) {
                presenter.mViewer.updateTitle(courseContent.getTitle());
            }

            if (contentType == ContentType.LEARNINGMODULE) {
                CourseContentPresenter.updateConditionalAvailability(presenter, courseContent);
            }

            presenter.outlineTypesWithConditionalAvailability = courseContent.isOutlineTypesWithConditionalAvailability();
            presenter.autoSyncOn = courseContent.isAutoSyncOn();
            presenter.mIsCourseClosed = courseContent.isCourseClosed();
            presenter.progressTrackingEnabled = courseContent.isProgressTrackingEnabled();
        }

        // This is set only after a renderable response, unlike the load subscriber, which sets it
        // before checking. onCompleted reads it to decide on the skeleton.
        presenter.contentLoaded = true;
        List<ContentItem> contentItemList = null;
        if (courseContent != null) {
            contentItemList = courseContent.getContentItemList();
        }

        // A null list leaves the previous presenter.filteredItems in place. The stored copy is
        // taken before extension filtering.
        if (contentItemList != null) {
            // Ultra courses keep only downloaded items, and that narrowed list is what
            // filteredItems copies.
            if (CommonUtil.isUltra(courseId)) {
                contentItemList = ContentItemUIUtil.filterItemByDownloaded(contentItemList);
            }
            presenter.filteredItems = new ArrayList<>();
            presenter.filteredItems.addAll(contentItemList);
        }

        if (CollectionUtil.isEmpty(contentItemList)) {
            if (presenter.dataProvider != null) {
                presenter.mViewer
                        .showEmpty(presenter.dataProvider.getEmptyState());
            }
        } else {
            if (CollectionUtil.isNotEmpty(presenter.extensionFilter)) {
                // Its result is not reassigned. presenter.filteredItems is a separate copy, so
                // changes this call makes to contentItemList do not reach it.
                ContentItemUIUtil.filterItemByExtensions(contentItemList, presenter.extensionFilter);
            }
            // courseContent cannot be null here, since a non-empty list only comes from it.
            presenter.mViewer
                    .updateListView(contentItemList, courseContent.getPagingModel(), presenter.progressTrackingEnabled);
        }

        // This is reached after both branches, and with a null courseContent when the response
        // held no result.
        presenter.updateOfflineMenu(courseContent, true);
        CourseContentPresenter.retryUpdatedDownloads(presenter, courseContent, courseId);
    }
}
