/*
 * Declares the data operations the course timeline relies on, leaving the implementation to
 * subclasses of BaseDataProviderImpl. terms pages through TermsResult objects, and the update
 * methods persist user choices: filters, search keyword, selected term, hidden courses, favorites
 * and the first-run hint state. Per-user settings take an isOrganization flag, so course and
 * organization timelines keep separate values.
 */
package com.melnofen.android.bbcourse.timeline;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.TermsResult;

import java.util.HashMap;
import java.util.List;

public abstract class CourseTimelineDataProvider extends BaseDataProviderImpl {
    public abstract boolean needToShowFtue();

    public abstract boolean isUltraEnabledInstance();

    public abstract void updateUnifiedConfigRole();

    /**
     * Returns one page of terms starting at offset, with at most limit entries. isRefresh lets the
     * caller ask for fresh data rather than cached results. The TermsResult also carries the total
     * count and the saved preferences.
     */
    public abstract TermsResult terms(boolean isRefresh, int offset, int limit, boolean isOrganization) throws CommonException;

    public abstract void setFtueShown();

    public abstract void notifyReviewPromptCompleted() throws CommonException;

    public abstract void updateCourseVisibility(String itemId, List<CourseCard> courseCardList, boolean isHide) throws CourseTimelineException, CommonException;

    public abstract void updateFilterPreference(String userId, boolean isOrganization);

    public abstract void updateSearchKeywordPreference(String searchKeyword, boolean isOrganization);

    public abstract void updateTermsPreference(String termsId, boolean isOrganization);

    public abstract void updateCourseFavoriteStatus(HashMap<String, Boolean> hashMap) throws CommonException;

    public abstract CourseCard updateSingleCourseAvailability(CourseCard courseCard, int responsePhase, boolean singleCourse) throws CommonException;
}
