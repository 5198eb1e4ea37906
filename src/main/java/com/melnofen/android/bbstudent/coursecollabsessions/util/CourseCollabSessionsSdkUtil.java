/*
 * Converts Collaborate service responses into the app's CourseCollabSessionItem list and
 * CourseCollabSessionParam, checking the response for error codes before reading any field. The
 * list conversion places the virtual classroom first, then optional room-access and recordings
 * entries, then each regular session. Each session bean goes through the single-item converter.
 * Launch responses go through setCustomError, which maps the response codes to a CommonException.
 */
package com.melnofen.android.bbstudent.coursecollabsessions.util;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItemType;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.LaunchSessionResponse;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;
import com.melnofen.mobile.shared.model.collab.bean.LaunchSessionBean;

import java.util.ArrayList;
import java.util.List;

public class CourseCollabSessionsSdkUtil {

    @Nullable
    public static CourseCollabSessionItem convertToCourseCollabSessionItem(@Nullable CollabSessionBean collabSessionBean, String courseId) {
        if (collabSessionBean == null) return null;
        final CourseCollabSessionItem item = new CourseCollabSessionItem();
        item.setTitle(StringUtil.isEmpty(collabSessionBean.getSessionName()) ? "" : collabSessionBean.getSessionName());
        item.setSessionId(StringUtil.isEmpty(collabSessionBean.getSessionId()) ? "" : collabSessionBean.getSessionId());
        item.setStartTime(collabSessionBean.getStartTime() == Long.MAX_VALUE ? 0 : collabSessionBean.getStartTime());
        // An end time of 0 comes either from the no-end-date flag or from the Long.MAX_VALUE
        // marker, so callers cannot tell the two cases apart.
        item.setEndTime(collabSessionBean.isNoEndDate()
                ? 0
                : collabSessionBean.getEndTime() == Long.MAX_VALUE ? 0 : collabSessionBean.getEndTime());
        boolean isActive = false;
        // A course room counts as active while it is unlocked. The other listed session types use
        // the bean's own active flag. Any type outside these cases stays inactive.
        switch (SharedConst.CollabSessionType.getTypeFromValue(collabSessionBean.getCollaborateSessionType())) {
            case COURSE_ROOM:
                isActive = !collabSessionBean.isCourseRoomLocked();
                break;
            case UER_ROOM:
            case COURSE:
            case SHARED:
            case PUBLIC:
            case VROOM:
                isActive = collabSessionBean.isSessionActive();
                break;
        }
        item.setActive(isActive);
        // Starts as CLASS_ROOM, so a session type that matches no case below is shown as a
        // classroom.
        CourseCollabSessionItemType type = CourseCollabSessionItemType.CLASS_ROOM;
        switch (SharedConst.CollabSessionType.getTypeFromValue(collabSessionBean.getCollaborateSessionType())) {
            case COURSE_ROOM:
                type = CourseCollabSessionItemType.CLASS_ROOM;
                break;
            case UER_ROOM:
            case COURSE:
            case SHARED:
            case PUBLIC:
            case VROOM:
                type = CourseCollabSessionItemType.OTHER_SESSION;
                break;
        }
        item.setType(type);
        item.setCourseCollabSessionSettingOption(null);
        // Both the Ultra check on the course id and the collab feature flag must hold.
        item.setIsUltraEnabled(CommonUtil.isUltra(courseId) && BbFeatureListManager.isCollabRwdEnabled());
        item.setIsSessionAlive(collabSessionBean.isSessionAlive());
        return item;
    }

    @Nullable
    public static List<CourseCollabSessionItem> convertToCourseCollabSessionItems(CollabSessionResponse collabSessionResponse, String courseId) throws CommonException {
        // Runs before any getter so that an error response is reported as an exception instead of
        // being read as data.
        CommonExceptionUtil.checkException(collabSessionResponse);
        if (collabSessionResponse.getVirtualClassroomBean() == null && CollectionUtil.isEmpty(collabSessionResponse.getSessionsBeans())) return null;
        final List<CourseCollabSessionItem> sessionList = new ArrayList<>();
        final CourseCollabSessionItem roomItem = convertToCourseCollabSessionItem(collabSessionResponse.getVirtualClassroomBean(), courseId);
        if (roomItem != null) {
            sessionList.add(roomItem);
        }
        final String recordingUrl = collabSessionResponse.GetViewRecordings();
        if (CommonUtil.isRwd(courseId, recordingUrl) && BbFeatureListManager.isCollabRwdEnabled()) {
            // Room access is active only when a classroom exists and is not locked. With no
            // classroom it is still added, but as inactive.
            boolean isActive = collabSessionResponse.getVirtualClassroomBean() != null
                    && !collabSessionResponse.getVirtualClassroomBean().isCourseRoomLocked();

            final CourseCollabSessionItem roomAccessItem = new CourseCollabSessionItem();
            roomAccessItem.setActive(isActive);
            roomAccessItem.setType(CourseCollabSessionItemType.ROOM_ACCESS);
            roomAccessItem.setCourseCollabSessionSettingOption(null);
            sessionList.add(roomAccessItem);

            // The recordings entry is added only when the response carries a URL, and it is always
            // marked active.
            final CourseCollabSessionItem recordingItem = recordingUrl != null ? new CourseCollabSessionItem() : null;
            if (recordingItem != null) {
                recordingItem.setCollabRecordingUrl(recordingUrl);
                recordingItem.setActive(true);
                recordingItem.setType(CourseCollabSessionItemType.VIEW_RECORDINGS);
                recordingItem.setCourseCollabSessionSettingOption(null);
                sessionList.add(recordingItem);
            }
        }

        if (collabSessionResponse.getSessionsBeans() != null) {
            for (CollabSessionBean collabSessionBean : collabSessionResponse.getSessionsBeans()) {
                // Null session beans come back as null and are skipped, so the list has no null
                // entries.
                final CourseCollabSessionItem item = convertToCourseCollabSessionItem(collabSessionBean, courseId);
                if (item != null) {
                    sessionList.add(item);
                }
            }
        }
        return sessionList;
    }

    @Nullable
    public static CourseCollabSessionParam convertToCourseCollabSessionParam(LaunchSessionResponse launchSessionResponse) throws CommonException {
        setCustomError(launchSessionResponse);
        if (launchSessionResponse.getLaunchSessionBean() == null) return null;
        final LaunchSessionBean launchSessionBean = launchSessionResponse.getLaunchSessionBean();
        final CourseCollabSessionParam param = new CourseCollabSessionParam();
        param.setLaunchUrl(StringUtil.isEmpty(launchSessionBean.getLaunchUrl()) ? "" : launchSessionBean.getLaunchUrl());
        return param;
    }

    /**
     * Throws only when the first converted code is non-null. A FORBIDDEN code paired with a
     * COMPLETED_COURSE code throws with COMPLETED_COURSE. Every other non-null code throws an
     * exception without a message. A null first code returns normally.
     */
    public static void setCustomError(SharedBaseResponse baseResponse) throws CommonException{
        final CommonError responseGetErrorCode = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(baseResponse), true);
        final CommonError resErrorCode = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseGetCode(baseResponse), true);

        if (responseGetErrorCode != null  ){
            if(responseGetErrorCode == CommonError.FORBIDDEN && resErrorCode == CommonError.COMPLETED_COURSE)
            {
                throw new CommonException(
                        resErrorCode
                );
            }
            else {
                throw CommonExceptionUtil.buildCommonExceptionWithoutMsg(responseGetErrorCode);
            }
        }
    }
}
