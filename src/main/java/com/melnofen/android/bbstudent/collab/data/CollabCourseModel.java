/*
 * Mutable holder for one course's id, name and color, filled through setters and read through the
 * ICourseModel getters.
 */
package com.melnofen.android.bbstudent.collab.data;

import com.melnofen.android.collaborate.data.dataprovider.ICourseModel;

public class CollabCourseModel implements ICourseModel {
	String courseId;
	String name;
	String color;


	public void setColor(String color)
	{
		this.color = color;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setCourseId(String courseId)
	{
		this.courseId = courseId;
	}


	@Override public String getCourseId()
	{
		return courseId;
	}

	@Override public String getColor()
	{
		return color;
	}

	@Override public String getName()
	{
		return name;
	}
}
