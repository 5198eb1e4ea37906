/*
 * Converts a native ItemAdded stream item, which carries a list of course outline objects, to and
 * from a bean. Each element goes through the CourseOutlineObjectBean factories, newInstance going
 * in and newNativeInstance coming out, so each keeps its specific outline type. Id, event type and
 * generate date come from the superclass.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.stream.ItemAdded;

import java.util.ArrayList;

public class ItemAddedBean extends StreamObjectBean {
    /**
     * Empty by default. The setter swaps in the caller's list itself, so later changes to that
     * list show through this bean.
     */
    private ArrayList<CourseOutlineObjectBean> courseOutlineObjects = new ArrayList<CourseOutlineObjectBean>();

    public ItemAddedBean()
    {

    }

    public ItemAddedBean(ItemAdded itemAdded)
    {
        super(itemAdded);

        // Outline objects are read only when the item and its collection are both present and not
        // isNull(). Otherwise the list stays empty.
        if (itemAdded != null && !itemAdded.isNull() && itemAdded.GetCourseOutlineObjects() != null && !itemAdded.GetCourseOutlineObjects().isNull()) {
            for (CourseOutlineObject courseOutlineObject : itemAdded.getCourseOutlineObjects()) {
                CourseOutlineObjectBean courseOutlineObjectBean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
                courseOutlineObjects.add(courseOutlineObjectBean);
            }
        }
    }

    public void setCourseOutlineObjects(ArrayList<CourseOutlineObjectBean> outlineObjects) {
        this.courseOutlineObjects = outlineObjects;
    }

    /**
     * Gets the CourseOutlineObjects of the ItemAdded.
    */
    public ArrayList<CourseOutlineObjectBean> getCourseOutlineObjects() {
        return courseOutlineObjects;
    }

    public ItemAdded toNativeObject()
    {
        ItemAdded itemAdded = new ItemAdded();

        if (getId() != null) {
            itemAdded.SetId(getId());
        }

        itemAdded.SetStreamEventType(getStreamEventType());
        itemAdded.SetGenerateDate(getGenerateDate());

        // A null or empty list leaves the native list unset. Null entries are skipped, so beans
        // [x, null] give one native outline object.
        if (getCourseOutlineObjects() != null && getCourseOutlineObjects().size() > 0) {
            ArrayList<CourseOutlineObject> courseOutlineObjects = new ArrayList<CourseOutlineObject>();

            for (int i = 0; i<getCourseOutlineObjects().size(); i++) {
                if (getCourseOutlineObjects().get(i) != null) {
                    courseOutlineObjects.add(CourseOutlineObjectBean.newNativeInstance(getCourseOutlineObjects().get(i)));
                }
            }

            itemAdded.setCourseOutlineObjects(courseOutlineObjects);
        }

        return itemAdded;
    }
}
