/*
 * Mirrors the native AptCourseModalObject as a plain Java bean and converts it back, so
 * course-modal data can be read and edited through ordinary getters and setters. The native-object
 * constructor copies each scalar directly. It wraps each nested native part (course,
 * pre-requisites, co-requisites, equivalent course, rescheduled classes) in its own bean, skipping
 * parts that are null or report isNull(). toNativeObject walks the same fields in the other
 * direction, calling each nested bean's own toNativeObject. The fields are independent state with
 * no required call order; only the two conversions touch more than one field.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.AptCourseModalObject;

import java.util.ArrayList;

public class AptCourseModalObjectBean {
    /**
     * The nested beans stay null when the native source lacked that part, so callers must
     * null-check them; toNativeObject also skips null ones.
     */
    private AptCourseBean aptCourse;
    private CourseRequisiteBean preRequisites; // Pre-Requisites
    private CourseRequisiteBean coRequisites; // Co-Requisites
    private AptCourseBean courseEquivalent; //Course Equivalent
    private boolean attentionNewCustomSchedule;
    private int estGradChange;
    /**
     * Held as a String here, whereas AptCourseTriggerObjectBean holds its estGradTerm as a
     * ProgramEnrolmentBean; the two are not interchangeable.
     */
    private String estGradTerm;
    /**
     * Starts empty rather than null, so a bean built from a null, isNull() or class-less source
     * still returns an empty list; setReScheduledCourses can still replace it with null.
     */
    private ArrayList<AptClassBean> reScheduledCourses = new ArrayList<>();
    private double totalCredits;
    private boolean showConflictWarning;
    private int maxYearsAllowed;
    private int planStatus;
    private boolean programUndeclaredOrUndecided;

    /**
     * default constructor
     */
    public AptCourseModalObjectBean() {
    }
    
    /**
     * Initialize AptCourseModalObject with nativeObject
     * @param nativeObject
     */
    public AptCourseModalObjectBean (AptCourseModalObject nativeObject){
      // A null source and one whose isNull() is true are treated alike. The body does nothing, and
      // every field keeps its default: null references, 0, 0.0, false and the empty list.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        // Each nested part is wrapped only when present and not isNull(); otherwise the matching
        // field stays null rather than holding an empty bean.
        if (nativeObject.GetAptCourse() != null && !nativeObject.GetAptCourse().isNull())
          this.aptCourse = new AptCourseBean(nativeObject.GetAptCourse());
        if (nativeObject.GetPreRequisites() != null && !nativeObject.GetPreRequisites().isNull())
          this.preRequisites = new CourseRequisiteBean(nativeObject.GetPreRequisites());
        if (nativeObject.GetCoRequisites() != null && !nativeObject.GetCoRequisites().isNull())
          this.coRequisites = new CourseRequisiteBean(nativeObject.GetCoRequisites());
        if (nativeObject.GetCourseEquivalent() != null && !nativeObject.GetCourseEquivalent().isNull())
          this.courseEquivalent = new AptCourseBean(nativeObject.GetCourseEquivalent());
        // Scalars are copied without validation, so whatever the native getters return, including
        // 0 or a null term string, lands in the bean.
        this.attentionNewCustomSchedule = nativeObject.GetAttentionNewCustomSchedule(); 
        this.estGradChange = nativeObject.GetEstGradChange(); 
        this.estGradTerm = nativeObject.GetEstGradTerm(); 
        // Each native class in the list is wrapped in a new AptClassBean and appended in source
        // order. The field list starts empty, so no earlier entries are mixed in. For example, a
        // source list of three classes yields a bean list of three beans in the same order.
        if(nativeObject.GetReScheduledCourses() != null && !nativeObject.GetReScheduledCourses().isNull()){
          ArrayList<AptClass> scheduledCoursesTebleCol = nativeObject.getReScheduledCourses();
          for (AptClass tmpCoursesTebleCol: scheduledCoursesTebleCol){
            AptClassBean tmpCoursesTebleColBean = new AptClassBean(tmpCoursesTebleCol);
            this.reScheduledCourses.add(tmpCoursesTebleColBean);
          }
        }
        this.totalCredits = nativeObject.GetTotalCredits();
        this.showConflictWarning = nativeObject.GetShowConflictWarning();
        this.maxYearsAllowed = nativeObject.GetMaxYearsAllowed();
        this.planStatus = nativeObject.GetPlanStatus();
        this.programUndeclaredOrUndecided = nativeObject.GetProgramUndeclaredOrUndecided();
      }
    }
    
    /**
     * @param aptCourse
     */
    public void setAptCourse(AptCourseBean aptCourse) {
        this.aptCourse = aptCourse;
}

    /**
     * @return AptCourseBean
     */
    public AptCourseBean getAptCourse() {
        return this.aptCourse;
    }

    /**
     * @param preRequisites
     */
    public void setPreRequisites(CourseRequisiteBean preRequisites) {
        this.preRequisites = preRequisites;
    }

    /**
     * @return CourseRequisiteBean
     */
    public CourseRequisiteBean getPreRequisites() {
        return this.preRequisites;
    }
    
    /**
     * @return coRequisites
     */
    public CourseRequisiteBean getCoRequisites() {
      return this.coRequisites;
    }
    
    /**
     * @param coRequisites
     */
    public void setCoRequisites(CourseRequisiteBean coRequisites) {
      this.coRequisites = coRequisites;
    }
    
    public void setCourseEquivalent(AptCourseBean courseEquivalent) {
      this.courseEquivalent = courseEquivalent;
    }
    
    /**
     * @return courseEquivalent
     */
    public AptCourseBean getCourseEquivalent() {
      return this.courseEquivalent;
    }

    /**
     * @param attentionNewCustomSchedule
     */
    public void setAttentionNewCustomSchedule (boolean attentionNewCustomSchedule) {
      this.attentionNewCustomSchedule = attentionNewCustomSchedule; 
    }
    
    /**
     * @return attentionNewCustomSchedule
     */
    public boolean isAttentionNewCustomSchedule () {
      return this.attentionNewCustomSchedule;
    }
    
    /**
     * @param estGradChange
     */
    public void setEstGradChange(int estGradChange) {
        this.estGradChange = estGradChange;
    }
    
    /**
     * @return estGradChange
     */
    public int getEstGradChange(){
        return estGradChange;
    }
    
    /**
     * @param estGradTerm
     */
    public void setEstGradTerm (String estGradTerm) {
      this.estGradTerm = estGradTerm;
    }
    
    /**
     * @return estGradTerm
     */
    public String getEstGradTerm() {
      return this.estGradTerm;
    }

    /**
     * @param reScheduledCourses
     */
    public void setReScheduledCourses (ArrayList<AptClassBean> reScheduledCourses) {
      // Stores the given list itself, not a copy, so later changes through the caller's reference
      // show up here and in toNativeObject. Null is accepted, and toNativeObject handles it by
      // leaving the native list unset.
      this.reScheduledCourses = reScheduledCourses;
    }

    public ArrayList<AptClassBean> getReScheduledCourses () {
      // Returns the bean's own list, so adding to or removing from the result changes this bean.
      return this.reScheduledCourses;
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
     * @param showConflictWarning
     */
    public void setShowConflictWarning (boolean showConflictWarning) {
      this.showConflictWarning = showConflictWarning;
    }

    /**
     * @return showConflictWarning
     */
    public boolean isShowConflictWarning () {
      return showConflictWarning;
    }
    
    /**
     *    @param maxYearsAllowed
     */
    public void setMaxYearsAllowed (int maxYearsAllowed) {
      this.maxYearsAllowed = maxYearsAllowed;
    }
    
    /**
     *    @return maxYearsAllowed
     */
    public int getMaxYearsAllowed () {
      return maxYearsAllowed;
    }
    
    /**
     * @param planStatus
     */
    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }
    
    /**
     * @return planStatus
     */
    public int getPlanStatus(){
        return planStatus;
    }
    
    /**
     * @param programUndeclaredOrUndecided
     */
    public void setProgramUndeclaredOrUndecided (boolean programUndeclaredOrUndecided) {
      this.programUndeclaredOrUndecided = programUndeclaredOrUndecided;
    }
    
    /**
     * @return programUndeclaredOrUndecided
     */
    public boolean isProgramUndeclaredOrUndecided () {
      return this.programUndeclaredOrUndecided;
    }
    
    /**
     * Convert Bean to java native object
     * @return converted native object
     */
    public AptCourseModalObject toNativeObject() {
      // A fresh native object is built on every call and nothing is cached, so two calls return
      // two separate objects.
      AptCourseModalObject nativeObject = new AptCourseModalObject();
      // Nested beans that are null are not set, leaving the native object's own default for that
      // part.
      if (this.getAptCourse() != null) { 
        nativeObject.SetAptCourse(this.getAptCourse().toNativeObject());
      }
      if (this.getPreRequisites() != null) { 
        nativeObject.SetPreRequisites(this.getPreRequisites().toNativeObject());
      }
      if (this.getCoRequisites() != null) { 
        nativeObject.SetCoRequisites(this.getCoRequisites().toNativeObject());
      }
      if (this.getCourseEquivalent() != null) { 
        nativeObject.SetCourseEquivalent(this.getCourseEquivalent().toNativeObject());
      }
      // Scalars are written back on every call, so a bean that was never filled in sends 0, 0.0,
      // false or a null term string.
      nativeObject.SetAttentionNewCustomSchedule(this.isAttentionNewCustomSchedule());
      nativeObject.SetEstGradChange(this.getEstGradChange());
      nativeObject.SetEstGradTerm(this.getEstGradTerm());
      // The list is set only when it has at least one entry; for a null or empty list the setter
      // is never called. Null elements are skipped, so a bean list of [a, null, b] becomes a
      // native list of two classes, a then b.
      if (this.getReScheduledCourses() != null && this.getReScheduledCourses().size() > 0) {
        ArrayList<com.melnofen.mobile.models.apt.course.AptClass> nativeArray = new ArrayList<>();
        for (int i = 0; i < this.getReScheduledCourses().size(); i++) {
          if (this.getReScheduledCourses().get(i) != null) {
            nativeArray.add(this.getReScheduledCourses().get(i).toNativeObject());
          }
        }
        nativeObject.setReScheduledCourses(nativeArray);
      }
      nativeObject.SetTotalCredits(this.getTotalCredits());
      nativeObject.SetShowConflictWarning(this.isShowConflictWarning());
      nativeObject.SetMaxYearsAllowed(this.getMaxYearsAllowed());
      nativeObject.SetPlanStatus(this.getPlanStatus());
      nativeObject.SetProgramUndeclaredOrUndecided(this.isProgramUndeclaredOrUndecided());
      return nativeObject;
    }
}
