/*
 * Binds a native academic term with an id, name, description, start and end dates held as long
 * values, and a flag for whether the course term is accessible. Its strings cross as std::string.
 */
package com.melnofen.mobile.models.student.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Term")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/Term.h", link = "BlackboardMobile")
public class Term extends Pointer {
    /**
     * Wraps existing native memory without allocating.
     */
    public Term(Pointer p) {super(p);}

    /**
     * Allocates n contiguous native Term objects, for callers that need an array of terms rather
     * than a single one.
     */
    public Term(int n) { allocateArray(n); }
    private native void allocateArray(int n);

    public Term() { allocate(); }
    private native void allocate();

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetName();

    public native void SetName(@StdString String name);

    @StdString
    public native String GetDescription();

    public native void SetDescription(@StdString String description);

    public native void SetStartDate(long startDate);

    public native long GetStartDate();

    public native void SetEndDate(long endDate);

    public native long GetEndDate();

    public native boolean GetCourseTermAccessible();

    public native void SetCourseTermAccessible(boolean courseTermAccessible);
}
