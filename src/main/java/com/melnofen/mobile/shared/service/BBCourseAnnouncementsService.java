/*
 * Wraps the native BBMobileSDK CourseAnnouncementsService so Java code can read, refresh, dismiss,
 * edit, delete and create course announcements, and look up an announcement's RWD URL. Reads
 * return an AnnouncementsResponse and writes return a SharedBaseResponse, each delivered by the
 * native side as a smart pointer. Edits and object-based creates take a CourseAnnouncementBean,
 * which toNativeObject converts to a fresh native CourseAnnouncement just before the call. Only
 * those two paths check for null inputs; every other method forwards its arguments unchecked.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.AnnouncementsResponse;
import com.melnofen.mobile.shared.model.notification.CourseAnnouncement;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * BBCourseAnnouncementsService
 *
 */
@Name("CourseAnnouncementsService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/CourseAnnouncementsService.h", link = "BlackboardMobile")
public class BBCourseAnnouncementsService extends Pointer {

    public BBCourseAnnouncementsService() { 
        allocate(); 
    }

    public BBCourseAnnouncementsService(Pointer p) { 
        super(p); 
    }

    /**
     * allocate is private here, so a new native instance can be created only through the
     * no-argument constructor.
     */
    private native void allocate();

    //service wrappers
    @SmartPtr(retType = "BBMobileSDK::AnnouncementsResponse")
    private native AnnouncementsResponse GetAnnouncements(String course_id, boolean isdraft, String userid);

    @SmartPtr(retType = "BBMobileSDK::AnnouncementsResponse")
    private native AnnouncementsResponse RefreshAnnouncements(String course_id, boolean isdraft,
                                                                      boolean update_ui_during_fetch);
    @SmartPtr(retType = "BBMobileSDK::AnnouncementsResponse")
    private native AnnouncementsResponse GetAnnouncementRwdUrl(String course_id, String announcement_id);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DismissAnnouncement(String course_id, String announcement_id);

    /**
     * paramType tells JavaCPP to pass the CourseAnnouncement argument as a smart pointer of that
     * native type.
     */
    @SmartPtr(paramType="BBMobileSDK::CourseAnnouncement", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse EditAnnouncement(String course_id, boolean is_draft_call, String user_id,
                                                           CourseAnnouncement annoucement);
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteAnnouncement(String course_id, boolean delete_drafts,
                                                             String announcement_id);
    /**
     * Creates an announcement from a plain title and HTML body instead of a CourseAnnouncement
     * object. It is reached through the four-argument createAnnouncement overload.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse CreateAnnouncements(String course_id, boolean is_db, String title, 
                                                              String html);

    @SmartPtr(paramType="BBMobileSDK::CourseAnnouncement", retType="BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse CreateAnnouncement(String course_id, boolean is_draft,
                                                             CourseAnnouncement annoucement);

    /**
     * public methods
     */
    public AnnouncementsResponse getCourseAnnouncementsById(String course_id, boolean isdraft, String userid) {
        // No null checks: course_id and userid go straight to the native GetAnnouncements, even
        // when they are null.
        return GetAnnouncements(course_id, isdraft, userid);
    }

    public AnnouncementsResponse refreshCourseAnnouncementsById(String course_id, boolean isdraft,
                                                             boolean update_ui_during_fetch) {
        return RefreshAnnouncements(course_id, isdraft, update_ui_during_fetch);
    }

    public AnnouncementsResponse getAnnouncementRwdUrl(String course_id, String contentid) {
        return GetAnnouncementRwdUrl(course_id, contentid);
    }

    public SharedBaseResponse dismissAnnouncement(String course_id, String announcement_id) {
        return DismissAnnouncement(course_id, announcement_id);
    }

    /**
     * Returns null without calling native code when course_id or content is null. user_id may
     * still be null and is forwarded as it is.
     */
    public SharedBaseResponse editAnnouncement(String course_id, boolean is_draft_call, String user_id,
                                                   CourseAnnouncementBean content) {
        if (course_id != null && content != null) {
            return EditAnnouncement(course_id, is_draft_call, user_id, content.toNativeObject());
        } else {
            return null;
        }
    }

    public SharedBaseResponse deleteAnnouncement(String course_id, boolean delete_drafts, String announcement_id) {
        return DeleteAnnouncement(course_id, delete_drafts, announcement_id);
    }

    /**
     * Converts the bean to a new native CourseAnnouncement on each call. A null course_id or
     * content returns null instead.
     */
    public SharedBaseResponse createAnnouncement(String course_id, boolean is_draft_call, CourseAnnouncementBean content) {
        if (course_id != null && content != null) {
           return CreateAnnouncement(course_id, is_draft_call, content.toNativeObject());
        } else 
           return null;
 
    }

    /**
     * Overload for the title-and-HTML form. Unlike the bean overload, it checks nothing and hands
     * any nulls it receives to the native CreateAnnouncements.
     */
    public SharedBaseResponse createAnnouncement(String course_id, boolean is_drafts, String title, String html) {
        return CreateAnnouncements(course_id, is_drafts, title, html);
    }
}
