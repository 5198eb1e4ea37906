/*
 * Exposes the native BBMobileSDK ItemDueToday, a Notification subtype, through JavaCPP. Besides
 * the common notification fields, it carries a list of courses that crosses as a native vector
 * through VectorAdapter. setCourses and getCourses convert between that vector, seen in Java as
 * one Course pointer over an array, and an ArrayList of Course wrappers.
 */
package com.melnofen.mobile.models.student.notification;

import com.melnofen.mobile.models.student.course.Course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("ItemDueToday")
@Platform(include={"deviceapis/models/student/notification/ItemDueToday.h"}, link = {"BlackboardMobile"})
public class ItemDueToday extends Notification {
	public ItemDueToday() { allocate(); }
	private native void allocate();
	public ItemDueToday(Pointer p) { super(p); }
	public ItemDueToday(int size) { allocateArray(size); }
	private native void allocateArray(int size);

	public native void SetId(@StdString String value);
	@StdString public native String GetId();	
	public native void SetTitle(@StdString String value);
	@StdString public native String GetTitle();
	public native void SetDate(long value);
	public native long GetDate();
	public native void SetType(int value);
	public native int GetType();
	public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course value);
	@Adapter("VectorAdapter<BBMobileSDK::Course>") public native Course GetCourses();
    // Allocates a native Course array sized to the list, fills it with Course.AddList, then passes
    // it to the vector setter; for three courses the array has three slots.
    public void setCourses(ArrayList<Course> value)
    {
    	Course courseList = new Course(value.size());
    	courseList.AddList(value);
    	this.SetCourses(courseList);
    }
    
    public ArrayList<Course> getCourses()
    {
    	Course courseList = this.GetCourses();
    	ArrayList<Course> returnList = new ArrayList<Course>();
    	if(courseList != null)
    	{
    		for(int i = 0; i < courseList.capacity(); i++)
    		{
    			returnList.add(new Course(courseList.position(i)));
    		}
    	}
    	return returnList;
    }

}
