/*
 * Bridges the native AptTimelineExtInfo and a bean holding the selected timeline option, plan,
 * program and sub-program identifiers, and several int and boolean status values. The timeline
 * option is the only nested object. It is wrapped in a TimelineBean on the way in and converted
 * through its toNativeObject on the way out, in both directions only when present. All other
 * fields are copied one to one with no checks, so string identifiers may be null and the int
 * statuses are 0 when the bean is built empty.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.AptTimelineExtInfo;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;

public class AptTimelineExtInfoBean {
    private TimelineBean selectedTimelineOption;
    /**
     * Identifiers are held as plain strings; no format or emptiness is checked here.
     */
    private String activePlanId;
    private String programId; 
    private String subProgramId; 
    /**
     * Status values are raw ints passed through unchanged; this class gives them no named
     * constants or ranges.
     */
    private int programEnrollStatus; 
    /**
     * AptCourseModalObjectBean also has maxYearsAllowed and programUndeclaredOrUndecided fields,
     * but the two classes keep separate copies with no link between them.
     */
    private int maxYearsAllowed;
    private int planUpdatingStatus;
    private boolean programUndeclaredOrUndecided;

    /**
     * default constructor
     */
    public AptTimelineExtInfoBean() {
    }
    
    /**
     * Initialize AptTimelineExtInfo with nativeObject
     * @param nativeObject
     */
    public AptTimelineExtInfoBean (AptTimelineExtInfo nativeObject){
      // A null or isNull() source leaves all fields at their defaults: null references, 0 and
      // false.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        // Only the timeline option goes through an isNull() check; the remaining getters are read
        // directly.
        if (nativeObject.GetSelectedTimelineOption() != null && !nativeObject.GetSelectedTimelineOption().isNull())
          this.selectedTimelineOption = new TimelineBean(nativeObject.GetSelectedTimelineOption());
        // Strings are copied by reference, so a null identifier from the native object stays null
        // here.
        this.activePlanId = nativeObject.GetActivePlanId(); 
        this.programId = nativeObject.GetProgramId(); 
        this.subProgramId = nativeObject.GetSubProgramId(); 
        this.programEnrollStatus = nativeObject.GetProgramEnrollStatus(); 
        this.maxYearsAllowed = nativeObject.GetMaxYearsAllowed(); 
        this.planUpdatingStatus = nativeObject.GetPlanUpdatingStatus();
        this.programUndeclaredOrUndecided = nativeObject.GetProgramUndeclaredOrUndecided();
      }
    }

    /**
     * @param selectedTimelineOption
     */
    public void setSelectedTimelineOption (TimelineBean selectedTimelineOption) {
      this.selectedTimelineOption = selectedTimelineOption;
    }
    
    /**
     * @return selectedTimelineOption
     */
    public TimelineBean getSelectedTimelineOption() {
      return this.selectedTimelineOption;
    }
    
    /**
     * @param activePlanId
     */
    public void setActivePlanId(String activePlanId) {
        this.activePlanId = activePlanId;
    }
    
    /**
     * @return activePlanId
     */
    public String getActivePlanId() {
        return activePlanId;
    }
    
    /**
     * @param programId
     */
    public void setProgramId(String programId) {
        this.programId = programId;
    }
    
    /**
     * @return programId
     */
    public String getProgramId() {
        return programId;
    }
    
    /**
     * @param subProgramId
     */
    public void setSubProgramId(String subProgramId) {
        this.subProgramId = subProgramId;
    }
    
    /**
     * @return subProgramId
     */
    public String getSubProgramId() {
        return subProgramId;
    }
    
    /**
     * @param programEnrollStatus
     */
    public void setProgramEnrollStatus(int programEnrollStatus) {
        this.programEnrollStatus = programEnrollStatus;
    }
    
    /**
     * @return programEnrollStatus
     */
    public int getProgramEnrollStatus(){
        return programEnrollStatus;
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
     * @param planUpdatingStatus
     */
    public void setPlanUpdatingStatus(int planUpdatingStatus) {
        this.planUpdatingStatus = planUpdatingStatus;
    }
    
    /**
     * @return planUpdatingStatus
     */
    public int getPlanUpdatingStatus() {
        return planUpdatingStatus;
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
    public AptTimelineExtInfo toNativeObject() {
      // Builds a new native object on each call. The timeline option is set only when non-null,
      // and every other field is written even if it is null or 0.
      AptTimelineExtInfo nativeObject = new AptTimelineExtInfo();
      if (this.getSelectedTimelineOption() != null) { 
        nativeObject.SetSelectedTimelineOption(this.getSelectedTimelineOption().toNativeObject());
      }
      // Null identifiers are passed to the native setters as null rather than replaced with an
      // empty value.
      nativeObject.SetActivePlanId(this.getActivePlanId());
      nativeObject.SetProgramId(this.getProgramId());
      nativeObject.SetSubProgramId(this.getSubProgramId());
      nativeObject.SetProgramEnrollStatus(this.getProgramEnrollStatus());
      nativeObject.SetMaxYearsAllowed(this.getMaxYearsAllowed());
      nativeObject.SetPlanUpdatingStatus(this.getPlanUpdatingStatus());
      nativeObject.SetProgramUndeclaredOrUndecided(this.isProgramUndeclaredOrUndecided());
      return nativeObject;
    }
}
