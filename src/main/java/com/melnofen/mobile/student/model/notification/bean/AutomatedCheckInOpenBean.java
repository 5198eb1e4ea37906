/*
 * Holds an automated check-in notification as a plain Java bean and converts in both directions.
 * The constructor copies the shared notification fields through the superclass and copies the
 * course only when the native one exists. toNativeObject builds a fresh native object from the
 * bean's values.
 */
package com.melnofen.mobile.student.model.notification.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.models.student.notification.bean.NotificationBean;
import com.melnofen.mobile.student.model.notification.AutomatedCheckInOpen;

public class AutomatedCheckInOpenBean extends NotificationBean{

    public AutomatedCheckInOpenBean() {}

    private CourseBean course;

    public AutomatedCheckInOpenBean(AutomatedCheckInOpen notif) {
        super(notif);
        // Each check guards the next: the wrapper, its native address, and the returned course
        // pointer must all be present before the course is copied.
        if (notif != null && !notif.isNull() && notif.GetCourse() != null && !notif.GetCourse().isNull()) {
            course = new CourseBean(notif.GetCourse());
        }
    }

    @Override
    public AutomatedCheckInOpen toNativeObject() {
        AutomatedCheckInOpen notif = new AutomatedCheckInOpen();
        notif.SetId(getId());
        notif.SetTitle(getTitle());
        notif.SetType(getType());
        notif.SetDate(getDate());
        // With no course, the native course is left unset.
        if (getCourse() != null) {
            notif.SetCourse(getCourse().toNativeObject());
        }
        return notif;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

}
