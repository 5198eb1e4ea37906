/*
 * Converts between the native AptCourseTimeline and a bean holding a list of class beans, a list
 * of course beans, a term as a ProgramEnrolmentBean and a total credit count. Construction from
 * the native object fills both lists and the term only from parts that are present. toNativeObject
 * builds a new native object, converting each list separately through the element beans'
 * toNativeObject. Nothing in this class links a class entry to a course entry or checks that
 * totalCredits matches them.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.AptCourse;
import com.melnofen.mobile.models.apt.course.AptCourseTimeline;

import java.util.ArrayList;

public class AptCourseTimelineBean {
    /**
     * Both lists start empty, so after construction from a null or isNull() source they are empty,
     * not null.
     */
    private ArrayList<AptClassBean> classes = new ArrayList<>();
    private ArrayList<AptCourseBean> courses = new ArrayList<>();
    private ProgramEnrolmentBean term;
    /**
     * Copied as given; it is not recomputed from the classes or courses.
     */
    private double totalCredits;

    /**
     * default constructor
     */
    public AptCourseTimelineBean() {
    }
    
    /**
     * Initialize AptCourseTimeline with nativeObject
     * @param nativeObject
     */
    public AptCourseTimelineBean (AptCourseTimeline nativeObject){
      // A null or isNull() source leaves everything at its default: empty lists, a null term and
      // 0.0 credits.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        // Classes and courses are converted in two separate passes, each keeping source order; one
        // list may be filled while the other stays empty.
        if(nativeObject.GetClasses() != null && !nativeObject.GetClasses().isNull()){
          ArrayList<AptClass> coursesTebleColArr = nativeObject.getClasses();
          for (AptClass tmpCoursesTebleCol: coursesTebleColArr){
            AptClassBean tmpCoursesTebleColBean = new AptClassBean(tmpCoursesTebleCol);
            this.classes.add(tmpCoursesTebleColBean);
          }
        }
        if(nativeObject.GetCourses() != null && !nativeObject.GetCourses().isNull()){
          ArrayList<AptCourse> oCourseDataArr = nativeObject.getCourses();
          for (AptCourse oCourseData: oCourseDataArr){
            AptCourseBean oCourseDataBean = new AptCourseBean(oCourseData);
            this.courses.add(oCourseDataBean);
          }
        }
        // The term bean is created only for a present, non-isNull() source term; otherwise it
        // stays null.
        if (nativeObject.GetTerm() != null && !nativeObject.GetTerm().isNull())
          this.term = new ProgramEnrolmentBean(nativeObject.GetTerm());
        this.totalCredits = nativeObject.GetTotalCredits();
      }
    }

    /**
     * @param classes
     */
    public void setClasses(ArrayList<AptClassBean> classes) {
        // Replaces the list reference without copying, as setCourses does below.
        this.classes = classes;
}

    /**
     * @return ArrayList<AptClassBean>
     */
    public ArrayList<AptClassBean> getClasses() {
        return this.classes;
    }

    /**
     * @param courses
     */
    public void setCourses(ArrayList<AptCourseBean> courses) {
        this.courses = courses;
    }

    /**
     * @return ArrayList<AptCourseBean>
     */
    public ArrayList<AptCourseBean> getCourses() {
        return this.courses;
    }

    /**
     * @param term
     */
    public void setTerm(ProgramEnrolmentBean term) {
        this.term = term;
    }

    /**
     * @return ProgramEnrolmentBean
     */
    public ProgramEnrolmentBean getTerm() {
        return this.term;
    }
    
    /**
     * @param totalCredits
     */
    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }
    
    /**
     * @return totalCredits
     */
    public double getTotalCredits() {
        return totalCredits;
    }
    
    /**
     * Convert Bean to java native object
     * @return converted native object
     */
    public AptCourseTimeline toNativeObject() {
      AptCourseTimeline nativeObject = new AptCourseTimeline();
      // Each list is written only if it is non-empty, and null elements are dropped. An empty
      // classes list with two courses sets only the courses on the native object.
      if (this.getClasses() != null && this.getClasses().size() > 0) {
        ArrayList<com.melnofen.mobile.models.apt.course.AptClass> nativeArray = new ArrayList<>();
        for (int i = 0; i < this.getClasses().size(); i++) {
          if (this.getClasses().get(i) != null) {
            nativeArray.add(this.getClasses().get(i).toNativeObject());
          }
        }
        nativeObject.setClasses(nativeArray);
      }
      if (this.getCourses() != null && this.getCourses().size() > 0) {
        ArrayList<com.melnofen.mobile.models.apt.course.AptCourse> nativeArray = new ArrayList<>();
        for (int i = 0; i < this.getCourses().size(); i++) {
          if (this.getCourses().get(i) != null) {
            nativeArray.add(this.getCourses().get(i).toNativeObject());
          }
        }
        nativeObject.setCourses(nativeArray);
      }
      if (this.getTerm() != null) { 
        nativeObject.SetTerm(this.getTerm().toNativeObject());
      }
      // totalCredits is always written, even when both lists were empty.
      nativeObject.SetTotalCredits(this.getTotalCredits());
      return nativeObject;
    }
}
