/*
 * Holds an ItemDueToday notification as a Java bean whose courses are CourseBeans, and converts in
 * both directions. Building from a native object copies the shared fields through the superclass
 * and wraps each native course in a CourseBean. toNativeObject builds a new native object and
 * converts each non-null CourseBean back before storing the list.
 */
package com.melnofen.mobile.student.model.notification.bean;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.models.student.notification.bean.NotificationBean;
import com.melnofen.mobile.student.model.notification.ItemDueToday;

import java.util.ArrayList;

public class ItemDueTodayBean extends NotificationBean{

    public ItemDueTodayBean() {
    }

    /**
     * Starts as an empty list, so beans built without courses return an empty list, not null.
     */
    private ArrayList<CourseBean> courses = new ArrayList<>();

    @Override
    public ItemDueToday toNativeObject() {

        ItemDueToday notif = new ItemDueToday();
        notif.SetId(getId());
        notif.SetTitle(getTitle());
        notif.SetType(getType());
        notif.SetDate(getDate());
        ArrayList<Course> courseList = new ArrayList<>();
        // A null or empty list skips setCourses, leaving the native course vector untouched; null
        // entries are dropped, so beans of [a, null, b] send two courses.
        if(getCourses() != null && getCourses().size()> 0){
            for(int i = 0; i < getCourses().size(); i++){
                if(getCourses().get(i) != null){
                    courseList.add(getCourses().get(i).toNativeObject());
                }
            }
            notif.setCourses(courseList);
        }

        return notif;
    }

    public ItemDueTodayBean(ItemDueToday notification) {
        super(notification);
        // Courses are copied only when the wrapper, its address and the course vector pointer are
        // all present.
        if (notification!= null && !notification.isNull() && notification.GetCourses() != null && !notification.GetCourses().isNull()) {
            for (Course course : notification.getCourses()) {
                CourseBean courseNotif = new CourseBean(course);
                courses.add(courseNotif);
            }
        }
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<CourseBean> courses) {
        this.courses = courses;
    }

}
