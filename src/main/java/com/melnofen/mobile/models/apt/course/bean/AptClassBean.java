/*
 * Plain Java copy of a native AptClass, built field by field by the converting constructor and
 * turned back into a new native AptClass by toNativeObject. Nested native objects (term, detail,
 * roster and class arrangements) are converted through their own bean types in both directions, so
 * the bean graph mirrors the native one without holding any native pointer. Between the two
 * conversions the bean is an ordinary mutable object edited through its getters and setters.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.ClassArrangement;
import com.melnofen.mobile.models.shared.profile.bean.RosterBean;

import java.util.ArrayList;

public class AptClassBean {

    private String id;
    private String color;
    private int sectionType;
    private int totalSeats;
    private boolean accelerated;
    private String catalogNo;
    private ProgramEnrolmentBean term;
    private int enrollStatus;
    private AptCourseBean detail;
    private String classId;
    private long startDate;
    private long endDate;
    /**
     * Starts as an empty list, so a bean built from a native object without arrangements, or from
     * the no-arg constructor, returns an empty list rather than null; setClassArrangements can
     * still replace it with null, which toNativeObject tolerates.
     */
    private ArrayList<ClassArrangementBean> classArrangements = new ArrayList<>();
    private String instructionMode;
    /**
     * Stored as the array reference given, with no copy on get or set, so edits to the returned
     * array change this bean.
     */
    private int[] instructionModes;
    private long enrolDate;
    private int completeStatus;
    private RosterBean roster;
    private int seatsLeft;
    private int waitlistSeats;
    private int waitlistSeatsLeft;
    private boolean conflicted;
    private boolean matchPreference;

    /**
     * Leaves every field at its Java default (null, 0 or false) apart from the empty arrangement
     * list, for building a bean from scratch before calling toNativeObject.
     */
    public AptClassBean() {

    }

    /**
     * Copies every value from the native object; a null wrapper or one whose address is null
     * leaves the bean as the no-arg constructor would. Each nested getter is called once for the
     * null test and again for the conversion, and nested values that are null or point nowhere are
     * left null here rather than converted.
     */
    public AptClassBean(AptClass aptClass) {
        if (aptClass != null && !aptClass.isNull()) {
            this.id = aptClass.GetId();
            this.color = aptClass.GetColor();
            this.sectionType = aptClass.GetSectionType();
            this.totalSeats = aptClass.GetTotalSeats();
            this.accelerated = aptClass.GetAccelerated();
            this.catalogNo = aptClass.GetCatalogNo();
            if (aptClass.GetTerm() != null && !aptClass.GetTerm().isNull()) {
                this.term = new ProgramEnrolmentBean(aptClass.GetTerm());
            }
            this.enrollStatus = aptClass.GetEnrollStatus();
            if (aptClass.GetDetail() != null && !aptClass.GetDetail().isNull()) {
                this.detail = new AptCourseBean(aptClass.GetDetail());
            }
            this.classId = aptClass.GetClassId();
            this.startDate = aptClass.GetStartDate();
            this.endDate = aptClass.GetEndDate();
            // The raw vector is checked first, then read through AptClass's list helper; each
            // element becomes a ClassArrangementBean appended to the preset empty list, so an
            // absent vector keeps the list empty.
            if (aptClass.GetClassArrangements() != null && !aptClass.GetClassArrangements().isNull()) {
                ArrayList<ClassArrangement> classArrangementsNative = aptClass.getClassArrangements();
                for (ClassArrangement classArrangementObj : classArrangementsNative) {
                    ClassArrangementBean bean = new ClassArrangementBean(classArrangementObj);
                    this.classArrangements.add(bean);
                }
            }

            this.instructionMode = aptClass.GetInstructionMode();
            // Taken as the array the native getter returns, without copying it here.
            this.instructionModes = aptClass.GetInstructionModes();
            this.enrolDate = aptClass.GetEnrolDate();
            this.completeStatus = aptClass.GetCompleteStatus();
            if (aptClass.GetRoster() != null && !aptClass.GetRoster().isNull()) {
                this.roster = new RosterBean(aptClass.GetRoster());
            }
            this.seatsLeft = aptClass.GetSeatsLeft();
            this.waitlistSeats = aptClass.GetWaitlistSeats();
            this.waitlistSeatsLeft = aptClass.GetWaitlistSeatsLeft();
            this.conflicted = aptClass.GetConflicted();
            this.matchPreference = aptClass.GetMatchPreference();
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public void setAccelerated(boolean accelerated) {
        this.accelerated = accelerated;
    }

    public boolean isAccelerated() {
        return accelerated;
    }

    public void setCatalogNo(String catalogNo) {
        this.catalogNo = catalogNo;
    }

    public String getCatalogNo() {
        return catalogNo;
    }

    public void setTerm(ProgramEnrolmentBean term) {
        this.term = term;
    }

    public ProgramEnrolmentBean getTerm() {
        return term;
    }

    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public void setDetail(AptCourseBean detail) {
        this.detail = detail;
    }

    public AptCourseBean getDetail() {
        return detail;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * Replaces the list reference itself; later changes to the passed list show up in this bean
     * and in the next toNativeObject.
     */
    public void setClassArrangements(ArrayList<ClassArrangementBean> classArrangements) {
        this.classArrangements = classArrangements;
    }

    public ArrayList<ClassArrangementBean> getClassArrangements() {
        return classArrangements;
    }

    public void setInstructionMode(String instructionMode) {
        this.instructionMode = instructionMode;
    }

    public String getInstructionMode() {
        return instructionMode;
    }

    public int[] getInstructionModes() {
        return instructionModes;
    }

    public void setInstructionModes(int[] instructionModes) {
        this.instructionModes = instructionModes;
    }

    public void setEnrolDate(long enrolDate) {
        this.enrolDate = enrolDate;
    }

    public long getEnrolDate() {
        return enrolDate;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setRoster(RosterBean roster) {
        this.roster = roster;
    }

    public RosterBean getRoster() {
        return roster;
    }

    public void setSeatsLeft(int seatsLeft) {
        this.seatsLeft = seatsLeft;
    }

    public int getSeatsLeft() {
        return seatsLeft;
    }

    public void setWaitlistSeats(int waitlistSeats) {
        this.waitlistSeats = waitlistSeats;
    }

    public int getWaitlistSeats() {
        return waitlistSeats;
    }

    public void setWaitlistSeatsLeft(int waitlistSeatsLeft) {
        this.waitlistSeatsLeft = waitlistSeatsLeft;
    }

    public int getWaitlistSeatsLeft() {
        return waitlistSeatsLeft;
    }

    public void setConflicted(boolean conflicted) {
        this.conflicted = conflicted;
    }

    public boolean isConflicted() {
        return conflicted;
    }

    public void setMatchPreference(boolean matchPreference) {
        this.matchPreference = matchPreference;
    }

    public boolean isMatchPreference() {
        return matchPreference;
    }

    /**
     * Allocates a new native AptClass on every call, so repeated calls give separate native
     * objects. Scalar fields are always written, nulls and zeros included, while each nested
     * object is written only when the bean holds one and is otherwise left untouched by this
     * method.
     */
    public AptClass toNativeObject() {
        AptClass aptClass = new AptClass();
        aptClass.SetId(getId());
        aptClass.SetColor(getColor());
        aptClass.SetSectionType(getSectionType());
        aptClass.SetTotalSeats(getTotalSeats());
        aptClass.SetAccelerated(isAccelerated());
        aptClass.SetCatalogNo(getCatalogNo());
        if (getTerm() != null) {
            aptClass.SetTerm(getTerm().toNativeObject());
        }
        aptClass.SetEnrollStatus(getEnrollStatus());
        if (getDetail() != null) {
            aptClass.SetDetail(getDetail().toNativeObject());
        }
        aptClass.SetClassId(getClassId());
        aptClass.SetStartDate(getStartDate());
        aptClass.SetEndDate(getEndDate());
        // Arrangements are sent only for a non-empty list, and null entries are skipped, so a list
        // of three beans with a null in the middle yields a native list of two; an empty or null
        // list sends nothing at all.
        if (getClassArrangements() != null && getClassArrangements().size() > 0) {
            ArrayList<ClassArrangement> classArrangementsNative = new ArrayList<>();
            for (int i=0; i<getClassArrangements().size(); i++) {
                if (getClassArrangements().get(i) != null) {
                    classArrangementsNative.add(getClassArrangements().get(i).toNativeObject());
                }
            }
            // Goes through AptClass's Java list helper rather than the raw adapter setter.
            aptClass.setClassArrangements(classArrangementsNative);
        }
        aptClass.SetInstructionMode(getInstructionMode());
        aptClass.SetInstructionModes(getInstructionModes());
        aptClass.SetEnrolDate(getEnrolDate());
        aptClass.SetCompleteStatus(getCompleteStatus());
        if (getRoster() != null) {
            aptClass.SetRoster(getRoster().toNativeObject());
        }
        aptClass.SetSeatsLeft(getSeatsLeft());
        aptClass.SetWaitlistSeats(getWaitlistSeats());
        aptClass.SetWaitlistSeatsLeft(getWaitlistSeatsLeft());
        aptClass.SetConflicted(isConflicted());
        aptClass.SetMatchPreference(isMatchPreference());
        return aptClass;
    }
}
