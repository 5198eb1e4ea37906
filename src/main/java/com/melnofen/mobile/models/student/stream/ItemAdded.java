/*
 * Native stream item reporting added course content, holding a list of course outline objects plus
 * the shared id, event type and generate date. Writing and reading use different native accessors.
 * Lists are written as a CourseOutlineObject vector. They are read back as a
 * CourseOutlineObjectWrapper vector, and each element is turned into a CourseOutlineObject by
 * ObjectWrapperUtil.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ItemAdded")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/ItemAdded.h", link = "BlackboardMobile")
public class ItemAdded extends StreamObject {

    public ItemAdded() { allocate(); }
    public ItemAdded(Pointer p) { super(p); }
    public ItemAdded(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * An empty list skips the native setter entirely, so whatever the native object already held
     * stays as it was. Otherwise the list is copied into a native array of its size and passed
     * through VectorAdapter. A null list throws at size().
     */
    public void setCourseOutlineObjects(ArrayList<CourseOutlineObject> outlineObjects) {
        if(outlineObjects.size() != 0) {
            CourseOutlineObject courseOutlineObjects = new CourseOutlineObject(outlineObjects.size());
            courseOutlineObjects.AddList(outlineObjects);
            SetCourseOutlineObjects(courseOutlineObjects);
        }
    }

    /**
     * Reads through GetOutlineObjectWrappers, not GetCourseOutlineObjects. A null result gives an
     * empty list. Otherwise each element, selected with position(i) up to capacity(), is passed to
     * ObjectWrapperUtil.getCourseOutlineObject and its result is added in order.
     */
    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        CourseOutlineObjectWrapper courseOutlineObjects = GetOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> courseOutlineObjectsResult = new ArrayList<>();
        if(courseOutlineObjects != null) {
            for (int i = 0; i < courseOutlineObjects.capacity(); i++) {
                courseOutlineObjectsResult.add(ObjectWrapperUtil.getCourseOutlineObject(courseOutlineObjects.position(i)));
            }
        }

        return courseOutlineObjectsResult;
    }

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetCourseOutlineObjects();

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrappers();

    public native void SetCourseOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject courseOutlineObjects);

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
