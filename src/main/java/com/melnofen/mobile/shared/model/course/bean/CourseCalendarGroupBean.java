/*
 * Mirrors one CourseCalendarGroup as a bean holding a group type number and a list of
 * CourseOutlineObjectBean items. The constructor copies the type and converts each outline object
 * with CourseOutlineObjectBean.newInstance. toNativeObject sets the type first, then converts the
 * non-null items back with their own toNativeObject.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseCalendarGroup;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

/**
 * CourseCalendarGroupBean that represents a {@link com.melnofen.mobile.shared.model.course.CourseCalendarGroup}
 * native object
 */
public class CourseCalendarGroupBean {

    /**
     * Non-null by default so callers can add to it directly; it stays empty when the source group
     * has no outline objects.
     */
    private ArrayList<CourseOutlineObjectBean> courseOutlineObjects = new ArrayList<CourseOutlineObjectBean>();

    private int groupType;

    public CourseCalendarGroupBean() {
    }

    /**
     * A null or null-reporting group leaves groupType 0 and the list empty; the outline list
     * itself is only checked for a null reference before iterating.
     */
    public CourseCalendarGroupBean(CourseCalendarGroup courseCalendarGroup) {
        if (courseCalendarGroup == null || courseCalendarGroup.isNull()) {
            return;
        }

        groupType = courseCalendarGroup.GetGroupType();

        if (courseCalendarGroup.getCourseOutlineObjects() != null) {
            for (CourseOutlineObject courseOutlineObject : courseCalendarGroup.getCourseOutlineObjects()) {
                CourseOutlineObjectBean courseOutlineObjectBean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
                courseOutlineObjects.add(courseOutlineObjectBean);
            }
        }
    }

    public ArrayList<CourseOutlineObjectBean> getCourseOutlineObjects() {
        return courseOutlineObjects;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setCourseOutlineObjects(ArrayList<CourseOutlineObjectBean> courseOutlineObjects) {
        this.courseOutlineObjects = courseOutlineObjects;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public CourseCalendarGroup toNativeObject() {
        CourseCalendarGroup courseCalendarGroup = new CourseCalendarGroup();
        courseCalendarGroup.SetGroupType(getGroupType());

        // The group type is always written, but the outline list is set only when it has entries,
        // and null beans in it are skipped.
        if (getCourseOutlineObjects() != null && getCourseOutlineObjects().size() > 0) {
            ArrayList<CourseOutlineObject> courseOutlineObjects = new ArrayList<CourseOutlineObject>();
            for (int i = 0; i < getCourseOutlineObjects().size(); i++) {
                if (getCourseOutlineObjects().get(i) != null) {
                    courseOutlineObjects.add(getCourseOutlineObjects().get(i).toNativeObject());
                }
            }

            courseCalendarGroup.setCourseOutlineObjects(courseOutlineObjects);
        }

        return courseCalendarGroup;
    }
}
