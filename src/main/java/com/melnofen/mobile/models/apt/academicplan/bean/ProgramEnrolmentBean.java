/*
 * Mirrors a native ProgramEnrolment as a bean and converts it back. The constructor copies each
 * scalar field straight from the native getters and wraps the course schedule in a
 * UserClassScheduleBean. toNativeObject creates a new ProgramEnrolment and writes every field back
 * through the native setters, converting the schedule with its own toNativeObject. The boolean
 * properties use is-prefixed getters here but map to Get and Set methods on the native object.
 */
package com.melnofen.mobile.models.apt.academicplan.bean;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;
import com.melnofen.mobile.models.apt.schedule.bean.UserClassScheduleBean;

/**
 * An academic plan section holds its term as one of these; the fields carry no checks, so any
 * value set is passed through unchanged in both directions.
 */
public class ProgramEnrolmentBean {
    private String id;

    private String name;

    private int academicYear;

    /**
     * The four date fields are stored as raw long values and copied as-is; no conversion or
     * ordering between start and end is enforced.
     */
    private long startDate;

    private long endDate;

    private long enrolStartDate;

    private long enrolEndDate;

    /**
     * Status, registration status and schedule warning are plain int codes; this class neither
     * checks nor interprets them.
     */
    private int status;

    private double requiredElectiveCredits;

    private boolean courseSchedulePublished;

    private int registrationStatus;

    private boolean allCoursesEnrolled;

    /**
     * The only nested bean; the constructor sets it only when the native schedule is non-null and
     * not isNull(), so it can stay null while every other field is filled.
     */
    private UserClassScheduleBean myCourseSchedule;

    private int courseScheduleWarning;

