/*
 * Binds a native course membership response holding three vectors of people: students, instructors
 * and teaching assistants. Each group has a Java setter that packs an ArrayList into a native
 * array and passes it to the adapted native setter. Each group also has a Java getter that reads
 * the native vector back and wraps each element in its bean type. Getters build a fresh list on
 * each call and return an empty list when the native result is null.
 */
package com.melnofen.mobile.models.student.course;

import com.melnofen.mobile.models.shared.profile.Instructor;
import com.melnofen.mobile.models.shared.profile.Student;
import com.melnofen.mobile.models.shared.profile.TeachingAssistant;
import com.melnofen.mobile.models.shared.profile.bean.InstructorBean;
import com.melnofen.mobile.models.shared.profile.bean.StudentBean;
import com.melnofen.mobile.models.shared.profile.bean.TeachingAssistantBean;
import com.melnofen.mobile.models.student.BaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("MembershipResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/MembershipResponse.h", link = "BlackboardMobile")
public class MembershipResponse extends BaseResponse {
    public MembershipResponse(Pointer p) { super(p); }
    /**
     * Allocates an array of n native responses rather than one, through allocateArray.
     */
    public MembershipResponse(int n) { allocateArray(n); }
    public MembershipResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int n);

    /**
     * Sizes the native Instructor array to the list length and hands the list to AddList before
     * the vector adapter passes it to native code. A null list throws NullPointerException at
     * size(), and an empty list gives a zero-length array.
     */
    public void setInstructors(ArrayList<Instructor> instructors) {
        Instructor instructor = new Instructor(instructors.size());
        instructor.AddList(instructors);
        SetInstructors(instructor);
    }

    public ArrayList<InstructorBean> getInstructors() {
        Instructor instructors = GetInstructors();

        ArrayList<InstructorBean> instructorBeans = new ArrayList<>();
        if (instructors != null) {
            // capacity() bounds the loop, so a result with capacity 2 yields two beans for
            // positions 0 and 1. A new Instructor is built per index because position(i) moves the
            // shared pointer.
            for (int i = 0; i < instructors.capacity(); i++) {
                Instructor instructor = new Instructor(instructors.position(i));
                instructorBeans.add(new InstructorBean(instructor));
            }
        }

        return instructorBeans;
    }

    /**
     * Follows the same steps as setInstructors, with Student as the array type and SetStudents as
     * the target.
     */
    public void setStudents(ArrayList<Student> students) {
        Student student = new Student(students.size());
        student.AddList(students);
        SetStudents(student);
    }

    public ArrayList<StudentBean> getStudents() {
        Student students = GetStudents();

        ArrayList<StudentBean> studentBeans = new ArrayList<>();
        if (students != null) {
            for (int i = 0; i < students.capacity(); i++) {
                Student student = new Student(students.position(i));
                studentBeans.add(new StudentBean(student));
            }
        }

        return studentBeans;
    }

    /**
     * Same packing as setInstructors, sized by teachingAssistants.size() and sent through
     * SetTeachingAssistants.
     */
    public void setTeachingAssistants(ArrayList<TeachingAssistant> teachingAssistants) {
        TeachingAssistant teachingAssistant = new TeachingAssistant(teachingAssistants.size());
        teachingAssistant.AddList(teachingAssistants);
        SetTeachingAssistants(teachingAssistant);
    }

    public ArrayList<TeachingAssistantBean> getTeachingAssistants() {
        TeachingAssistant teachingAssistants = GetTeachingAssistants();

        ArrayList<TeachingAssistantBean> teachingAssistantBeans = new ArrayList<>();
        if (teachingAssistants != null) {
            for (int i = 0; i < teachingAssistants.capacity(); i++) {
                TeachingAssistant teachingAssistant = new TeachingAssistant(teachingAssistants.position(i));
                teachingAssistantBeans.add(new TeachingAssistantBean(teachingAssistant));
            }
        }

        return teachingAssistantBeans;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Student>")
    public native Student GetStudents();

    public native void SetStudents(@Adapter("VectorAdapter<BBMobileSDK::Student>") Student students);

    @Adapter("VectorAdapter<BBMobileSDK::Instructor>")
    public native Instructor GetInstructors();

    public native void SetInstructors(@Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor instructors);

    @Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>")
    public native TeachingAssistant GetTeachingAssistants();

    public native void SetTeachingAssistants(@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant teachingAssistants);
}
