/*
 * Callbacks the discussion group presenter uses to drive its screen. They cover rendering the
 * built rows, the delete dialog and its outcomes, progress tracker updates and errors. They also
 * cover navigation to a thread, the thread editor, the new-thread flow and grading criteria, and
 * supplying a resource context and a logger.
 */
package com.melnofen.android.coursediscussiongroup;

import android.content.Context;

import androidx.annotation.StringRes;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursediscussiongroup.model.GradeModel;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface CourseDiscussionGroupViewer extends AbstractViewer {

    /**
     * Receives the rows in display order; viewOnly carries the group's closed flag, and gradeModel
     * is null for groups without grade detail.
     */
    void showDiscussionThreads(String title, List<ThreadListItemData> threadListItemDatas, boolean canCreateThread, boolean viewOnly, boolean illustrationMode, GradeModel gradeModel, boolean isProgressEnabled);

    /**
     * seedId is null for sent threads and the seed_-prefixed id for unsent ones; the presenter
     * passes false for isDeleteContentEnabled.
     */
    void showDeleteDialog(@StringRes int titleResId, @StringRes int messageResId, boolean isDeleteContentEnabled, String seedId, ThreadListItemData threadListItemData);

    void showDeleteError(Throwable e);

    void showDeleteSuccess();

    void showDeleteError(Throwable e, ThreadListItemData threadListItemData);

    void showContentDeleteError(Throwable e, String discussionId);

    void updateProgressTrackerState();

    void onFailureProgressStateChanged();

    /**
     * Supplies the context whose resources the presenter uses to format row text.
     */
    Context getResourceContext();

    void handleError(Throwable throwable, boolean doDefault);

    void openGradingCriteriaPage(String gradingCriteriaId);

    boolean handleSpecialError(CommonException commonException);

    Logger getLogger(String clsName);

    /**
     * isUngraded is true when the group has no grade detail; threadId is the clicked row's id.
     */
    void openThread(String courseId, String groupId, String parentFolderId, String threadId, String threadContentId, String title, boolean isGraded, boolean isUngraded, boolean isOrganization);

    void startNewThread(String courseId, String groupId, String parentFolderId, boolean isGraded, boolean allowsAnonymous, boolean isOrganization, boolean allowAttachment);

    void editForumThread(String courseId, String groupId, String threadId, String threadContentId, boolean isGraded, boolean isAllowsAnonymous, boolean isOrganization, String selectedThreadTitle, String selectedThreadContent);

    void showCourseCompletedDialog();

    void onNewUpdateRefreshRequired();

    void showSettingsOption();

    void showSkeletonLoading();
}
