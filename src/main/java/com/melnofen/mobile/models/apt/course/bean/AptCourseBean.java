/*
 * Plain Java copy of a native AptCourse, filled by the converting constructor and turned back into
 * a new native object by toNativeObject. Department, scheduled term, course set and equivalence
 * are converted through DepartmentBean, ProgramEnrolmentBean, CourseSetBean and this class itself,
 * so an equivalence is a nested AptCourseBean and conversion recurses along that chain in both
 * directions. Outside the conversions it is a mutable holder with a getter and setter per field.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.course.AptCourse;
import com.melnofen.mobile.models.apt.department.bean.DepartmentBean;

public class AptCourseBean {
    private String id;
    private String name;
    private String description;
    private String serialCode;
    private double credits;
    private boolean preProgramEligible;
    private int type;
    private String materials;
    private String specialConsiderations;
    private DepartmentBean dept;
    private boolean availInTerm;
    private ProgramEnrolmentBean courseScheduledTerm;
    private CourseSetBean courseSet;
    private int numOfCourses;
    private boolean isTransferred;
    private boolean applyToProgram;
    /**
     * Same type as the enclosing bean, so a course can carry one equivalent course, which can in
     * turn carry its own; the chain ends at the first null.
     */
    private AptCourseBean equivalence;

    /**
     * Leaves all fields at Java defaults (null, 0, 0.0 or false), for building a course bean by
     * hand.
     */
    public AptCourseBean() {

    }

    /**
     * Copies every scalar from the native course, converting each nested object only when its
     * getter returns a non-null wrapper with a non-null address; a null or empty native course
     * leaves the bean as the no-arg constructor would. For a course whose equivalence has its own
     * equivalence but no further one, this constructor runs three times, once per level.
     */
    public AptCourseBean(AptCourse aptCourse) {
        if (aptCourse != null && !aptCourse.isNull()) {
            this.id = aptCourse.GetId();
            this.name = aptCourse.GetName();
            this.description = aptCourse.GetDescription();
            this.serialCode = aptCourse.GetSerialCode();
            this.credits = aptCourse.GetCredits();
            this.preProgramEligible = aptCourse.GetPreProgramEligible();
            this.type = aptCourse.GetType();
            this.materials = aptCourse.GetMaterials();
            this.specialConsiderations = aptCourse.GetSpecialConsiderations();
            if (aptCourse.GetDept() != null && !aptCourse.GetDept().isNull()) {
                this.dept = new DepartmentBean(aptCourse.GetDept());
            }
            this.availInTerm = aptCourse.GetAvailInTerm();
            if (aptCourse.GetCourseScheduledTerm() != null && !aptCourse.GetCourseScheduledTerm().isNull()) {
                this.courseScheduledTerm = new ProgramEnrolmentBean(aptCourse.GetCourseScheduledTerm());
            }
            if (aptCourse.GetCourseSet() != null && !aptCourse.GetCourseSet().isNull()) {
                this.courseSet = new CourseSetBean(aptCourse.GetCourseSet());
            }
            this.numOfCourses = aptCourse.GetNumOfCourses();
            this.isTransferred = aptCourse.GetIsTransferred();
            this.applyToProgram = aptCourse.GetApplyToProgram();
            // Recursive step: the nested bean is built by this same constructor, so the depth of
            // the bean chain equals the depth of the native equivalence chain.
            if (aptCourse.GetEquivalence() != null && !aptCourse.GetEquivalence().isNull()) {
                this.equivalence = new AptCourseBean(aptCourse.GetEquivalence());
            }
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public double getCredits() {
        return credits;
    }

    public void setPreProgramEligible(boolean preProgramEligible) {
        this.preProgramEligible = preProgramEligible;
    }

    public boolean isPreProgramEligible() {
        return preProgramEligible;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getMaterials() {
        return materials;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    public void setDept(DepartmentBean dept) {
        this.dept = dept;
    }

    public DepartmentBean getDept() {
        return dept;
    }

    public void setAvailInTerm(boolean availInTerm) {
        this.availInTerm = availInTerm;
    }

    public boolean isAvailInTerm() {
        return availInTerm;
    }

    public void setCourseScheduledTerm(ProgramEnrolmentBean courseScheduledTerm) {
        this.courseScheduledTerm = courseScheduledTerm;
    }

    public ProgramEnrolmentBean getCourseScheduledTerm() {
        return courseScheduledTerm;
    }

    public void setCourseSet(CourseSetBean courseSet) {
        this.courseSet = courseSet;
    }

    public CourseSetBean getCourseSet() {
        return courseSet;
    }

    public void setNumOfCourses(int numOfCourses) {
        this.numOfCourses = numOfCourses;
    }

    public int getNumOfCourses() {
        return numOfCourses;
    }

    public void setIsTransferred(boolean isTransferred) {
        this.isTransferred = isTransferred;
    }

    public boolean isTransferred() {
        return isTransferred;
    }

    public void setApplyToProgram(boolean applyToProgram) {
        this.applyToProgram = applyToProgram;
    }

    public boolean isApplyToProgram() {
        return applyToProgram;
    }

    public void setEquivalence(AptCourseBean equivalence) {
        this.equivalence = equivalence;
    }

    public AptCourseBean getEquivalence() {
        return equivalence;
    }

    /**
     * Allocates a new native AptCourse on each call and writes every scalar, nulls and zeros
     * included; each nested object is converted and set only when the bean holds one, so a null
     * field leaves that native value untouched by this method.
     */
    public AptCourse toNativeObject() {
        AptCourse aptCourse = new AptCourse();
        aptCourse.SetId(getId());
        aptCourse.SetName(getName());
        aptCourse.SetDescription(getDescription());
        aptCourse.SetSerialCode(getSerialCode());
        aptCourse.SetCredits(getCredits());
        aptCourse.SetPreProgramEligible(isPreProgramEligible());
        aptCourse.SetType(getType());
        aptCourse.SetMaterials(getMaterials());
        aptCourse.SetSpecialConsiderations(getSpecialConsiderations());
        if (getDept() != null) {
            aptCourse.SetDept(getDept().toNativeObject());
        }
        aptCourse.SetAvailInTerm(isAvailInTerm());
        if (getCourseScheduledTerm() != null) {
            aptCourse.SetCourseScheduledTerm(getCourseScheduledTerm().toNativeObject());
        }
        if (getCourseSet() != null) {
            aptCourse.SetCourseSet(getCourseSet().toNativeObject());
        }
        aptCourse.SetNumOfCourses(getNumOfCourses());
        aptCourse.SetIsTransferred(isTransferred());
        aptCourse.SetApplyToProgram(isApplyToProgram());
        // Recurses through the equivalence's own toNativeObject, producing a new native object per
        // level of the chain.
        if (getEquivalence() != null) {
            aptCourse.SetEquivalence(getEquivalence().toNativeObject());
        }
        return aptCourse;
    }
}
