/*
 * Plain Java copy of a native grade-book timeline term: its title, term id, landing flag and
 * course list. The constructor builds it from a native object, and convertToNativeObject or
 * toNativeObject write it back. Courses convert one element at a time in both directions through
 * CourseBean.
 */
package com.melnofen.mobile.inst.model.grade.bean;

import com.melnofen.mobile.inst.model.grade.InstGradeBaseTimeline;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

public class InstGradeBaseTimelineBean {

    public String title;
    public String termId;
    public boolean landingTerm;
    /**
     * Starts as an empty list rather than null, so a bean built from a null native object still
     * has an iterable list. setCourses may later set it to null, which convertToNativeObject
     * tolerates.
     */
    public ArrayList<CourseBean> courses = new ArrayList<CourseBean>();

    public InstGradeBaseTimelineBean(){}

    public InstGradeBaseTimelineBean(final InstGradeBaseTimeline nativeObj){
        // A null or zero-address native object leaves every field at its default: null strings,
        // false and an empty list.
        if(nativeObj != null && !nativeObj.isNull()){
            this.termId = nativeObj.GetTermId();
            this.title = nativeObj.GetTitle();
            this.landingTerm = nativeObj.GetIsLandingTerm();
            if(nativeObj.GetCourses() !=null && !nativeObj.GetCourses().isNull()){
                for(Course c : nativeObj.getCourses()){
                    CourseBean cb = new CourseBean(c);
                    this.courses.add(cb);
                }
            }
        }
    }

    /**
     * Null strings are skipped, so the matching native fields keep their current values. The
     * landing flag is always written.
     */
    public void convertToNativeObject(final InstGradeBaseTimeline nativeObj) {
        if (getTermId() != null) {
            nativeObj.SetTermId(getTermId());
        }
        if (getTitle() != null) {
            nativeObj.SetTitle(getTitle());
        }

        nativeObj.SetIsLandingTerm(isLandingTerm());

        // A null or empty list leaves the native course list untouched. Null entries are dropped,
        // so a list of [a, null, b] writes two courses.
        if (getCourses() != null && getCourses().size() > 0) {
            ArrayList<Course> nativeCourses = new ArrayList<Course>();
            for(int i = 0; i < getCourses().size(); i++){
                if(getCourses().get(i) != null) {
                    nativeCourses.add(getCourses().get(i).toNativeObject());
                }
            }
            nativeObj.setCourses(nativeCourses);
        }
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public String getTermId() {
        return termId;
    }

    public String getTitle() {
        return title;
    }
    public boolean isLandingTerm() {
        return landingTerm;
    }

    public void setCourses(ArrayList<CourseBean> courses) {
        this.courses = courses;
    }

    public void setIsLandingTerm(boolean isLandingTerm) {
        this.landingTerm = isLandingTerm;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills a newly allocated native object; any field skipped by convertToNativeObject keeps the
     * value the native constructor gave it.
     */
    public InstGradeBaseTimeline toNativeObject(){
        InstGradeBaseTimeline nativeObj = new InstGradeBaseTimeline();
        convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
