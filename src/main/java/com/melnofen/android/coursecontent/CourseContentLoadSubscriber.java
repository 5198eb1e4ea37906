/*
 * Receives one course-content response and pushes it into the presenter and its viewer. onStart
 * can show skeleton loading. onNext stores the content under presenter.lock, copies the course
 * flags and item list into presenter fields, and renders either the empty state or the list.
 * onCompleted ends the loading indicator. On error the presenter gets a CourseContentReloadAction
 * built from this subscriber, so a retry repeats the same request with the same ids, type, detail
 * state and skeleton choice.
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

public final class CourseContentLoadSubscriber extends Subscriber<Response<CourseContent>> {
    public final CourseContentPresenter presenter;
    public final ContentType contentType;
    public final String courseId;
    public final String contentId;
    public final NeedLoadDetailState loadDetailState;
    /**
     * Controls only whether onStart shows skeleton loading, and the reload action reuses it on
     * retry.
     */
    public final boolean showSkeleton;

    public CourseContentLoadSubscriber(CourseContentPresenter presenter, ContentType contentType,
                                NeedLoadDetailState loadDetailState, String courseId,
                                String contentId, boolean showSkeleton) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.loadDetailState = loadDetailState;
        this.showSkeleton = showSkeleton;
    }


    @Override
    public void onCompleted() {

        presenter.mViewer.loadingFinished();
    }

    @Override
    public void onError(Throwable e) {
        CourseContentReloadAction reloadAction = new CourseContentReloadAction(this);
        presenter.handleError(e, reloadAction);
    }

    @Override
    public void onNext(Response<CourseContent> response) {

        // This is set before the null check, so even a null response counts as loaded.
        presenter.contentLoaded = true;
        CourseContent courseContent;
        // Only the write to presenter.courseContent is guarded by presenter.lock, and the viewer
        // updates after it run unlocked.
        synchronized (presenter.lock) {
            if (response == null) {
                presenter.courseContent = null;
                // A null response returns here without touching the title, list, empty state or
                // offline menu.
                return;
            }
            courseContent = response.getResult();
            presenter.courseContent = courseContent;
        }
        // A response whose result is null skips these flag updates and leaves the previous values
        // on the presenter.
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
        List<ContentItem> contentItemList = null;
        if (courseContent != null) {
            contentItemList = courseContent.getContentItemList();
        }

        // A null list leaves the previous presenter.filteredItems in place. The stored copy is
        // taken before extension filtering.
        if (contentItemList != null) {
            // For Ultra courses the list is replaced by the downloaded-only result before it is
            // copied, so filteredItems also holds only downloaded items.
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
                // Its result is not reassigned, and presenter.filteredItems is already a separate
                // copy.
                ContentItemUIUtil.filterItemByExtensions(contentItemList, presenter.extensionFilter);
            }
            // courseContent is non-null here, because a non-empty list can only have come from it.
            presenter.mViewer
                    .updateListView(contentItemList, courseContent.getPagingModel(), presenter.progressTrackingEnabled);
        }

        // This runs after both branches, including when courseContent is null.
        presenter.updateOfflineMenu(courseContent, true);
        CourseContentPresenter.retryUpdatedDownloads(presenter, courseContent, courseId);
    }

    @Override
    public void onStart() {
        if (showSkeleton) {
            presenter.mViewer.showSkeletonLoading();
        }
    }
}
