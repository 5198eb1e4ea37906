package com.melnofen.android.coursediscussions;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.PagingModel;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;
import java.util.Map;

/**
 * UI contract that CourseDiscussionsPresenter calls to show list, empty, skeleton, error and
 * add-new states, to open other components and to get a telemetry logger.
 */
public interface CourseDiscussionsViewer extends AbstractViewer {
    /**
     * The paging model is the one carried by the same DiscussionListModel as the list.
     */
    void showDiscussionListModel(CourseDiscussions courseDiscussions, PagingModel pagingModel);

    void showEmpty();

    void showDeleteSuccess();

    void showDeleteError(Throwable e);

    void showContentDeleteError(Throwable e, String discussionTitle);

    /**
     * The presenter uses the tag "course_discussions" for its load start and end perf events.
     */
    Logger getLogger(String tag);

    /**
     * Called when a progress update fails, before the general error message is shown.
     */
    void updateProgressTrackerState();

    void showAddNew();

    void hideAddNew(boolean courseIsClosed);

    /**
     * Both presenter calls in this document pass false for removeWithFinish.
     */
    void startComponent(String targetClass, Map<String, String> params, boolean removeWithFinish);

    boolean handleSpecialError(CommonException e);

    /**
     * Also receives the OFFLINE exception built by showOfflineBar.
     */
    void handleError(Throwable throwable);

    void showCourseCompletedDialog();

    /**
     * Called when a list load delivers a null model.
     */
    void showSkeletonLoading();

    void onFailureProgressStateChanged();

    void updateList(List<DiscussionBaseListItem> items, boolean isProgressTrackingEnabled);

    void initView();
}
