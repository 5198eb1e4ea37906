/*
 * Converts between a native CurriculumMember and a bean holding its type, description, credit and
 * course-count figures and a list of PepCourseBean. It is the leaf of the tree that CurriculumBean
 * and CurriculumGroupBean build. Each course is converted through PepCourseBean in both
 * directions, and every scalar is copied as is.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.course.PepCourse;
import com.melnofen.mobile.planner.model.course.bean.PepCourseBean;
import com.melnofen.mobile.planner.model.program.CurriculumMember;

import java.util.ArrayList;

public class CurriculumMemberBean {

    /**
     * Courses.
     */

    private ArrayList<PepCourseBean> courses = new ArrayList<PepCourseBean>();

    /**
     * Description.
     */

    private String description;

    /**
     * Number of required courses.
     */

    private int requiredCourseNumber;

    /**
     * Total credits of the member.
     */

    private double totalCredits;

    /**
     * Member type.
     */

    private int type;

    public CurriculumMemberBean() {
    }

    public ArrayList<PepCourseBean> getCourses() {
        return courses;
    }

    public String getDescription() {
        return description;
    }

    public int getRequiredCourseNumber() {
        return requiredCourseNumber;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public int getType() {
        return type;
    }

    public void setCourses(ArrayList<PepCourseBean> courses) {
        this.courses = courses;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRequiredCourseNumber(int requiredCourseNumber) {
        this.requiredCourseNumber = requiredCourseNumber;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Courses go first. A null or empty course list skips setCourses on the native object, and
     * null entries are dropped, so three beans with one null give two native courses. The four
     * scalars are then always written, nulls and zeros included.
     */
    public CurriculumMember toNativeObject() {
        CurriculumMember normMem = new CurriculumMember();
        if (getCourses() != null && getCourses().size() > 0) {
            ArrayList<PepCourse> list = new ArrayList<PepCourse>();
            for (int i = 0; i < getCourses().size(); i++) {
                if (getCourses().get(i) != null) {
                    list.add(getCourses().get(i).toNativeObject());
                }
            }
            normMem.setCourses(list);
        }
        normMem.SetTotalCredits(getTotalCredits());
        normMem.SetType(getType());
        normMem.SetDescription(getDescription());
        normMem.SetRequiredCourseNumber(getRequiredCourseNumber());


        return normMem;
    }

    public CurriculumMemberBean(CurriculumMember normMem) {

        // For a null or isNull() member, every field keeps its default: an empty course list, a
        // null description, and zero for type, requiredCourseNumber and totalCredits.
        if (normMem != null && !normMem.isNull()) {

            if (normMem.GetCourses() != null && !normMem.GetCourses().isNull())
            {
                // Courses are wrapped and appended in iteration order, so the bean list follows
                // the native order.
                for (PepCourse course : normMem.getCourses()) {
                    PepCourseBean cb = new PepCourseBean(course);
                    courses.add(cb);
                }
            }

            totalCredits = normMem.GetTotalCredits();
            type = normMem.GetType();
            description = normMem.GetDescription();
            requiredCourseNumber = normMem.GetRequiredCourseNumber();

        }
    }
}
