/*
 * Declares the data source the presenter uses: one fetch method that can answer directly or
 * through a callback, a hook to close course loading, and a setter for the instructor flag. In the
 * shown callers, initialLoad true comes with a null callback and the return value is used.
 * initialLoad false supplies a CourseAssessmentCallback and the return value is ignored.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.mobile.android.bbfoundation.data.Response;

public abstract class CourseAssessmentsViewPagerDataProvider extends BaseDataProviderImpl {

    public abstract Response<CourseAssessmentsData> getCourseAssessments(String courseId, boolean isOrganization, boolean initialLoad, @Nullable CourseAssessmentCallback callback) throws CommonException;

    public interface CourseAssessmentCallback {
        void onCourseAssessmentsReceived(Response<CourseAssessmentsData> response);

        void onComplete();

        void onError(CommonException exception);
    }

    public abstract void closeCourseLoading();

    public abstract void setIsInstructorRole(boolean isInstructorRole);
}
