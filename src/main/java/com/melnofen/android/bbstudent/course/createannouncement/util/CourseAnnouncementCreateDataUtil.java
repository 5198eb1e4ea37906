/*
 * Converts announcement and profile beans from the shared model into the foundation's
 * Announcement, Instructor and UserProfile objects. convertAnnouncementsBeanToAnnouncement copies
 * the bean's fields, turns its posting user into an Instructor through
 * convertInstructorBeanToInstructor, and derives the creation time and the outgoing, expired and
 * system-alert flags. Each converter returns null for a null bean. Both profile converters take
 * the display name from CourseSDKUtil.getDisplayName.
 */
package com.melnofen.android.bbstudent.course.createannouncement.util;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CourseAnnouncementCreateDataUtil {
    public CourseAnnouncementCreateDataUtil() {
        super();
    }

    public static Announcement convertAnnouncementsBeanToAnnouncement(CourseAnnouncementBean bean, RoleMembershipType type) {
        if(bean == null) {
            return null;
        }

        Announcement announcement = new Announcement();
        announcement.setId(bean.getId());
        announcement.setTitle(bean.getTitle());
        announcement.setInstructor(CourseAnnouncementCreateDataUtil.convertInstructorBeanToInstructor(bean.getUser()));
        // A start date of Long.MAX_VALUE is replaced by the modify date, but only for createdAt.
        // postTime below still receives the raw start date, Long.MAX_VALUE included.
        long createdAt = bean.getStartDate();
        if(createdAt == 9223372036854775807L) {
            createdAt = bean.getModifyDate();
        }

        announcement.setCreatedAt(createdAt);
        announcement.setContent(bean.getText());
        announcement.setPostTime(bean.getStartDate());
        announcement.setExpireTime(bean.getEndDate());
        // Starts true and is cleared for any bean type other than 0, so only type 0 yields a
        // system alert.
        boolean isSystemAlert = true;
        // Group 2 sets outgoing and group 3 sets expired. Any other group value leaves both flags
        // at the Announcement's defaults.
        if(bean.getAnnouncementGroup() == 2) {
            announcement.setOutGoing(true);
        }

        if(bean.getAnnouncementGroup() == 3) {
            announcement.setExpired(true);
        }

        if(bean.getType() != 0) {
            isSystemAlert = false;
        }

        announcement.setIsSystemAlert(isSystemAlert);
        announcement.setMailPushNotify(bean.isMailPushNotify());
        // The course-link attribute is attached only for an instructor role, and only when the
        // bean actually has a course link.
        if((CommonUtil.isInstructorRole(type)) && (bean.getCourseLink() != null)) {
            announcement.setContentAttribute(CourseSDKUtil.convertCourseLinkAttribute(bean.getCourseLink()));
        }

        return announcement;
    }

    public static Instructor convertInstructorBeanToInstructor(ProfileBean bean) {
        if(bean == null) {
            return null;
        }

        Instructor instructor = new Instructor();
        instructor.setAvatarUrl(bean.getAvatarUrl());
        instructor.setInitial(bean.getInitial());
        instructor.setUserName(CourseSDKUtil.getDisplayName(bean));
        return instructor;
    }

    /**
     * Produces the same avatar, initial and display name as convertInstructorBeanToInstructor,
     * plus the email, but in a UserProfile.
     */
    public static UserProfile convertProfileBeanToUserProfile(ProfileBean bean) {
        if(bean == null) {
            return null;
        }

        UserProfile profile = new UserProfile();
        profile.avatarURLString = bean.getAvatarUrl();
        profile.initial = bean.getInitial();
        profile.userName = CourseSDKUtil.getDisplayName(bean);
        profile.setEmail(bean.getEmail());
        return profile;
    }
}
