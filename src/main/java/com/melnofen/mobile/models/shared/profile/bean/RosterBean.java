/*
 * Holds a class roster as three lists of profile beans: instructors, teaching assistants and
 * students. The Roster constructor copies each native list into beans, one bean per entry, in
 * source order. toNativeObject rebuilds a new Roster by calling toNativeObject on every non-null
 * bean. The three lists are handled independently, so one missing or empty list does not affect
 * the other two.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.Instructor;
import com.melnofen.mobile.models.shared.profile.Roster;
import com.melnofen.mobile.models.shared.profile.Student;
import com.melnofen.mobile.models.shared.profile.TeachingAssistant;

import java.util.ArrayList;

public class RosterBean {
    
    /**
     * All three lists start empty so the constructor can append to them directly. The setters may
     * later replace them with null, and toNativeObject checks for that.
     */
    private ArrayList<InstructorBean> instructors = new ArrayList<InstructorBean>();
    private ArrayList<TeachingAssistantBean> teachingAssistants = new ArrayList<TeachingAssistantBean>();
    private ArrayList<StudentBean> students = new ArrayList<StudentBean>();

    public RosterBean() {
    }
    
    public RosterBean(Roster roster) {

        // A null roster, or one reporting isNull(), leaves all three lists empty.
        if (roster != null && !roster.isNull()) {

            // The instructor list is read only when GetInstructors() is non-null and not isNull().
            // The loop then walks getInstructors() and creates one InstructorBean per entry.
            if(roster.GetInstructors() != null && !roster.GetInstructors().isNull()) {
                final ArrayList<Instructor> instructors = roster.getInstructors();
                for (Instructor instructor : instructors) {
                    // A null entry still gives a bean with default values, because both
                    // InstructorBean's constructor and ProfileBean's constructor guard against
                    // null.
                    final InstructorBean bean = new InstructorBean(instructor);
                    this.instructors.add(bean);
                }
            }

            // Follows the same rule as the instructor list, using GetTeachingAssistants() for the
            // guard and getTeachingAssistants() for the loop.
            if(roster.GetTeachingAssistants() != null && !roster.GetTeachingAssistants().isNull()) {
                final ArrayList<TeachingAssistant> teachingAssistants = roster.getTeachingAssistants();
                for (TeachingAssistant teachingAssistant : teachingAssistants) {
                    final TeachingAssistantBean bean = new TeachingAssistantBean(teachingAssistant);
                    this.teachingAssistants.add(bean);
                }
            }

            if(roster.GetStudents() != null && !roster.GetStudents().isNull()) {
                final ArrayList<Student> students = roster.getStudents();
                for (Student student : students) {
                    final StudentBean bean = new StudentBean(student);
                    this.students.add(bean);
                }
            }
        }
    }
    
    /**
     * Instructors
     */
    public void setInstructors(ArrayList<InstructorBean> instructors) {
        // Keeps the given list itself, so later changes made by the caller show up here.
        this.instructors = instructors;
    }

    public ArrayList<InstructorBean> getInstructors() {
        return instructors;
    }
    
    /**
     * Teaching assistants
     */
    public void setTeachingAssistants(ArrayList<TeachingAssistantBean> teachingAssistants) {
        this.teachingAssistants = teachingAssistants;
    }

    public ArrayList<TeachingAssistantBean> getTeachingAssistants() {
        return teachingAssistants;
    }
    
    /**
     * Students
     */
    public void setStudents(ArrayList<StudentBean> students) {
        this.students = students;
    }

    public ArrayList<StudentBean> getStudents() {
        return students;
    }

    public Roster toNativeObject() {
        // Starts from a new Roster and fills only the lists that have at least one element. For
        // example, two instructor beans and an empty student list give a Roster with two
        // instructors, and setStudents is never called.
        final Roster roster = new Roster();

        /**
         * Instructors
         */
        if (this.getInstructors() != null && this.getInstructors().size() > 0) {
            final ArrayList<Instructor> instructors = new ArrayList<Instructor>();
            for (int i = 0; i < this.getInstructors().size(); i++) {
                // Null beans are skipped, so the native list can be shorter than the bean list.
                if (this.getInstructors().get(i) != null) {
                    instructors.add(this.getInstructors().get(i).toNativeObject());
                }
            }
            roster.setInstructors(instructors);
        }
        
        /**
         * Teaching assistants
         */
        if (this.getTeachingAssistants() != null && this.getTeachingAssistants().size() > 0) {
            final ArrayList<TeachingAssistant> teachingAssistants = new ArrayList<TeachingAssistant>();
            for (int i = 0; i < this.getTeachingAssistants().size(); i++) {
                if (this.getTeachingAssistants().get(i) != null) {
                    teachingAssistants.add(this.getTeachingAssistants().get(i).toNativeObject());
                }
            }
            roster.setTeachingAssistants(teachingAssistants);
        }
        
        /**
         * Students
         */
        if (this.getStudents() != null && this.getStudents().size() > 0) {
            final ArrayList<Student> students = new ArrayList<Student>();
            for (int i = 0; i < this.getStudents().size(); i++) {
                if (this.getStudents().get(i) != null) {
                    students.add(this.getStudents().get(i).toNativeObject());
                }
            }
            roster.setStudents(students);
        }

        return roster;
    }
}
