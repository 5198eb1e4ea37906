/*
 * Converts an item-added stream event that holds course outline objects. Each native object goes
 * through CourseOutlineObjectBean.newInstance and each bean comes back through newNativeInstance,
 * so those factories choose the concrete outline type. The id, event type and generation date are
 * copied alongside.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.student.model.stream.ItemAdded;

import java.util.ArrayList;

public class ItemAddedBean extends StreamObjectBean{
	
	public ItemAddedBean(ItemAdded itemAdded) {
		super(itemAdded);
		if (itemAdded != null && !itemAdded.isNull()) {
			if (itemAdded.GetCourseOutlineObjects() != null && !itemAdded.GetCourseOutlineObjects().isNull()) {
				// courseOutlineObjects already holds an empty list here, because field
				// initialisers run after super() returns and before this body.
				for(CourseOutlineObject courseOutlineObject : itemAdded.getCourseOutlineObjects()){
					CourseOutlineObjectBean courseOutlineObjectBean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
					courseOutlineObjects.add(courseOutlineObjectBean);
				}
			}
		}
	}

	private ArrayList<CourseOutlineObjectBean> 	courseOutlineObjects = new ArrayList<CourseOutlineObjectBean>();

	public ItemAddedBean() {

	}

	public ArrayList<CourseOutlineObjectBean> getCourseOutlineObjects() {
		return courseOutlineObjects;
	}

	public void setCourseOutlineObjects(ArrayList<CourseOutlineObjectBean> courseOutlineObjects) {
		this.courseOutlineObjects = courseOutlineObjects;
	}

	public ItemAdded toNativeObject() {
		ItemAdded itemAdded = new ItemAdded();
		if (getId() != null) {
			itemAdded.SetId(getId());
		}
		itemAdded.SetStreamEventType(getStreamEventType());
		itemAdded.SetGenerateDate(getGenerateDate());
		// A null or empty list sets nothing on the native object. Null beans are skipped without
		// leaving a gap in the native list.
		if (getCourseOutlineObjects() != null && getCourseOutlineObjects().size() > 0) {
			ArrayList<CourseOutlineObject> objects = new ArrayList<CourseOutlineObject>();
			for (int i = 0; i < getCourseOutlineObjects().size(); i++) {
				if (getCourseOutlineObjects().get(i) != null) {
					objects.add(CourseOutlineObjectBean.newNativeInstance(getCourseOutlineObjects().get(i)));
				}
			}
			itemAdded.setCourseOutlineObjects(objects);
		}
		return itemAdded;
	}
	
}
