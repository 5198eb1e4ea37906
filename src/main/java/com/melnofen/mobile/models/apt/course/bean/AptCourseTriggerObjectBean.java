/*
 * Holds an estimated graduation term as a ProgramEnrolmentBean, an int change value, a
 * credits-in-term count and a selected TimelineBean, converting them to and from the native
 * AptCourseTriggerObject. The native constructor wraps the two nested parts only when present, and
 * toNativeObject writes them back only when non-null. The two numbers are copied in both
 * directions in every case.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.course.AptCourseTriggerObject;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;

public class AptCourseTriggerObjectBean {
    /**
     * Typed as a ProgramEnrolmentBean here, unlike the String estGradTerm of
     * AptCourseModalObjectBean.
     */
    private ProgramEnrolmentBean estGradTerm;
    private int estGradChange;
    private double creditsInTerm;
    private TimelineBean selectedTimelineOption;

    /**
     * default constructor
     */
    public AptCourseTriggerObjectBean() {
    }
    
    /**
     * Initialize AptCourseTriggerObject with nativeObject
     * @param nativeObject
     */
    public AptCourseTriggerObjectBean (AptCourseTriggerObject nativeObject){
      // A null or isNull() source leaves both nested beans null and both numbers at 0.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        // Nested parts are wrapped only when present; a missing term or timeline option becomes
        // null, not an empty bean.
        if (nativeObject.GetEstGradTerm() != null && !nativeObject.GetEstGradTerm().isNull())
          this.estGradTerm = new ProgramEnrolmentBean(nativeObject.GetEstGradTerm());
        this.estGradChange = nativeObject.GetEstGradChange(); 
        this.creditsInTerm = nativeObject.GetCreditsInTerm(); 
        if (nativeObject.GetSelectedTimelineOption() != null && !nativeObject.GetSelectedTimelineOption().isNull())
          this.selectedTimelineOption = new TimelineBean(nativeObject.GetSelectedTimelineOption());
      }
    }
    

    
    /**
     * @param estGradTerm
     */
    public void setEstGradTerm (ProgramEnrolmentBean estGradTerm) {
      this.estGradTerm = estGradTerm;
    }
    
    /**
     * @return estGradTerm
     */
    public ProgramEnrolmentBean getEstGradTerm() {
      return this.estGradTerm;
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
     * @param creditsInTerm
     */
    public void setCreditsInTerm(double creditsInTerm) {
        this.creditsInTerm = creditsInTerm;
    }
    
    /**
     * @return creditsInTerm
     */
    public double getCreditsInTerm() {
        return creditsInTerm;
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
     * Convert Bean to java native object
     * @return converted native object
     */
    public AptCourseTriggerObject toNativeObject() {
      // Each call builds a new native object; nothing from earlier calls is reused.
      AptCourseTriggerObject nativeObject = new AptCourseTriggerObject();
      // Null nested beans are skipped, so the native object keeps its own default for those parts,
      // while the two numbers are always written.
      if (this.getEstGradTerm() != null) { 
        nativeObject.SetEstGradTerm(this.getEstGradTerm().toNativeObject());
      }
      nativeObject.SetEstGradChange(this.getEstGradChange());
      nativeObject.SetCreditsInTerm(this.getCreditsInTerm());
      if (this.getSelectedTimelineOption() != null) { 
        nativeObject.SetSelectedTimelineOption(this.getSelectedTimelineOption().toNativeObject());
      }
      return nativeObject;
    }
}
