/*
 * Binds the native AutomatedCheckInOpen notification from BBMobileSDK through JavaCPP, with title,
 * id, type, date and a single shared-pointer course. Objects come from one of three constructors:
 * allocate a single native instance, wrap an existing pointer, or allocate a native array. Every
 * accessor forwards straight to the native object, with Java Strings converted to and from
 * std::string.
 */
package com.melnofen.mobile.student.model.notification;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.models.student.notification.Notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AutomatedCheckInOpen")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/notification/AutomatedCheckInOpen.h", link = "BlackboardMobile")
public class AutomatedCheckInOpen extends Notification {

    public AutomatedCheckInOpen() { allocate(); }

    public AutomatedCheckInOpen(Pointer p) { super(p); }

    /**
     * Allocates a native array of size elements instead of a single object.
     */
    public AutomatedCheckInOpen(int size) { allocateArray(size); }

    /**
     * The course is passed and returned as a smart pointer to BBMobileSDK::Course rather than a
     * raw pointer.
     */
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    private native void allocate();

    private native void allocateArray(int size);

    @StdString public native String GetTitle();

    public native void SetTitle(@StdString String msg);

    @StdString public native String GetId();

    public native void SetId(@StdString String msg);

    public native int GetType();

    public native void  SetType(int type);

    public native long GetDate();

    public native void  SetDate(long date);
}
