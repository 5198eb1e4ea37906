/*
 * Binds a native grade timeline entry holding a course list, a landing-term flag, a term id and a
 * title, all stored on the native object. It can also serve as a native array whose slots are
 * filled by copy assignment, which is how the timeline response builds the vector it passes to
 * SetTimelines.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.shared.model.course.Course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Native binding for BBMobileSDK::InstGradeBaseTimeline.
 */
@Platform(include = {"shared/model/course/Course.h", 
					 "inst/model/grade/InstGradeBaseTimeline.h"}, link = "BlackboardMobile")
@Name("InstGradeBaseTimeline")
@Namespace("BBMobileSDK")
public class InstGradeBaseTimeline extends Pointer {

    // The int overload allocates a native array of size entries, which is the form AddList fills.
    // The Pointer overload wraps existing memory, such as one vector element.
    public InstGradeBaseTimeline() {
    	super();
    	allocate();
    }
    
    public InstGradeBaseTimeline(int size){
		super();
		allocateArray(size);
    }

    public InstGradeBaseTimeline(Pointer p) {
    	super(p);
    }

    private native void allocate();
    
    private native void allocateArray(int size);

	public native @Adapter("VectorAdapter<BBMobileSDK::Course>") Course GetCourses();

	public native

	void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);
	
	// Returns one Course per vector element, read by moving the returned pointer to each position.
	// A null native result gives an empty list.
	public ArrayList<Course> getCourses() {
		ArrayList<Course> items = new ArrayList<Course>();
		Course item = this.GetCourses();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new Course(item.position(i)));
			}
		}
		return items;
	}

	// items must not be null. Its courses are copied into a new native array of the same size, and
	// that array goes to the native setter.
	public void setCourses(ArrayList<Course> items) {
		Course nativeItem = new Course(items.size());
		nativeItem.AddList(items);
		this.SetCourses(nativeItem);
	}

	public native

	boolean GetIsLandingTerm();

	public native

	void SetIsLandingTerm(boolean isLandingTerm);

	public native

	@StdString
	String GetTermId();

	public native

	void SetTermId(@StdString String termId);

	public native

	@StdString
	String GetTitle();

	public native

	void SetTitle(@StdString String title);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends InstGradeBaseTimeline> list) {
		for (int i = 0; i < list.size(); i++) {
			InstGradeBaseTimeline slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	// Maps to the native copy assignment operator: it copies other into the element at this
	// pointer's current position and returns that element by reference.
	public native @Name("operator =") @ByRef InstGradeBaseTimeline put(@ByRef InstGradeBaseTimeline other);
}
