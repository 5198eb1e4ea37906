/*
 * Declares the data source the grades presenter depends on: it fetches course or organization
 * grades for a sort and filter option index, with a flag to start a refresh, and records whether
 * the user is an instructor.
 */
package com.melnofen.android.bbcoursegrades;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.mobile.android.bbfoundation.data.Response;

public abstract class CourseGradesDataProvider extends BaseDataProviderImpl {

    public abstract Response<CourseGrades> fetchGrades(
            String courseId, int sortByOption, int filterByOption, boolean startRefresh)
            throws CommonException;

    public abstract Response<CourseGrades> fetchOrganizationGrades(
            String organizationId,
            int sortByOption,
            int filterByOption,
            boolean startRefresh)
            throws CommonException;

    /**
     * Set through the presenter's isInstructorRole, which the fragment calls before its first
     * grades load.
     */
    public abstract void setIsInstructorRole(boolean isInstructor);
}
