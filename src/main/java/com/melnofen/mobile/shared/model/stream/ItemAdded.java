/*
 * Binds a native stream item for added course content that exposes two native vectors, one of
 * outline object wrappers and one of plain outline objects. The Java getter reads the wrapper
 * vector and turns each entry into a CourseOutlineObject through ObjectWrapperUtil, while the Java
 * setter writes the plain-object vector. So what getCourseOutlineObjects returns comes from the
 * wrappers, not from the vector setCourseOutlineObjects writes.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ItemAdded")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/ItemAdded.h", link = "BlackboardMobile")
public class ItemAdded extends StreamObject {

    public ItemAdded(){
        allocate();
    }

    public ItemAdded(Pointer p){
        super(p);
    }

    public ItemAdded(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The adapter presents the native vector as one pointer with capacity equal to its length.
     */
    public native @Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    CourseOutlineObjectWrapper GetOutlineObjectWrappers();

    public native @Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    CourseOutlineObject GetCourseOutlineObjects();

    public native void SetCourseOutlineObjects(@Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObject>")
                                                   CourseOutlineObject outlineObjects);

    public native @StdString String GetId() ;
    public native void SetId(@StdString String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long l);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int type);

    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        // Reads the wrapper vector; a null result leaves the returned list empty.
        Pointer outlineObjectWrappers = GetOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> courseOutlineObjectsList = new java.util.ArrayList<CourseOutlineObject>();
        if (outlineObjectWrappers != null) {
            for (int i = 0; i < outlineObjectWrappers.capacity(); i++) {
                // position(i) moves the pointer to wrapper i before it is passed on, e.g. a
                // capacity of 2 converts the wrappers at positions 0 and 1, in order.
                CourseOutlineObject outlineObject = ObjectWrapperUtil.getCourseOutlineObject(outlineObjectWrappers.position(i));
                courseOutlineObjectsList.add(outlineObject);
            }
        }
        return courseOutlineObjectsList;
    }

    public void setCourseOutlineObjects(ArrayList<CourseOutlineObject> outlineObjects) {
        // An empty list returns before any native call, so the outline objects already stored on
        // the native side stay as they were; a null list throws NullPointerException here.
        if (outlineObjects.size() == 0)
            return;
        // Constructed with the list's size and filled through AddList before the vector setter
        // receives it.
        CourseOutlineObject courseOutlineObjectList = new CourseOutlineObject(outlineObjects.size());
        courseOutlineObjectList.AddList(outlineObjects);
        SetCourseOutlineObjects(courseOutlineObjectList);
    }
}
