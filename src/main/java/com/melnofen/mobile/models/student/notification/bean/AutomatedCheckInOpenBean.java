/*
 * Plain Java counterpart of a native AutomatedCheckInOpen notification. The constructor hands the
 * native object to the superclass and wraps its course as a CourseBean. toNativeObject builds a
 * new native object from the inherited id, title, type and date plus the converted course.
 */
package com.melnofen.mobile.models.student.notification.bean;

import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.notification.AutomatedCheckInOpen;

public class AutomatedCheckInOpenBean extends NotificationBean {

    private CourseBean course;

    public AutomatedCheckInOpenBean() {
        super();
    }

    public AutomatedCheckInOpenBean(AutomatedCheckInOpen automatedCheckInOpen) {
        super(automatedCheckInOpen);
        // isNull() is true when the wrapper holds no native address. Such input leaves course
        // null, and so does a missing or address-less native course.
        if (automatedCheckInOpen != null && !automatedCheckInOpen.isNull()) {
            if (automatedCheckInOpen.GetCourse() != null && !automatedCheckInOpen.GetCourse().isNull()) {
                course = new CourseBean(automatedCheckInOpen.GetCourse());
            }
        }
    }

    public void setCourse(CourseBean o) {
        course = o;
    }

    public CourseBean getCourse() {
        return course;
    }

    @Override
    public AutomatedCheckInOpen toNativeObject() {
        AutomatedCheckInOpen automatedCheckInOpen = new AutomatedCheckInOpen();
        automatedCheckInOpen.SetId(getId());
        automatedCheckInOpen.SetTitle(getTitle());
        automatedCheckInOpen.SetType(getType());
        automatedCheckInOpen.SetDate(getDate());

        // With no course, the new native object keeps whatever course its default constructor set.
        if (getCourse() != null) {
            automatedCheckInOpen.SetCourse(getCourse().toNativeObject());
        }

        return automatedCheckInOpen;
    }
}
