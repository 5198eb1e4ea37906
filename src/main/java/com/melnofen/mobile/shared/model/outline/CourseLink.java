/*
 * Binds BBMobileSDK::CourseLink through JavaCPP as a CourseOutlineObject. The shared outline
 * accessors are redeclared here as native methods, and the class adds a reference outline id and a
 * reference type. Each native method is generated against this class's native type. So calls made
 * on a CourseLink through a CourseOutlineObject reference reach the CourseLink members.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseLink")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/CourseLink.h", link = "BlackboardMobile")
public class CourseLink extends CourseOutlineObject {
    @Override public native @StdString String GetId();

    @Override public native void SetId(@StdString String id);

    @Override public native int GetCourseOutLineType();

    @Override public native void SetCourseOutLineType(int courseOutlineTypeObject);

    @Override public native @StdString String GetTitle();

    @Override public native void SetTitle(@StdString String title);

    @Override public native @StdString String GetViewUrl();

    @Override public native void SetViewUrl(@StdString String viewUrl);

    @Override public native long GetCreatedDate();

    @Override public native void SetCreatedDate(long createdDate);

    /**
     * The Course crosses as a smart pointer to BBMobileSDK::Course in both directions.
     */
    @Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();

    @Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    public native @StdString String GetReferenceOutlineId();

    public native void SetReferenceOutlineId(@StdString String referenceOutlineId);

    /**
     * The reference type is a plain int passed through unchanged; which values are allowed is
     * decided on the native side.
     */
    public native int GetReferenceType();

    public native void SetReferenceType(int type);

    /**
     * Wraps an existing native address without allocating, which suits addresses that native calls
     * hand back.
     */
    public CourseLink(Pointer p) { super(p); }
    public CourseLink() { allocate(); }
    private native void allocate();
    public CourseLink(int size) { allocateArray(size); }
    private native void allocateArray(int size);
}
