/*
 * Binds Java, through JavaCPP, to the native LearningModule class of BBMobileSDK, an outline item
 * holding child outline objects plus availability and visibility fields. Native methods forward to
 * the C++ accessors of the same names. Children are read through a vector of wrappers that
 * ObjectWrapperUtil turns into outline objects. They are written as a plain CourseOutlineObject
 * vector built from a Java list.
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

@Name("LearningModule")
@Namespace("BBMobileSDK")
@Platform(
		include = {
				"shared/model/course/Course.h",
				"shared/model/outline/CourseOutlineObject.h",
				"shared/model/outline/LearningModule.h"
		},
		link = "BlackboardMobile"
)
public class LearningModule extends CourseOutlineObject {
	public LearningModule() {
		allocate();
	}

	public LearningModule(Pointer p) {
		super(p);
	}

	// Allocates a native array of size modules instead of one object. The no-argument form
	// allocates a single module, and the Pointer form wraps existing memory.
	public LearningModule(int size) {
		allocateArray(size);
	}

	private native void allocate();
	private native void allocateArray(int i);

	public native boolean GetNeedLoadDetail();
	public native void SetNeedLoadDetail(boolean isNeedLoadDetail);

	// Reads the children as a plain object vector, whereas getItems below reads them through the
	// wrapper vector.
	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
	public native CourseOutlineObject GetItems();
	public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject items);

	public native int GetLocalItemsCount();
	public native void SetLocalItemsCount(int totalItem);


	@SmartPtr(retType = "BBMobileSDK::Course")
	public native Course GetCourse();
	@SmartPtr(paramType = "BBMobileSDK::Course")
	public native void SetCourse(Course course);

	public native int GetCourseOutLineType();
	public native void SetCourseOutLineType(int courseOutLineType);

	public native @StdString String GetId();
	public native void SetId(@StdString String id);

	public native @StdString String GetTitle();
	public native void SetTitle(@StdString String title);

	public native @StdString String GetViewUrl();
	public native void SetViewUrl(@StdString String viewUrl);

	public native long GetCreatedDate();
	public native void SetCreatedDate(long createDate);

	public native int GetLocalObjectState();
	public native void SetLocalObjectState(int status);

	public native boolean GetIsAvailable();
	public native void SetIsAvailable(boolean isAvailable);

	public native long GetAvailableStartDate();
	public native void SetAvailableStartDate(long value);

	public native long GetAvailableEndDate();
	public native void SetAvailableEndDate(long value);

	public native int GetVisibleState();
	public native void SetVisibleState(int visibleState);

	@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
	private native CourseOutlineObjectWrapper GetItemsWrappers();

	// Uses capacity() as the child count and passes each position to ObjectWrapperUtil. Two
	// children give a two-element list, and a null result gives an empty one.
	public ArrayList<CourseOutlineObject> getItems() {
		Pointer retItems = GetItemsWrappers();
		ArrayList<CourseOutlineObject> items = new ArrayList<>();
		if (retItems != null) {
			for (int i = 0; i < retItems.capacity(); i++) {
				items.add(ObjectWrapperUtil.getCourseOutlineObject(retItems.position(i)));
			}
		}
		return items;

	}
	// Sizes a CourseOutlineObject array to the list, hands the list to AddList and stores the
	// array with SetItems. A null list throws NullPointerException at size().
	public void setItems(ArrayList<CourseOutlineObject> items) {
			CourseOutlineObject courseOutlineObject = new CourseOutlineObject(items.size());
			courseOutlineObject.AddList(items);
			this.SetItems(courseOutlineObject);
		}

}
