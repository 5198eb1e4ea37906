/*
 * Binds the native Roster through JavaCPP, which holds three native vectors: instructors, students
 * and teaching assistants. Each set method allocates a native array sized to the Java list, fills
 * it with that class's AddList and passes it to the vector setter; each get method wraps every
 * element of the returned vector in a new Java object, giving an empty list when the native call
 * returns null.
 */
package com.melnofen.mobile.models.shared.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/shared/profile/Roster.h", link = "BlackboardMobile")
@Name("Roster")
public class Roster extends Pointer {
    public Roster() {
        allocate();
    }

    public Roster(int i) {
        allocateArray(i);
    }

    public Roster(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @Adapter("VectorAdapter<BBMobileSDK::Instructor>")
    public native Instructor GetInstructors();

    public native void SetInstructors(@Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor instructors);

    @Adapter("VectorAdapter<BBMobileSDK::Student>")
    public native Student GetStudents();

    public native void SetStudents(@Adapter("VectorAdapter<BBMobileSDK::Student>") Student students);

    @Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>")
    public native TeachingAssistant GetTeachingAssistants();

    public native void SetTeachingAssistants(@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant teachingAssistants);

    public void setInstructors(ArrayList<Instructor> instructors) {
        // Array size equals the list size, so AddList can fill every slot in order; a null list
        // throws NullPointerException at size().
        Instructor i = new Instructor(instructors.size());
        i.AddList(instructors);
        SetInstructors(i);
    }

    public ArrayList<Instructor> getInstructors() {
        Instructor i = GetInstructors();
        ArrayList<Instructor> instructors = new ArrayList<Instructor>();
        if (i != null) {
            // ii runs to capacity(), the length of the adapted vector, and each Instructor is
            // built from the array pointer moved to index ii, so order matches the native vector.
            for (int ii = 0; ii < i.capacity(); ++ii) {
                instructors.add(new Instructor(i.position(ii)));
            }
        }
        return instructors;
    }

    public void setTeachingAssistants(ArrayList<TeachingAssistant> tas) {
        // Filled by TeachingAssistant.AddList in list order before the array reaches the native
        // setter.
        TeachingAssistant t = new TeachingAssistant(tas.size());
        t.AddList(tas);
        SetTeachingAssistants(t);
    }

    public ArrayList<TeachingAssistant> getTeachingAssistants() {
        TeachingAssistant t = GetTeachingAssistants();
        ArrayList<TeachingAssistant> tas = new ArrayList<TeachingAssistant>();
        if (t != null) {
            for (int i = 0; i < t.capacity(); ++i) {
                tas.add(new TeachingAssistant(t.position(i)));
            }
        }
        return tas;
    }

    public void setStudents(ArrayList<Student> students) {
        // Same packing as for instructors: Student.AddList casts each entry to Student and copies
        // it into its slot.
        Student s = new Student(students.size());
        s.AddList(students);
        SetStudents(s);
    }

    public ArrayList<Student> getStudents() {
        Student s = GetStudents();
        ArrayList<Student> students = new ArrayList<Student>();
        if (s != null) {
            for (int i = 0; i < s.capacity(); ++i) {
                students.add(new Student(s.position(i)));
            }
        }
        return students;
    }
}
