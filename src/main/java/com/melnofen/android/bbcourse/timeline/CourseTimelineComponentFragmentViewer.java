/*
 * Lists the calls the presenter uses to drive the timeline screen: delivering the loaded terms
 * with the selected position and preferences, showing or hiding the bottom view and the edit page,
 * enabling or disabling the update button, and showing or dismissing the first-run dialog.
 */
package com.melnofen.android.bbcourse.timeline;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.timeline.data.TimelinePreferences;

import java.util.List;

public interface CourseTimelineComponentFragmentViewer extends AbstractViewer {
    void changeCourseStarted();

    void onCourseVisibilityChangeUpdated(final String termId, CourseCard card);

    void onCourseVisibilityChangeError();

    void updateCourseTimeline(@NonNull List<? extends Term> terms, int termsPos, TimelinePreferences timelinePreferences);

    void showBottomView();

    /**
     * The "Immediately" variants are the ones called on the restore and fresh-load paths.
     */
    void showBottomViewImmediately();

    void hideBottomView();

    void hideBottomViewImmediately();

    void disableUpdateButton();

    void enableUpdateButton();

    void showFtueDialog();

    void showEditPage(Term term);

    void restoreEditPage(Term term);

    void hideEditPage();

    void hideHeadViewViewPagerVisibilityState();

    void restoredHeadViewViewPagerVisibilityState();

    void hideSearchAndFilterOptions();

    void dismissFtueDialog();

    /**
     * The presenter calls this overload, passing on the flag taken from FtueDialogEvent.
     */
    void showFtueDialog(boolean visible);
}
