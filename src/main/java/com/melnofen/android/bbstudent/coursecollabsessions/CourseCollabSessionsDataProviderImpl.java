/*
 * Serves a course's Collaborate session list and session launch parameters by calling
 * BBCollabService and handing each response to CourseCollabSessionsSdkUtil, which turns error
 * codes into CommonException and builds the UI item or param objects. The list call picks a cached
 * or a refreshed service read from the useCache flag. The launch call always takes the refresh
 * path. One BBCollabService instance, created with the provider, backs every call.
 */
package com.melnofen.android.bbstudent.coursecollabsessions;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursecollabsessions.util.CourseCollabSessionsSdkUtil;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.LaunchSessionResponse;
import com.melnofen.mobile.shared.service.BBCollabService;

import java.util.List;

public class CourseCollabSessionsDataProviderImpl extends CourseCollabSessionsDataProvider {
    /**
     * Shared by both data methods; it is built once per provider instance and never replaced.
     */
    public final BBCollabService collabService = new BBCollabService();



    @Override
    public List<CourseCollabSessionItem> getCourseCollabSessionList(String courseId, int collaborateSessionMask, long currentTimestampMills, long timezoneOffset, boolean useCache, boolean isTeacher) throws CommonException {
        // With useCache true, only courseId and the mask reach the service, so the timestamp,
        // timezone offset and teacher flag take effect only on a refresh.
        final CollabSessionResponse collabSessionBeans = useCache ? collabService.getCourseCollabSessionById(courseId, collaborateSessionMask) :
                collabService.refreshCourseCollabSessionById(courseId, collaborateSessionMask, currentTimestampMills, timezoneOffset, isTeacher);
        // The converter checks the response for errors first, so a failed call surfaces as
        // CommonException rather than an empty list.
        return CourseCollabSessionsSdkUtil.convertToCourseCollabSessionItems(collabSessionBeans, courseId);
    }

    @Override
    public CourseCollabSessionParam getCourseCollabSessionParam(String courseId, String sessionId, boolean clientInitiated) throws CommonException {
        // Launch parameters are never read from cache; each call asks the service again.
        final LaunchSessionResponse launchSessionBean = collabService.refreshLaunchSessionById(courseId, clientInitiated, sessionId);
        return CourseCollabSessionsSdkUtil.convertToCourseCollabSessionParam(launchSessionBean);
    }

    @Override
    public boolean updateCourseRoomLockStatus(String courseId, String roomId, boolean lock, boolean setRoomLockStatusImmediately) throws CommonException {
        return false;
    }
}
