/*
 * Declares what a course overview screen offers the code that drives it: reporting and switching
 * loading states, filling and updating the overview item list, opening course sections and related
 * screens, showing dialogs and the course color bar, and presenting collab live sessions.
 */
package com.melnofen.android.courseoverview.library;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.List;

/**
 * Implementations must also provide every method that AbstractViewer declares.
 */
public interface CourseOverviewViewer extends AbstractViewer {

    Context getContext();

    boolean isSkeletonLoading();

    void showSkeletonLoading();

    /**
     * Takes the complete item list in one call, while notifyItemChanges takes a single item and
     * notifyItemRangeAdded a further list.
     */
    void loadAllItems(List<CourseOverviewBaseItemData> allItems);

    void initView(View id);

    /**
     * The boolean result lets the caller branch on what the implementation reports for the given
     * CommonException.
     */
    boolean handleSpecialError(CommonException e);

    String getCourseId();

    boolean isFromCache();

    void loadJoinNow(String joinNowUrl);

    void setTitle(@NonNull String courseName);

    void hideLoading();

    void startCourseCollabSessions(CourseMaterialItemData courseMaterialItemData);

    void startCollabLiveSessions();

    void startCourseDetail(CourseMaterialItemData courseMaterialInfo);

    void startCourseContent(CourseMaterialItemData courseMaterialInfo);

    void startAssessments(CourseMaterialItemData assessmentsData);

    void startCourseAssessments(CourseMaterialItemData assessmentsData);

    void startDiscussions(CourseMaterialItemData discussionsData);

    void startAnnouncements(CourseMaterialItemData announcementsData);

    void startWebOnlyDialog();

    void notifyNeedAttentionRemoved();

    void notifyInstructListChanged(List<InstructorItemData> instructorItemDataList);

    void setCourseFavoriteStatusIcon(CourseOverview courseOverview);

    void hideCourseColorBar();

    /**
     * The color arrives as a plain int, and hideCourseColorBar needs no value at all.
     */
    void showCourseColorBar(int color);

    boolean isOrganization();

    void startNextDue(NextDueItemData nextDueItemData);

    void startGrade(GradesItemData itemData);

    /**
     * The attempt status comes as a separate string next to the attention item rather than being
     * read from it.
     */
    void startAssessmentOverview(CourseOverviewAttentionData item, String attemptStatus);

    void startCourseMessages(InstructorItemData instructorItemData);

    void notifyItemChanges(CourseOverviewBaseItemData item);

    void notifyItemRangeAdded(List<CourseOverviewBaseItemData> recentItems);

    void doStartComponent(String fragmentTag);

    /**
     * The caller supplies both an allow flag and a BbKitAlertDialog.DialogState for the dialog
     * being stopped.
     */
    void stopLoadingDialog(boolean isAllowed, BbKitAlertDialog.DialogState state);

    /**
     * Needs the header view to place the sessions in and an OfflineMsgViewer.CollabLiveJoin passed
     * through for joining.
     */
    void showCollabLive(View header, CourseCollabLiveSessions sessions, OfflineMsgViewer.CollabLiveJoin collabLiveJoin);
}
