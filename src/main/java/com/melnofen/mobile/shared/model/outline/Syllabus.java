/*
 * Binds BBMobileSDK::Syllabus through JavaCPP as a CourseOutlineObject that adds no fields of its
 * own. It only redeclares the shared outline accessors as native methods of this class, so calls
 * made through the base type reach the Syllabus members. The methods have no @Override mark but
 * still override, because CourseLink's @Override marks show the base declares the same signatures.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Syllabus")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/Syllabus.h", link = "BlackboardMobile")
public class Syllabus extends CourseOutlineObject {
    /**
     * The default form allocates a native object, the int form allocates a native array addressed
     * with position, and the Pointer form wraps an existing address.
     */
    public Syllabus() { allocate(); }
    public Syllabus(int size) { allocateArray(size); }
    public Syllabus(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    //region Getters
    public native @StdString String GetId();
    /**
     * The Course comes back as a smart pointer to BBMobileSDK::Course, and SetCourse takes a smart
     * pointer of the same type.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native @StdString String GetTitle();
    public native int GetCourseOutLineType();
    public native long GetCreatedDate();
    public native @StdString String GetViewUrl();
    //endregion

    //region Setters
    public native void SetId(@StdString String id);
    public native void SetTitle(@StdString String value);
    public native void SetViewUrl(@StdString String value);
    public native void SetCreatedDate(long value);
    public native void SetCourseOutLineType(int value);
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);
    //endregion
}
