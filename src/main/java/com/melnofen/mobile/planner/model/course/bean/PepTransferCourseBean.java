/*
 * Extends the course bean with one equivalent course, converting to and from the native
 * PepTransferCourse. The inherited fields come from the PepCourseBean constructor, and only the
 * equivalent course is read here. toNativeObject rebuilds every field itself rather than calling
 * the parent's conversion.
 */
package com.melnofen.mobile.planner.model.course.bean;

import com.melnofen.mobile.planner.model.course.PepTransferCourse;
import com.melnofen.mobile.planner.model.plan.Plan;
import com.melnofen.mobile.planner.model.plan.bean.PlanBean;

import java.util.ArrayList;

public class PepTransferCourseBean extends PepCourseBean {
    /**
     * Null unless the source transfer course has an equivalent course that is present and not
     * isNull().
     */
    private PepCourseBean equivalentCourse;

    public PepTransferCourseBean() {
        // Do nothing
    }

    /**
     * Get the equivalent course
     */
    public PepCourseBean getEquivalentCourse() {
        return equivalentCourse;
    }

    /**
     * Set the equivalent course
     */
    public void setEquivalentCourse(PepCourseBean equivalentCourse) {
        this.equivalentCourse = equivalentCourse;
    }

    public PepTransferCourseBean(PepTransferCourse pepTransferCourse) {
        // Passes the transfer course to the parent constructor as a PepCourse, which fills the
        // shared fields and does its own null check.
        super(pepTransferCourse);

        if (pepTransferCourse != null && !pepTransferCourse.isNull()) {
            if (pepTransferCourse.GetEquivalentCourse() != null && !pepTransferCourse.GetEquivalentCourse().isNull()) {
                equivalentCourse = new PepCourseBean(pepTransferCourse.GetEquivalentCourse());
            }
        }
    }

    /**
     * Convert to the PepTransferCourse
     */
    @Override
    public PepTransferCourse toNativeObject() {
        // Repeats the parent's field copying because the result must be a PepTransferCourse; a
        // field added to PepCourseBean needs copying here as well.
        PepTransferCourse pepTransferCourse = new PepTransferCourse();

        pepTransferCourse.SetId(getId());
        pepTransferCourse.SetColor(getColor());
        pepTransferCourse.SetName(getName());
        pepTransferCourse.SetCatalogNo(getCatalogNo());
        pepTransferCourse.SetCredits(getCredits());
        pepTransferCourse.SetDepartment(getDepartment());
        pepTransferCourse.SetDescription(getDescription());
        if (getEnrolledClass() != null) {
            pepTransferCourse.SetEnrolledClass(getEnrolledClass().toNativeObject());
        }
        if (getAppliedPlans() != null && getAppliedPlans().size() > 0) {
            ArrayList<Plan> apPlans = new ArrayList<>();

            for (int i = 0; i < getAppliedPlans().size(); i++) {
                if (getAppliedPlans().get(i) != null) {
                    apPlans.add(getAppliedPlans().get(i).toNativeObject());
                }
            }

            pepTransferCourse.setAppliedPlans(apPlans);
        }
        pepTransferCourse.SetIsFaded(isFaded());
        // Converted only when set; otherwise SetEquivalentCourse is never called on the new
        // object.
        if (getEquivalentCourse() != null) {
            pepTransferCourse.SetEquivalentCourse(getEquivalentCourse().toNativeObject());
        }
        return pepTransferCourse;
    }
}
