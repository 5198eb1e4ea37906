/*
 * Binds the native ItemDueToday notification from BBMobileSDK through JavaCPP: title, id, type,
 * date and a vector of courses. The vector crosses the boundary as a single Course pointer through
 * VectorAdapter, so two Java helpers convert it: getCourses splits the pointer into one Course per
 * element, and setCourses packs a Java list into a native Course array before passing it to the
 * native setter.
 */
package com.melnofen.mobile.student.model.notification;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.models.student.notification.Notification;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ItemDueToday")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/notification/ItemDueToday.h", link = "BlackboardMobile")
public class ItemDueToday extends Notification {

    public ItemDueToday() { allocate(); }

    public ItemDueToday(Pointer p) { super(p); }

    public ItemDueToday(int size) { allocateArray(size); }

    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course course);

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourses();

    private native void allocate();

    private native void allocateArray(int size);

    @StdString public native String GetTitle();

    public native void SetTitle(@StdString String msg);

    @StdString public native String GetId();

    public native void SetId(@StdString String msg);

    public native int GetType();

    public native void  SetType(int type);

    public native long  GetDate();

    public native void  SetDate(long date);

    /**
     * Steps the returned pointer's position through 0 to capacity minus one, wrapping each
     * position as its own Course; a null pointer gives an empty list.
     */
    public ArrayList<Course> getCourses() {
        Pointer p = GetCourses();
        ArrayList<Course> courseList = new ArrayList<>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                courseList.add(new Course(p.position(i)));
            }
        }
        return courseList;
    }

    /**
     * Allocates a native Course array sized to the list, fills it with AddList, then hands it to
     * the vector adapter; a list of three courses becomes one array of three elements.
     */
    public void setCourses(ArrayList<Course> courses){
        Course course = new Course(courses.size());
        course.AddList(courses);
        this.SetCourses(course);
    }
}
