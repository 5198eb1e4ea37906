/*
 * Wraps the native AptCourseSearchObject as a bean holding a program, a sub-program and a list of
 * class groups, and converts it back. The native constructor builds ProgramBean, SubProgramBean
 * and ClassGroupBean wrappers only for the parts that are present and not isNull(). toNativeObject
 * reverses each through the nested beans' own toNativeObject methods.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.AptCourseSearchObject;
import com.melnofen.mobile.models.apt.course.ClassGroup;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

import java.util.ArrayList;

public class AptCourseSearchObjectBean {
    private ProgramBean program;
    private SubProgramBean subProgram;
    /**
     * Initialised empty, so a bean built from a missing source returns an empty list rather than
     * null.
     */
    private ArrayList<ClassGroupBean> classGroups = new ArrayList<>();

    /**
     * default constructor
     */
    public AptCourseSearchObjectBean() {
    }
    
    /**
     * Initialize AptCourseSearchObject with nativeObject
     * @param nativeObject
     */
    public AptCourseSearchObjectBean (AptCourseSearchObject nativeObject){
      // A null or isNull() source leaves program and subProgram null and classGroups empty.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        if (nativeObject.GetProgram() != null && !nativeObject.GetProgram().isNull())
          this.program = new ProgramBean(nativeObject.GetProgram());
        if (nativeObject.GetSubProgram() != null && !nativeObject.GetSubProgram().isNull())
          this.subProgram = new SubProgramBean(nativeObject.GetSubProgram());
        // Each native group becomes one ClassGroupBean, which in turn converts that group's
        // classes; source order is kept.
        if(nativeObject.GetClassGroups() != null && !nativeObject.GetClassGroups().isNull()){
          ArrayList<ClassGroup> classGroupsArr = nativeObject.getClassGroups();
          for (ClassGroup group: classGroupsArr){
            ClassGroupBean groupBean = new ClassGroupBean(group);
            this.classGroups.add(groupBean);
          }
        } 
      }
    }
    
    /**
     * @param program
     */
    public void setProgram(ProgramBean program) {
        this.program = program;
}

    /**
     * @return ProgramBean
     */
    public ProgramBean getProgram() {
        return this.program;
    }

    /**
     * @param subProgram
     */
    public void setSubProgram(SubProgramBean subProgram) {
        this.subProgram = subProgram;
    }

    /**
     * @return SubProgramBean
     */
    public SubProgramBean getSubProgram() {
        return this.subProgram;
    }
    
    /**
     * @param classGroups
     */
    public void setClassGroups (ArrayList<ClassGroupBean> classGroups ) {
      // Keeps the caller's list by reference. Null is allowed, and toNativeObject then leaves the
      // native groups unset.
      this.classGroups = classGroups;
    }
    
    /**
     * @return ArrayList<ClassGroupBean>
     */
    public ArrayList<ClassGroupBean> getClassGroups() {
      return this.classGroups;
    }
    
    /**
     * Convert Bean to java native object
     * @return converted native object
     */
    public AptCourseSearchObject toNativeObject() {
      AptCourseSearchObject nativeObject = new AptCourseSearchObject();
      if (this.getProgram() != null) { 
        nativeObject.SetProgram(this.getProgram().toNativeObject());
      }
      if (this.getSubProgram() != null) { 
        nativeObject.SetSubProgram(this.getSubProgram().toNativeObject());
      }
      // Groups are written only for a non-empty list, and null entries are dropped, so the native
      // list can be shorter than the bean list: five entries with one null give four native
      // groups.
      if (this.getClassGroups() != null && this.getClassGroups().size() > 0) {
        ArrayList<com.melnofen.mobile.models.apt.course.ClassGroup> nativeArray = new ArrayList<>();
        for (int i = 0; i < this.getClassGroups().size(); i++) {
          if (this.getClassGroups().get(i) != null) {
            nativeArray.add(this.getClassGroups().get(i).toNativeObject());
          }
        }
        nativeObject.setClassGroups(nativeArray);
      }
      return nativeObject;
    }
}
