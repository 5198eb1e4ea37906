/*
 * Binds a native alert stream item through JavaCPP, so each Java method calls the matching C++
 * member directly. Besides the id, event type and generate date shared with other stream items, it
 * holds a course, an integer type, a title, a text and a long date. The course crosses the
 * boundary as a shared smart pointer, and strings are converted to and from std::string.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Alert")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/Alert.h", link = "BlackboardMobile")
public class Alert extends StreamObject {

    /**
     * Allocates one fresh native object, whereas the Pointer constructor only wraps an existing
     * native address and the int constructor allocates a native array of size elements.
     */
    public Alert() { allocate(); }
    public Alert(Pointer p) { super(p); }
    public Alert(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    public native void SetType(int type);
    public native int GetType();

    public native void SetTitle(@StdString String title);
    @StdString public native String GetTitle();

    public native void SetText(@StdString String text);
    @StdString public native String GetText();

    public native void SetDate(long date);
    public native long GetDate();

    @Override
    public native void SetId(@StdString String id);
    @Override
    @StdString public native String GetId();

    @Override
    public native void SetStreamEventType(int streamEventType);
    @Override
    public native int GetStreamEventType();

    @Override
    public native void SetGenerateDate(long generateDate);
    @Override
    public native long GetGenerateDate();
}
