/*
 * JavaCPP binding for the native BBMobileSDK::Textbook class, declared in
 * shared/model/outline/Textbook.h. Each native method forwards to the C++ member of the same name.
 * The @StdString parameters and results cross as std::string, and Course crosses as a smart
 * pointer. The object must be allocated or wrapped through one of the constructors before any
 * accessor is called.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Wrapper class for Textbook
 */
@Platform(include="shared/model/outline/Textbook.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("Textbook")
public class Textbook extends CourseOutlineObject {

    /**
     * Allocates a new native Textbook that this wrapper then points to.
     */
    public Textbook() {
        allocate();
    }
    private native void allocate();

    /**
     * Wraps an existing native pointer without allocating anything.
     */
    public Textbook(Pointer p) { super(p); }
    /**
     * Allocates a native array of size Textbook objects.
     */
    public Textbook(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    public native @StdString String GetId();
    /**
     * The course is handed over as a BBMobileSDK::Course smart pointer rather than a raw pointer.
     */
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    public native void SetCourseOutLineType(int courseOutLineType);
    public native void SetId(@StdString String id);
    public native int GetCourseOutLineType();
    public native void SetViewUrl(@StdString String viewUrl);
    public native @StdString String GetViewUrl();
    public native void SetTitle(@StdString String title);
    public native @StdString String GetTitle();
    public native void SetAuthorName(@StdString String authorName);
    public native @StdString String GetAuthorName();
    public native void SetCreatedDate(long createdDate);
    public native long GetCreatedDate();
}
