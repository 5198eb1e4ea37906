/*
 * Binds the native stream item for a course addition, which carries a smart pointer to a native
 * Course plus the id, generation date, event type and stream id accessors it redeclares from
 * StreamObject. Each call crosses JNI through JavaCPP, with strings passed as std::string.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseAdded")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/Course.h", "shared/model/stream/StreamObject.h", "shared/model/stream/CourseAdded.h"}, link = "BlackboardMobile")
public class CourseAdded extends StreamObject {

    // Runs the native default constructor for a new, empty CourseAdded.
    public CourseAdded(){
        allocate();
    }

    // Wraps an existing native object at p's address without allocating.
    public CourseAdded(Pointer p){
        super(p);
    }

    // Allocates a native array of size entries; position selects the element later calls use.
    public CourseAdded(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Getter and setter both move the course as a smart pointer to a native Course.
    public native @SmartPtr(retType = "BBMobileSDK::Course")Course GetCourse();
    public native @SmartPtr(paramType = "BBMobileSDK::Course") void SetCourse(Course course);

    public native @StdString String GetId() ;
    public native void SetId(@StdString String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long l);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int type);
    public native @StdString String GetStreamId();
    public native void SetStreamId(@StdString String streamId);

}
