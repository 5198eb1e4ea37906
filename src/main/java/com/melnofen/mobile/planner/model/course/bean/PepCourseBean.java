/*
 * Holds a course as plain Java fields and converts it to and from the native PepCourse object. The
 * PepCourse constructor copies each scalar field and wraps the enrolled class and each applied
 * plan in their own beans. toNativeObject goes the other way: it creates a new PepCourse and asks
 * each nested bean for its own native object. A null or isNull() source leaves a bean with null
 * strings, zero credits, fading off and an empty plan list. Callers edit the bean through the
 * setters between the two conversions.
 */
package com.melnofen.mobile.planner.model.course.bean;

import com.melnofen.mobile.planner.model.classes.bean.PepClassBean;
import com.melnofen.mobile.planner.model.course.PepCourse;
import com.melnofen.mobile.planner.model.plan.Plan;
import com.melnofen.mobile.planner.model.plan.bean.PlanBean;

import java.util.ArrayList;

public class PepCourseBean {
    private String id;

    private String color;

    private String name;

    private String catalogNo;

    private double credits;

    private String department;

    private String description;

    /**
     * Stays null when the source course has no enrolled class; toNativeObject then leaves the
     * native course's class unset.
     */
    private PepClassBean enrolledClass;

    /**
     * Starts as an empty list so the PepCourse constructor can append to it; setAppliedPlans may
     * replace it with null, which toNativeObject tolerates.
     */
    private ArrayList<PlanBean> appliedPlans = new ArrayList<>();

    private boolean isFaded;

    public PepCourseBean() {
        // Do nothing
    }

    /**
     * Get plans where the course applied
     */
    public ArrayList<PlanBean> getAppliedPlans() {
        // Returns the field itself, so changes made through the returned list change this bean.
        return appliedPlans;
    }

    /**
     * Get catalog number
     */
    public String getCatalogNo() {
        return catalogNo;
    }

    /**
     * Get the color
     */
    public String getColor() {
        return color;
    }

    /**
     * Get the credits
     */
    public double getCredits() {
        return credits;
    }

    /**
     * Get the department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * Get the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get the enrolled class
     */
    public PepClassBean getEnrolledClass() {
        return enrolledClass;
    }

    /**
     * Get the Id
     */
    public String getId() {
        return id;
    }

    /**
     * Get the name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the IsFaded flag
     */
    public boolean isFaded() {
        return isFaded;
    }

    /**
     * Set plans where the course applied
     */
    public void setAppliedPlans(ArrayList<PlanBean> appliedPlans) {
        this.appliedPlans = appliedPlans;
    }

    /**
     * Set catalog number
     */
    public void setCatalogNo(String catalogNo) {
        this.catalogNo = catalogNo;
    }

    /**
     * Set the color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Set the credits
     */
    public void setCredits(double credits) {
        this.credits = credits;
    }

    /**
     * Set the department
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Set the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set the enrolled class
     */
    public void setEnrolledClass(PepClassBean enrolledClass) {
        this.enrolledClass = enrolledClass;
    }

    /**
     * Set the Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set the IsFaded flag
     */
    public void setIsFaded(boolean isFaded) {
        this.isFaded = isFaded;
    }

    /**
     * Set the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Convert to the PepCourse
     */
    public PepCourse toNativeObject() {
        // Creates a fresh PepCourse on each call and copies every field into it through the native
        // setters.
        PepCourse pepCourseObject = new PepCourse();

        pepCourseObject.SetId(getId());
        pepCourseObject.SetColor(getColor());
        pepCourseObject.SetName(getName());
        pepCourseObject.SetCatalogNo(getCatalogNo());
        pepCourseObject.SetCredits(getCredits());
        pepCourseObject.SetDepartment(getDepartment());
        pepCourseObject.SetDescription(getDescription());
        // The nested class is converted through its bean; when it is absent, SetEnrolledClass is
        // never called.
        if (getEnrolledClass() != null) {
            pepCourseObject.SetEnrolledClass(getEnrolledClass().toNativeObject());
        }
        // Plans are sent only when the list is non-null and non-empty, and null entries are
        // skipped: a list of plan A, null, plan B yields a native list of two plans.
        if (getAppliedPlans() != null && getAppliedPlans().size() > 0) {
            ArrayList<Plan> apPlans = new ArrayList<>();

            for (int i = 0; i < getAppliedPlans().size(); i++) {
                if (getAppliedPlans().get(i) != null) {
                    apPlans.add(getAppliedPlans().get(i).toNativeObject());
                }
            }

            pepCourseObject.setAppliedPlans(apPlans);
        }
        pepCourseObject.SetIsFaded(isFaded());
        return pepCourseObject;
    }

    /**
     * Reads through the native getters; the nested class and the plan list are wrapped only when
     * their native objects are present and not isNull().
     */
    public PepCourseBean(PepCourse pepCourse) {
        if (pepCourse != null && !pepCourse.isNull()) {
            id = pepCourse.GetId();
            color = pepCourse.GetColor();
            name = pepCourse.GetName();
            catalogNo = pepCourse.GetCatalogNo();
            credits = pepCourse.GetCredits();
            department = pepCourse.GetDepartment();
            description = pepCourse.GetDescription();
            if (pepCourse.GetEnrolledClass() != null && !pepCourse.GetEnrolledClass().isNull()) {
                enrolledClass = new PepClassBean(pepCourse.GetEnrolledClass());
            }
            if (pepCourse.GetAppliedPlans() != null && !pepCourse.GetAppliedPlans().isNull()) {
                // Iterates the lower-case getAppliedPlans list after checking GetAppliedPlans;
                // every element becomes a PlanBean, with no per-element null check in this
                // direction.
                for(Plan plan : pepCourse.getAppliedPlans()) {
                    PlanBean planBean = new PlanBean(plan);
                    appliedPlans.add(planBean);
                }
            }
            isFaded = pepCourse.GetIsFaded();
        }
    }
}
