/*
 * Java peer for a native item-added stream entry that carries course outline objects. Reading and
 * writing go through different native accessors. getCourseOutlineObjects walks the wrapper vector
 * and asks ObjectWrapperUtil for the outline object of each wrapper. setCourseOutlineObjects
 * writes a plain outline-object array through SetCourseOutlineObjects.
 */
package com.melnofen.mobile.student.model.stream;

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

@Platform(include = "student/model/stream/ItemAdded.h", link = "BlackboardMobile")
@Name("ItemAdded")
@Namespace("BBMobileSDK")
public class ItemAdded extends StreamObject {
    public ItemAdded(Pointer p) { super(p); }
    public ItemAdded(int size) { allocateArray(size); }
    public ItemAdded() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject GetCourseOutlineObjects();
    public native void SetCourseOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject outlineObjects);

    /**
     * Only a getter is declared for the wrapper vector.
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    CourseOutlineObjectWrapper GetOutlineObjectWrappers();

    @Override
    public native long GetGenerateDate();
    @Override
    public native void SetGenerateDate(long g);

    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String s);

    @Override
    public native int GetStreamEventType();
    @Override
    public native void SetStreamEventType(int r);


    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        CourseOutlineObjectWrapper outlineObjectWrapper = GetOutlineObjectWrappers();

        ArrayList<CourseOutlineObject> outlineObjects = new ArrayList<>();
        if (outlineObjectWrapper == null) {
            return outlineObjects;
        }
        for (int i = 0; i < outlineObjectWrapper.capacity(); ++i) {
            // Each wrapper slot is resolved by ObjectWrapperUtil.getCourseOutlineObject, so the
            // list holds one entry per native slot, whatever that helper returns for it.
            outlineObjects.add(ObjectWrapperUtil.getCourseOutlineObject(outlineObjectWrapper.position(i)));
        }

        return outlineObjects;
    }

    public void setCourseOutlineObjects(ArrayList<CourseOutlineObject> outlineObjects) {
        // An empty list returns without calling the native setter, so the previous outline objects
        // stay in place; a null list throws here.
        if (outlineObjects.size() == 0) {
            return;
        }

        // For a list of three, a three-slot native array is allocated, AddList fills slots 0 to 2,
        // and the array is passed to the setter.
        CourseOutlineObject outlineObjectsNativeObject = new CourseOutlineObject(outlineObjects.size());
        outlineObjectsNativeObject.AddList(outlineObjects);
        SetCourseOutlineObjects(outlineObjectsNativeObject);
    }
}
