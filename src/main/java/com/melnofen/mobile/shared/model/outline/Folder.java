/*
 * Binds Java, through JavaCPP, to the native Folder class of the BBMobileSDK namespace. The
 * annotations name the C++ type, its header and the linked library, and each native method
 * forwards to the matching C++ getter or setter. getItems and setItems convert the native child
 * vectors to and from Java lists: they read through the wrapper vector and write through the plain
 * object vector.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Folder")
@Namespace("BBMobileSDK")
@Platform(
		include = "shared/model/outline/Folder.h",
		link = "BlackboardMobile"
)
public class Folder extends CourseOutlineObject {
	/**
	 * Allocates and owns a new native Folder, while Folder(Pointer) below wraps an address without
	 * allocating.
	 */
	public Folder() {
		allocate();
	}

	public Folder(Pointer p) {
		super(p);
	}

	private native void allocate();

	public native boolean GetNeedLoadDetail();
	public native void SetNeedLoadDetail(boolean isNeedLoadDetail);

	public native int GetLocalItemsCount();
	public native void SetLocalItemsCount(int totalItem);

	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
	public native CourseOutlineObject GetItems();
	public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject items);


	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);

	public native int GetCourseOutLineType();
	public native void SetCourseOutLineType(int courseOutLineType);

	public native @StdString String GetId();
	public native void SetId(@StdString String id);

	public native @StdString String GetTitle();
	public native void SetTitle(String title);

	public native @StdString String GetDescription();
	public native void SetDescription(String description);

	public native long GetCreatedDate();
	public native void SetCreatedDate(long createdDate);

	/**
	 * Uses capacity() of the wrapper vector as the child count and moves its position to each
	 * index before ObjectWrapperUtil converts that element. Three children give indexes 0, 1 and 2
	 * and a list of three, and a null result gives an empty list rather than null.
	 */
	public ArrayList<CourseOutlineObject> getItems(){
        Pointer retItems = GetItemsWrappers();
        ArrayList<CourseOutlineObject> items = new ArrayList<>();
        if (retItems != null){
            for (int i = 0; i < retItems.capacity(); i++){
                items.add(ObjectWrapperUtil.getCourseOutlineObject(retItems.position(i)));
            }
        }

        return items;
    }

    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    private native CourseOutlineObjectWrapper GetItemsWrappers();

    /**
     * Sizes a native array to the list, passes the list to AddList and stores the array with
     * SetItems, whose VectorAdapter turns it into the native vector. An empty list gives a
     * zero-length array, and a null list throws NullPointerException at size().
     */
    public void setItems(ArrayList<CourseOutlineObject> items) {
        CourseOutlineObject courseOutlineObject = new CourseOutlineObject(items.size());
        courseOutlineObject.AddList(items);
        this.SetItems(courseOutlineObject);
    }
}
