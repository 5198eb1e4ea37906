/*
 * Mirrors a native course timeline as a Java list of academic-term beans. The PepCourseTimeline
 * constructor wraps each native term in a PepAcademicTermBean. toNativeObject builds a new
 * PepCourseTimeline from each bean's own native conversion.
 */
package com.melnofen.mobile.planner.model.course.bean;

import com.melnofen.mobile.planner.model.course.PepCourseTimeline;
import com.melnofen.mobile.planner.model.plan.PepAcademicTerm;
import com.melnofen.mobile.planner.model.plan.bean.PepAcademicTermBean;

import java.util.ArrayList;

public class PepCourseTimelineBean {
    /**
     * Starts empty, so a null or isNull() source yields a timeline with no terms.
     */
    private ArrayList<PepAcademicTermBean> academicTerms = new ArrayList<>();

    public PepCourseTimelineBean() {
        // Do nothing
    }

    /**
     * Get the PepAcademicTermBeans
     */
    public ArrayList<PepAcademicTermBean> getAcademicTerms() {
        return academicTerms;
    }

    /**
     * Set the PepAcademicTermBeans
     */
    public void setAcademicTerms(ArrayList<PepAcademicTermBean> academicTerms) {
        this.academicTerms = academicTerms;
    }

    /**
     * Convert to the PepCourseTimeline
     */
    public PepCourseTimeline toNativeObject() {
        PepCourseTimeline pepObj = new PepCourseTimeline();

        // Terms are set only for a non-null, non-empty list; null entries are dropped, so three
        // entries with one null give two native terms.
        if (getAcademicTerms() != null && getAcademicTerms().size() > 0) {
            ArrayList<PepAcademicTerm> terms = new ArrayList<>();

            for (int i = 0; i < getAcademicTerms().size(); i++) {
                if (getAcademicTerms().get(i) != null) {
                    terms.add(getAcademicTerms().get(i).toNativeObject());
                }
            }

            pepObj.setAcademicTerms(terms);
        }

        return pepObj;
    }

    public PepCourseTimelineBean(PepCourseTimeline pepCourseTimeline) {
        if (pepCourseTimeline != null && !pepCourseTimeline.isNull()) {
            // Both the timeline and its term collection must be present and not isNull() before
            // any term is wrapped.
            if (pepCourseTimeline.GetAcademicTerms() != null && !pepCourseTimeline.GetAcademicTerms().isNull()) {
                for (PepAcademicTerm term : pepCourseTimeline.getAcademicTerms()) {
                    PepAcademicTermBean ptb = new PepAcademicTermBean(term);
                    academicTerms.add(ptb);
                }
            }
        }
    }
}
