/*
 * Plain Java counterpart of a native ItemDueToday notification whose payload is a list of courses.
 * The constructor wraps each native Course as a CourseBean. toNativeObject turns the beans back
 * into native courses on a new native object, alongside the inherited id, title, type and date.
 */
package com.melnofen.mobile.models.student.notification.bean;

import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.notification.ItemDueToday;

import java.util.ArrayList;

public class ItemDueTodayBean extends NotificationBean {

    /**
     * Starts empty, so a bean built from null or empty native data still returns a list rather
     * than null, unless setCourses(null) is called.
     */
    private ArrayList<CourseBean> courses = new ArrayList<>();

    public ItemDueTodayBean() {
        super();
    }

    public ItemDueTodayBean(ItemDueToday itemDueToday) {
        super(itemDueToday);
        if (itemDueToday != null && !itemDueToday.isNull()) {
            if (itemDueToday.GetCourses() != null && !itemDueToday.GetCourses().isNull()) {
                // Courses are appended in the order the native list yields them.
                for (Course course : itemDueToday.getCourses()) {
                    CourseBean bean = new CourseBean(course);
                    courses.add(bean);
                }
            }
        }
    }

    public void setCourses(ArrayList<CourseBean> o) {
        courses = o;
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    @Override
    public ItemDueToday toNativeObject() {
        ItemDueToday itemDueToday = new ItemDueToday();
        itemDueToday.SetId(getId());
        itemDueToday.SetTitle(getTitle());
        itemDueToday.SetType(getType());
        itemDueToday.SetDate(getDate());

        // An empty or null list sets nothing on the native object. Null entries are skipped, so
        // beans [A, null, B] give a native list of two courses, A then B.
        if (getCourses() != null && getCourses().size() > 0) {
            ArrayList<Course> arrayList = new ArrayList<>();
            for (int i = 0; i < getCourses().size(); i++) {
                if (getCourses().get(i) != null) {
                    Course course = getCourses().get(i).toNativeObject();
                    arrayList.add(course);
                }
            }

            itemDueToday.setCourses(arrayList);
        }

        return itemDueToday;
    }
}
