/*
 * Carries the course outline objects reported as added in one stream entry. The raw list starts
 * empty, and the typed setter replaces it by reference.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

public class BbStreamItemAddedBean extends BbStreamObjectBean
{
	public ArrayList courseOutlineObjects = new ArrayList();

	public ArrayList<BbStreamCourseOutlineObjectBean> getCourseOutlineObjects()
	{
		return this.courseOutlineObjects;
	}

	public void setCourseOutlineObjects(ArrayList<BbStreamCourseOutlineObjectBean> courseOutlineObjects)
	{
		this.courseOutlineObjects = courseOutlineObjects;
	}
}
