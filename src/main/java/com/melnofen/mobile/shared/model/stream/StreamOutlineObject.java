/*
 * Binds a native stream item that holds a course outline object. Java reads it only through
 * getCourseOutlineObject, which takes the native wrapper from the private accessor and hands it to
 * ObjectWrapperUtil. Writing takes a plain CourseOutlineObject as a smart pointer.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamOutlineObject")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/StreamOutlineObject.h", link = "BlackboardMobile")
public class StreamOutlineObject extends StreamObject {
    /**
     * Runs the native default constructor; the class has no array constructor.
     */
    public StreamOutlineObject(){
        allocate();
    }

    /**
     * Wraps an existing native object at p's address without allocating.
     */
    public StreamOutlineObject(Pointer p){
        super(p);
    }

    private native void allocate();

    public native @StdString String GetId() ;
    public native void SetId(String id);
    /**
     * Private, so from outside this class the outline object is read only through
     * getCourseOutlineObject.
     */
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    CourseOutlineObjectWrapper GetOutlineObjectWrapper();
    private native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    CourseOutlineObject GetCourseOutlineObject();
    /**
     * The setter takes the plain outline object, while the public getter reads the wrapper form.
     */
    public native @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject") void SetCourseOutlineObject(CourseOutlineObject outlineObject);

    public CourseOutlineObject getCourseOutlineObject() {
        // Returns whatever ObjectWrapperUtil.getCourseOutlineObjectByWrapper makes of the native
        // wrapper.
        return ObjectWrapperUtil.getCourseOutlineObjectByWrapper(GetOutlineObjectWrapper());
    }
}