    private boolean showScheduleWarning;


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }


    public void setAcademicYear(int academicYear) {
        this.academicYear = academicYear;
    }

    public int getAcademicYear() {
        return this.academicYear;
    }


    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getStartDate() {
        return this.startDate;
    }


    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getEndDate() {
        return this.endDate;
    }


    public void setEnrolStartDate(long enrolStartDate) {
        this.enrolStartDate = enrolStartDate;
    }

    public long getEnrolStartDate() {
        return this.enrolStartDate;
    }


    public void setEnrolEndDate(long enrolEndDate) {
        this.enrolEndDate = enrolEndDate;
    }

    public long getEnrolEndDate() {
        return this.enrolEndDate;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }


    public void setRequiredElectiveCredits(double requiredElectiveCredits) {
        this.requiredElectiveCredits = requiredElectiveCredits;
    }

    public double getRequiredElectiveCredits() {
        return this.requiredElectiveCredits;
    }


    public void setCourseSchedulePublished(boolean courseSchedulePublished) {
        this.courseSchedulePublished = courseSchedulePublished;
    }

    public boolean isCourseSchedulePublished() {
        return this.courseSchedulePublished;
    }


    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public int getRegistrationStatus() {
        return this.registrationStatus;
    }


    public void setAllCoursesEnrolled(boolean allCoursesEnrolled) {
        this.allCoursesEnrolled = allCoursesEnrolled;
    }

    public boolean isAllCoursesEnrolled() {
        return this.allCoursesEnrolled;
    }


    /**
     * Stores the given bean as is; null is allowed and makes toNativeObject leave the native
     * schedule unset.
     */
    public void setMyCourseSchedule(UserClassScheduleBean myCourseSchedule) {
        this.myCourseSchedule = myCourseSchedule;
    }

    public UserClassScheduleBean getMyCourseSchedule() {
        return this.myCourseSchedule;
    }


    public void setCourseScheduleWarning(int courseScheduleWarning) {
        this.courseScheduleWarning = courseScheduleWarning;
    }

    public int getCourseScheduleWarning() {
        return this.courseScheduleWarning;
    }


    public void setShowScheduleWarning(boolean showScheduleWarning) {
        this.showScheduleWarning = showScheduleWarning;
    }

    public boolean isShowScheduleWarning() {
        return this.showScheduleWarning;
    }



    /**
     * A bean from this constructor has null id, name and schedule, zero numbers and false flags
     * until setters fill them.
     */
    public ProgramEnrolmentBean(){}

    /**
     * When the source is null or reports isNull(), nothing is copied and the bean keeps the same
     * defaults as the no-argument constructor.
     */
    public ProgramEnrolmentBean(ProgramEnrolment source) {
        if(source != null && !source.isNull()) {
            // set member: id
            this.id = source.GetId();

            // set member: name
            this.name = source.GetName();

            // set member: academicYear
            this.academicYear = source.GetAcademicYear();

            // set member: startDate
            this.startDate = source.GetStartDate();

            // set member: endDate
            this.endDate = source.GetEndDate();

            // set member: enrolStartDate
            this.enrolStartDate = source.GetEnrolStartDate();

            // set member: enrolEndDate
            this.enrolEndDate = source.GetEnrolEndDate();

            // set member: status
            this.status = source.GetStatus();

            // set member: requiredElectiveCredits
            this.requiredElectiveCredits = source.GetRequiredElectiveCredits();

            // set member: courseSchedulePublished
            this.courseSchedulePublished = source.GetCourseSchedulePublished();

            // set member: registrationStatus
            this.registrationStatus = source.GetRegistrationStatus();

            // set member: allCoursesEnrolled
            this.allCoursesEnrolled = source.GetAllCoursesEnrolled();

            // set member: myCourseSchedule
            if(source.GetMyCourseSchedule() != null && !source.GetMyCourseSchedule().isNull()) {
                // Wrapped only when the native schedule exists and is not isNull(); otherwise the
                // field stays null and the remaining scalars are still copied.
                this.myCourseSchedule = new UserClassScheduleBean(source.GetMyCourseSchedule());
            }

            // set member: courseScheduleWarning
            this.courseScheduleWarning = source.GetCourseScheduleWarning();

            // set member: showScheduleWarning
            this.showScheduleWarning = source.GetShowScheduleWarning();
        }
    }

    /**
     * Every scalar field is written to the target even when it holds its default, so a bean built
     * from a null source is written out explicitly with null id and name, zeros and false flags.
     */
    public ProgramEnrolment toNativeObject() {
        ProgramEnrolment target = new ProgramEnrolment();

        // get member: id
        target.SetId(this.getId());

        // get member: name
        target.SetName(this.getName());

        // get member: academicYear
        target.SetAcademicYear(this.getAcademicYear());

        // get member: startDate
        target.SetStartDate(this.getStartDate());

        // get member: endDate
        target.SetEndDate(this.getEndDate());

        // get member: enrolStartDate
        target.SetEnrolStartDate(this.getEnrolStartDate());

        // get member: enrolEndDate
        target.SetEnrolEndDate(this.getEnrolEndDate());

        // get member: status
        target.SetStatus(this.getStatus());

        // get member: requiredElectiveCredits
        target.SetRequiredElectiveCredits(this.getRequiredElectiveCredits());

        // get member: courseSchedulePublished
        target.SetCourseSchedulePublished(this.isCourseSchedulePublished());

        // get member: registrationStatus
        target.SetRegistrationStatus(this.getRegistrationStatus());

        // get member: allCoursesEnrolled
        target.SetAllCoursesEnrolled(this.isAllCoursesEnrolled());

        // get member: myCourseSchedule
        if(this.getMyCourseSchedule() != null) {
            // Reached only when a schedule bean is held; without one the target's schedule setter
            // is never called.
            target.SetMyCourseSchedule(this.getMyCourseSchedule().toNativeObject());
        }

        // get member: courseScheduleWarning
        target.SetCourseScheduleWarning(this.getCourseScheduleWarning());

        // get member: showScheduleWarning
        target.SetShowScheduleWarning(this.isShowScheduleWarning());

        // The returned enrolment is newly created on each call, so changes to it do not alter this
        // bean's scalar fields.
        return target;
    }
}
