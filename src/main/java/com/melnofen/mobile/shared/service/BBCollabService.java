/*
 * Gives Java access to the native BBMobileSDK CollabService for course collaboration sessions. It
 * can look up a course's session, refresh it with a lock time window and a moderator flag, refresh
 * a launch session for a user, and set a course room's lock status. Each public method returns
 * null before any native call when a required id is null. Otherwise it passes its arguments
 * straight to the matching private native method, whose smart-pointer result arrives as a Java
 * response.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.LaunchSessionResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CollabService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/CollabService.h", link = "BlackboardMobile")
public class BBCollabService extends Pointer {

    public BBCollabService() {
        allocate();
    }

    public BBCollabService(Pointer pointer) {
        super(pointer);
    }

    public native void allocate();

    //collaborate service wrapper
    @SmartPtr(retType = "BBMobileSDK::CollabSessionResponse")
    private native CollabSessionResponse GetCourseCollabSessionById(@StdString String course_id, int type);

    /**
     * course_id is marshalled as a std::string. lock_begin_ms and lock_end_ms are passed through
     * as Java longs, with no check that begin comes before end.
     */
    @SmartPtr(retType = "BBMobileSDK::CollabSessionResponse")
    private native CollabSessionResponse RefreshCourseCollabSessionById(@StdString String course_id, int type,
                                                                            long lock_begin_ms, long lock_end_ms,
                                                                            boolean is_moderator);

    @SmartPtr(retType = "BBMobileSDK::LaunchSessionResponse") 
    private native LaunchSessionResponse RefreshLaunchSessionById(@StdString String session_id, boolean is_moderator,
                                                                      @StdString String user_id);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") 
    private native SharedBaseResponse UpdateCourseRoomLockStatus(String session_id, boolean lock_status, String user_id,
                                                                     boolean is_lock_all_course);

    //public methods
    public CollabSessionResponse getCourseCollabSessionById(String course_id, int type) {
        // A null course_id yields null rather than a response object, so callers must check for a
        // null result.
        if (course_id == null) {
            return null;
        }
        return GetCourseCollabSessionById(course_id, type);
    }

    public CollabSessionResponse refreshCourseCollabSessionById(String course_id, int type, long lock_begin_ms,
                                                                      long lock_end_ms, boolean is_moderator) {
        if (course_id == null) {
            return null;
        }
        return RefreshCourseCollabSessionById(course_id, type, lock_begin_ms, lock_end_ms, is_moderator);
    }

    public LaunchSessionResponse refreshLaunchSessionById(String session_id, boolean is_moderator, String user_id) {

        // Both session_id and user_id are required. If either is null the method returns null and
        // the native side is never called.
        if (session_id == null || user_id == null) {
            return null;
        } else {
            return RefreshLaunchSessionById(session_id, is_moderator, user_id);
        }
    }

    /**
     * The first parameter is named course_id here but is passed as the native session_id argument.
     * The last flag is passed as the native is_lock_all_course.
     */
    public SharedBaseResponse updateCourseRoomLockStatus(String course_id, boolean lock_status, String user_id,
                                                             boolean is_user_request_all_course_room) {

        if (course_id == null || user_id == null) {
            return null;
        } else {
            return UpdateCourseRoomLockStatus(course_id, lock_status, user_id, is_user_request_all_course_room);
        }
    }
}
