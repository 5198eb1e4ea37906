/*
 * Binds BBMobileSDK::Link through JavaCPP as a CourseOutlineObject, with the shared outline
 * accessors redeclared as native methods of this class. Link also adds a url kept apart from the
 * view url, a last view date, and two flags, need-load-detail and fresh. All state lives in the
 * native object, and the Java class holds only its address. Calls made through a
 * CourseOutlineObject reference reach Link's native members, because each native method is
 * generated against this class's native type.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/outline/Link.h", link = "BlackboardMobile")
@Name("Link")
@Namespace("BBMobileSDK")
public class Link extends CourseOutlineObject {
    /**
     * A peer comes three ways: a new default native object, a native array of size elements
     * addressed with position, or a wrap of an existing address with no allocation.
     */
    public Link() { allocate(); }
    public Link(int size) { allocateArray(size); }
    public Link(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @Override
    @StdString public native String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long createdDate);

    /**
     * The flags are plain booleans read and written directly on the native object, with nothing
     * cached on the Java side.
     */
    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean needLoadDetail);

    public native boolean GetFresh();
    public native void SetFresh(boolean fresh);

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    /**
     * The last view date is a long carried unchanged; its unit is whatever the native side uses.
     */
    public native long GetLastViewDate();
    public native void SetLastViewDate(long lastViewedDate);

    /**
     * The url has its own accessor pair, apart from the view url accessors below.
     */
    @StdString public native String GetUrl();
    public native void SetUrl(@StdString String url);

    @Override
    @StdString public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String viewUrl);
}
