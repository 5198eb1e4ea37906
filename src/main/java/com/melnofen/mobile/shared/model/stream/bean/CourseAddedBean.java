/*
 * Mirrors a native CourseAdded stream object as a Java bean holding one CourseBean. toNativeObject
 * writes the id when it is non-null, the stream event type and generate date from the base
 * getters, and the converted course. The CourseAdded constructor itself reads only the course and
 * leaves the other fields to the StreamObjectBean constructor it calls first.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.stream.CourseAdded;

public class CourseAddedBean extends StreamObjectBean{

    @Override
    public CourseAdded toNativeObject(){
        CourseAdded courseAdded = new CourseAdded();

        if(this.getId() != null)
        {
            courseAdded.SetId(this.getId());
        }

        courseAdded.SetStreamEventType(this.getStreamEventType());
        courseAdded.SetGenerateDate(this.getGenerateDate());

        // With no course bean, the native course is left unset.
        if (this.getCourse() != null){
            courseAdded.SetCourse(this.getCourse().toNativeObject());
        }

        return courseAdded;
    }

    public CourseAddedBean(){

    }

    public CourseAddedBean(CourseAdded courseAdded){
        super(courseAdded);

        // Stops before any native getter runs on a null or zero-address object, leaving course
        // null.
        if(courseAdded == null || courseAdded.isNull()){
            return;
        }

        if(courseAdded.GetCourse() != null && !courseAdded.GetCourse().isNull()){
            this.setCourse(new CourseBean(courseAdded.GetCourse()));
        }
    }

    private CourseBean course;

    public CourseBean getCourse(){
        return this.course;
    }

    public void setCourse(CourseBean course){
        this.course= course;
    }
}
