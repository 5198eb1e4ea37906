/*
 * Holds a plain-Java copy of a native schedule option: its schedule sections, the selected
 * schedule index, a term and the total credits. Reading converts each native section through
 * ScheduleSectionBean, which in turn converts that section's class schedules. toNativeObject walks
 * the same tree the other way and builds new native objects at each level.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionObject;
import com.melnofen.mobile.models.apt.schedule.ScheduleSection;

import java.util.ArrayList;

public class ScheduleOptionObjectBean {

    private ArrayList<ScheduleSectionBean> scheduleSections = new ArrayList<ScheduleSectionBean>();
    private String selectedScheduleIdx;
    private ProgramEnrolmentBean term;
    private double totalCredits;

    public ScheduleOptionObjectBean() {
    }

    /**
     * A null or null-address option object returns immediately. The sections list stays empty, the
     * index and term stay null, and totalCredits stays 0.0.
     */
    public ScheduleOptionObjectBean(ScheduleOptionObject optionObject) {
        if (optionObject == null || optionObject.isNull())
            return;

        if (optionObject.GetScheduleSections() != null && !optionObject.GetScheduleSections().isNull()) {
            // Sections keep their native order. Each one is copied deeply, including its class
            // schedules.
            for (ScheduleSection item : optionObject.getScheduleSections()) {
                ScheduleSectionBean obj = new ScheduleSectionBean(item);
                this.scheduleSections.add(obj);
            }
        }
        this.selectedScheduleIdx = optionObject.GetSelectedScheduleIdx();
        if (optionObject.GetTerm() != null && !optionObject.GetTerm().isNull())
            this.term = new ProgramEnrolmentBean(optionObject.GetTerm());
        this.totalCredits = optionObject.GetTotalCredits();
    }

    public void setScheduleSections(ArrayList<ScheduleSectionBean> scheduleSections) {
        this.scheduleSections = scheduleSections;
    }

    public ArrayList<ScheduleSectionBean> getScheduleSections() {
        return this.scheduleSections;
    }

    public void setSelectedScheduleIdx(String selectedScheduleIdx) {
        this.selectedScheduleIdx = selectedScheduleIdx;
    }

    public String getSelectedScheduleIdx() {
        return this.selectedScheduleIdx;
    }

    public void setTerm(ProgramEnrolmentBean term) {
        this.term = term;
    }

    public ProgramEnrolmentBean getTerm() {
        return this.term;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public double getTotalCredits() {
        return this.totalCredits;
    }

    public ScheduleOptionObject toNativeObject() {
        ScheduleOptionObject __nObj = new ScheduleOptionObject();


        // No native sections are set for a null or empty list, and null section beans are skipped.
        // For example, sections [s1, null] send one native section.
        if (getScheduleSections() != null && getScheduleSections().size() > 0) {
            ArrayList<ScheduleSection> __vectorList = new ArrayList<ScheduleSection>();
            for (int i = 0; i < getScheduleSections().size(); i++) {
                if (getScheduleSections().get(i) != null)
                    __vectorList.add(getScheduleSections().get(i).toNativeObject());
            }
            __nObj.setScheduleSections(__vectorList);
        }
        __nObj.SetSelectedScheduleIdx(getSelectedScheduleIdx());

        // The term is converted only when present, so a bean with no term leaves the native term
        // at its default.
        if (getTerm() != null)
            __nObj.SetTerm(getTerm().toNativeObject());
        __nObj.SetTotalCredits(getTotalCredits());

        return __nObj;
    }
}
