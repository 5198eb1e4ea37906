/*
 * Converts a native Syllabus into a plain Java bean and back. The constructor lets the base bean
 * copy the shared course-outline fields, and toNativeObject builds a new Syllabus from the bean's
 * current values.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Syllabus;

public class SyllabusBean extends CourseOutlineObjectBean {

    public SyllabusBean(){
    }

    public SyllabusBean(Syllabus object){
        super(object);

        if(object == null || object.isNull()){
            return;
        }

    }

    @Override
    public Syllabus toNativeObject(){
        Syllabus object = new Syllabus();
        // Id, title and view URL are set only when non-null, so a null leaves the new Syllabus's
        // own default; the date and type are always copied.
        if(getId() != null){
            object.SetId(getId());
        }
        if(getTitle() != null){
            object.SetTitle(getTitle());
        }
        object.SetCreatedDate(getCreatedDate());
        object.SetCourseOutLineType(getCourseOutLineType());
        if(getViewUrl() != null){
            object.SetViewUrl(getViewUrl());
        }
        if(getCourse() != null){
            object.SetCourse(getCourse().toNativeObject());
        }
        return object;
    }
}
