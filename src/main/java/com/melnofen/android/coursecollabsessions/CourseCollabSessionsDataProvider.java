/*
 * Abstract data source behind the sessions screen, with three operations: fetching a session's
 * launch parameters, setting a course room's lock status, and listing a course's sessions by type
 * and date range. Each operation takes a force or ignoreCache flag and reports failure as a
 * CommonException.
 */
package com.melnofen.android.coursecollabsessions;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;

import java.util.List;

public abstract class CourseCollabSessionsDataProvider extends BaseDataProviderImpl {
    public abstract CourseCollabSessionParam getCourseCollabSessionParam(String sessionID, String courseID, boolean force) throws CommonException;

    public abstract boolean updateCourseRoomLockStatus(String courseId, String sessionId, boolean lockStatus,boolean ignoreCache) throws CommonException;

    public abstract List<CourseCollabSessionItem> getCourseCollabSessionList(String courseID, int type, long startDate, long endDate, boolean isUltra, boolean force) throws CommonException;

}
