/*
 * Wraps a native folder of the course outline, holding local counts of past-due, due-today,
 * due-tomorrow and total items, a description, and a list of child outline objects. Items go in as
 * a native array of CourseOutlineObject. Items come out as a vector of CourseOutlineObjectWrapper.
 * getItems converts each wrapper entry through ObjectWrapperUtil, so it returns what that utility
 * returns for each entry. GetItems returns the same items as plain base-type elements.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Folder")
@Platform(include = "deviceapis/models/student/outline/Folder.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Folder extends CourseOutlineObject {
    /**
     * Creates a new native folder through allocate().
     */
    public Folder() {
        allocate();
    }

    public Folder(Pointer p) {
        super(p);
    }

    /**
     * The course crosses the boundary as a shared smart pointer of the named C++ type.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native @StdString String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native @StdString String GetTitle();

    @Override
    public native void SetTitle(String title);

    public native int GetLocalNumberOfItemPastDue();

    public native void SetLocalNumberOfItemPastDue(int localNumberOfItemPastDue);

    public native int GetLocalNumberOfItemDueToday();

    public native void SetLocalNumberOfItemDueToday(int localNumberOfItemDueToday);

    public native int GetLocalNumberOfItemDueTomorrow();

    public native void SetLocalNumberOfItemDueTomorrow(int localNumberOfItemDueTomorrow);

    public native int GetLocalNumberOfTotalItem();

    public native void SetLocalNumberOfTotalItem(int localNumberOfTotalItem);

    public native boolean GetNeedLoadDetail();

    public native void SetNeedLoadDetail(boolean needLoadDetail);

    public native @StdString String GetDescription();

    public native void SetDescription(String description);

    /**
     * The list is copied into a native base-type array sized to the list length, then passed to
     * the vector-adapter setter. A null list throws NullPointerException at size().
     */
    public void setItems(ArrayList<CourseOutlineObject> items) {
        CourseOutlineObject ptrCvt = new CourseOutlineObject(items.size());
        ptrCvt.AddList(items);
        SetItems(ptrCvt);
    }

    /**
     * Reads items through the private wrapper vector, not the plain GetItems. A null result gives
     * an empty list. For 2 items the loop runs with i = 0 and 1, and each time it hands the
     * pointer, positioned at i, to ObjectWrapperUtil.getCourseOutlineObject.
     */
    public ArrayList<CourseOutlineObject> getItems() {
        CourseOutlineObjectWrapper obj = GetItemsWrappers();
        ArrayList<CourseOutlineObject> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(ObjectWrapperUtil.getCourseOutlineObject(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject items);

    /**
     * Private, and used only by getItems. It returns the vector of wrapper elements as one pointer
     * whose capacity is the item count.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    private native CourseOutlineObjectWrapper GetItemsWrappers();

    /**
     * Returns the items as base-type elements. getItems does not use it.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetItems();

    private native void allocate();

}
