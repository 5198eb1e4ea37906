/*
 * Mirrors a native grade response through JavaCPP, so every status, cache, error, completion, term
 * id and course-list value lives on the native object and each accessor reads or writes it
 * directly. The two course lists cross the boundary as std::vector values through VectorAdapter
 * and appear in Java as one Course pointer whose capacity holds the element count. The list and
 * bean helpers sit on top. Getters walk that pointer into an ArrayList of Course or CourseBean.
 * Setters pack a Java list into a newly allocated native Course array, fill it with AddList and
 * pass it to the native setter.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Native binding for BBMobileSDK::InstGradeBaseResponse.
 */
@Platform(include = {"shared/model/course/Course.h", 
					 "shared/model/SharedBaseResponse.h",
					 "inst/model/grade/InstGradeBaseResponse.h"}, link = "BlackboardMobile")
@Name("InstGradeBaseResponse")
@Namespace("BBMobileSDK")
public class InstGradeBaseResponse extends SharedBaseResponse {

    // Allocates one native object for this wrapper. The int overload instead allocates a native
    // array of size elements, and the Pointer overload only wraps memory that already exists.
    public InstGradeBaseResponse() {
    	super();
    	allocate();
    }
    
    public InstGradeBaseResponse(int size){
		super();
		allocateArray(size);

    }

    public InstGradeBaseResponse(Pointer p) {
    	super(p);
    }

    private native void allocate();
    
    private native void allocateArray(int size);

	// Redeclared as native so the generated calls go to members of this class's own native type.
	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native int GetCode();

	@Override
	public native int GetErrorCode();

	@Override
	public native @StdString String GetErrorMessage();

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetCacheUpdateTime(long cacheUpdateTime);

	@Override
	public native void SetCode(int code);

	@Override
	public native void SetErrorCode(int errorCode);

	@Override
	public native void SetErrorMessage(@StdString String errorMessage);

	@Override
	public native void SetIsCacheValid(boolean isCacheValid);

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

	@Override
	public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

	public native @Adapter("VectorAdapter<BBMobileSDK::Course>") Course GetCountUpdatedCourses();

	public native @Adapter("VectorAdapter<BBMobileSDK::Course>") Course GetExtractCoruses();

	public native

	void SetCountUpdatedCourses(
			@Adapter("VectorAdapter<BBMobileSDK::Course>") Course countUpdatedCourses);

	public native

	void SetExtractCoruses(
			@Adapter("VectorAdapter<BBMobileSDK::Course>") Course extractCoruses);
	
	// Builds a new list with one Course per vector element, reading element i by moving the
	// returned pointer to position i. A null native result gives an empty list, so the caller
	// never gets null back.
	public ArrayList<Course> getCountUpdatedCourses() {
		ArrayList<Course> items = new ArrayList<Course>();
		Course item = this.GetCountUpdatedCourses();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new Course(item.position(i)));
			}
		}
		return items;
	}
	
	// Converts each Course from getCountUpdatedCourses into a CourseBean in the same order; three
	// courses give three beans at indexes 0 to 2.
	public ArrayList<CourseBean> getCountUpdatedCoursesBeans() {
		ArrayList<CourseBean> items = new ArrayList<CourseBean>();
		ArrayList<Course> courses = this.getCountUpdatedCourses();
		if (courses != null) {
			for (Course item : courses) {
				CourseBean itemBean = new CourseBean(item);
				items.add(itemBean);
			}
		}
		return items;
	}
	
	// items must not be null, since its size is read first. A native Course array with
	// items.size() slots is allocated, AddList fills it in list order, and the native setter then
	// receives it through VectorAdapter as the new vector contents.
	public void setCountUpdatedCourses(ArrayList<Course> items) {
		Course nativeItem = new Course(items.size());
		nativeItem.AddList(items);
		this.SetCountUpdatedCourses(nativeItem);
	}

	// A null list ends up as an empty native vector and null beans are dropped, so beans [a, null,
	// b] become a two-course vector holding a then b.
	public void setCountUpdatedCoursesBeans(ArrayList<CourseBean> items) {
		
		ArrayList<Course> courses = new ArrayList<Course>();
		if(items != null) {
			for (int i = 0; i < items.size(); i++) {
				CourseBean item = items.get(i);
				if(item != null) {
					courses.add(item.toNativeObject());
				}
			}
		}
		
		this.setCountUpdatedCourses(courses);
	}
	
	// Same walk as getCountUpdatedCourses, applied to the list returned by GetExtractCoruses.
	public ArrayList<Course> getExtractCoruses() {
		ArrayList<Course> items = new ArrayList<Course>();
		Course item = this.GetExtractCoruses();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new Course(item.position(i)));
			}
		}
		return items;
	}

	public ArrayList<CourseBean> getExtractCorusesBeans() {
		ArrayList<CourseBean> items = new ArrayList<CourseBean>();
		ArrayList<Course> courses = this.getExtractCoruses();
		if (courses != null) {
			for (Course item : courses) {
				CourseBean itemBean = new CourseBean(item);
				items.add(itemBean);
			}
		}
		return items;
	}

	public void setExtractCoruses(ArrayList<Course> items) {
		Course nativeItem = new Course(items.size());
		nativeItem.AddList(items);
		this.SetExtractCoruses(nativeItem);
	}

	public void setExtractCorusesBeans(ArrayList<CourseBean> items) {
		
		ArrayList<Course> courses = new ArrayList<Course>();
		if(items != null) {
			for (int i = 0; i < items.size(); i++) {
				CourseBean item = items.get(i);
				if(item != null) {
					courses.add(item.toNativeObject());
				}
			}
		}
		
		this.setExtractCoruses(courses);
	}

	public native

	boolean GetIsCompleted();

	public native

	void SetIsCompleted(boolean isCompleted);

	public native

	@StdString
	String GetTermId();

	public native

	void SetTermId(@StdString String termId);

}
