/*
 * Plain Java counterpart of a native CourseAnnouncement notification, holding the course id, text
 * and posting user. The constructor hands the native object to the superclass and copies these
 * three fields. toNativeObject rebuilds a new native object from the inherited id, title, type and
 * date plus these fields, converting the user through ProfileBean in both directions.
 */
package com.melnofen.mobile.models.student.notification.bean;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.notification.CourseAnnouncement;

public class CourseAnnouncementBean extends NotificationBean {

    private String courseId;
    private String txt;
    private ProfileBean user;

    public CourseAnnouncementBean() {
        super();
    }

    public CourseAnnouncementBean(CourseAnnouncement courseAnnouncement) {
        super(courseAnnouncement);
        // Null input, or a wrapper without a native address, leaves all three fields null. The
        // user is wrapped only when the native profile is present as well.
        if (courseAnnouncement != null && !courseAnnouncement.isNull()) {
            this.courseId = courseAnnouncement.GetCourseId();
            this.txt = courseAnnouncement.GetTxt();
            if (courseAnnouncement.GetUser() != null && !courseAnnouncement.GetUser().isNull()) {
                user = new ProfileBean(courseAnnouncement.GetUser());
            }
        }
    }

    public void setCourseId(String o) {
        courseId = o;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setTxt(String o) {
        txt = o;
    }

    public String getTxt() {
        return txt;
    }

    public void setUser(ProfileBean o) {
        user = o;
    }

    public ProfileBean getUser() {
        return user;
    }

    @Override
    public CourseAnnouncement toNativeObject() {
        CourseAnnouncement courseAnnouncement = new CourseAnnouncement();
        courseAnnouncement.SetId(getId());
        courseAnnouncement.SetTitle(getTitle());
        courseAnnouncement.SetType(getType());
        courseAnnouncement.SetDate(getDate());

        courseAnnouncement.SetCourseId(getCourseId());
        courseAnnouncement.SetTxt(getTxt());
        // A null user leaves the new native object's user as its default constructor set it.
        if (getUser() != null) {
            courseAnnouncement.SetUser(getUser().toNativeObject());
        }

        return courseAnnouncement;
    }
}
