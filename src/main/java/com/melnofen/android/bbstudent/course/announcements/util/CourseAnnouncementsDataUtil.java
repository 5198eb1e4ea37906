/*
 * Converts CourseAnnouncementBean objects into Announcement objects for display in two variants: a
 * plain one for the student list and a flagged one for instructor groups. Both variants return
 * null for a null bean. Both build an Instructor from the bean's user profile when one is present.
 * Both take the creation time from the start date, falling back to the modify date when the start
 * date is Long.MAX_VALUE.
 */
package com.melnofen.android.bbstudent.course.announcements.util;

import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class CourseAnnouncementsDataUtil {
    /**
     * Student variant: in addition to the shared fields it copies the new flag, the notification
     * id and any course link attribute, and it sets no draft, pending or expired state.
     */
    public static Announcement convertAnnoucementsBeanToAnnouncement(CourseAnnouncementBean bean) {
        if (bean == null) {
            return null;
        }

        Announcement item = new Announcement();
        item.setTitle(bean.getTitle());
        ProfileBean profileBean = bean.getUser();
        // If the bean has no user profile, the announcement's instructor is set to null.
        Instructor instructor = null;
        if (profileBean != null) {
            instructor = new Instructor();
            instructor.setAvatarUrl(profileBean.getAvatarUrl());
            instructor.setInitial(profileBean.getInitial());
            instructor.setUserName(CourseSDKUtil.getDisplayName(profileBean));
        }
        item.setInstructor(instructor);

        long startDate = bean.getStartDate();
        // Long.MAX_VALUE serves as "no start date". For example, a start of Long.MAX_VALUE with a
        // modify date of 1000 gives createdAt 1000.
        if (startDate == Long.MAX_VALUE) {
            item.setCreatedAt(bean.getModifyDate());
        } else {
            item.setCreatedAt(startDate);
        }

        item.setContent(bean.getText());
        item.setId(bean.getId());
        // A bean type of 0 marks the announcement as a system alert; any other type does not.
        item.setIsSystemAlert(bean.getType() == 0 ? true : false);
        item.setIsNew(bean.isNew());

        item.setNotificationId(bean.getNotificationId());
        // The content attribute is set only when a course link exists; otherwise the Announcement
        // keeps its default.
        if (bean.getCourseLink() != null) {
            item.setContentAttribute(CourseSDKUtil.convertCourseLinkAttribute(bean.getCourseLink()));
        }
        return item;
    }

    /**
     * Each state flag sets its field only when true, so false flags leave the Announcement
     * defaults in place. This variant copies mail-push, editable and completed-course flags
     * instead of the new flag and notification id.
     */
    public static Announcement convertAnnoucementsBeanToAnnouncement(CourseAnnouncementBean bean, boolean isOutGoing, boolean isExpired, boolean isDraft) {
        if (bean == null) {
            return null;
        }

        Announcement item = new Announcement();
        item.setId(bean.getId());
        item.setTitle(bean.getTitle());
        ProfileBean profileBean = bean.getUser();
        Instructor instructor = null;
        if (profileBean != null) {
            instructor = new Instructor();
            instructor.setAvatarUrl(profileBean.getAvatarUrl());
            instructor.setInitial(profileBean.getInitial());
            instructor.setUserName(CourseSDKUtil.getDisplayName(profileBean));
        }
        item.setInstructor(instructor);

        long startDate = bean.getStartDate();
        if (startDate == Long.MAX_VALUE) {
            item.setCreatedAt(bean.getModifyDate());
        } else {
            item.setCreatedAt(startDate);
        }

        item.setContent(bean.getText());
        if (isOutGoing) {
            item.setOutGoing(isOutGoing);
            // The post time is the raw start date, so a start of Long.MAX_VALUE still becomes the
            // post time even though createdAt fell back to the modify date.
            item.setPostTime(bean.getStartDate());
        }
        if (isExpired) {
            item.setExpired(isExpired);
            // For expired items the expire time comes from the bean's end date.
            item.setExpireTime(bean.getEndDate());
        }
        if (isDraft) {
            item.setDraft(isDraft);
        }

        item.setIsSystemAlert(bean.getType() == 0 ? true : false);
        item.setMailPushNotify(bean.isMailPushNotify());
        item.setEditable(bean.isEditable());
        item.setCompletedCourse(bean.isCompletedCourse());
        return item;
    }
}
