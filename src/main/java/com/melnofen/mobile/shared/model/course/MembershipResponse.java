/*
 * Wraps a native course membership response with five member vectors (instructors, students,
 * graders, teaching assistants and course builders) plus the shared response fields, redeclared as
 * native overrides. Every role follows the same two-way path. Reading goes from the native vector
 * getter to a list of native wrappers, then to a list of beans. Writing goes from a bean list
 * through toNativeObject, dropping null beans, into a native array sized to that list and filled
 * by AddList, then to the native vector setter. Nothing is cached in Java, so each getter reads
 * native memory again.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.CourseBuilder;
import com.melnofen.mobile.shared.model.profile.Grader;
import com.melnofen.mobile.shared.model.profile.Instructor;
import com.melnofen.mobile.shared.model.profile.Student;
import com.melnofen.mobile.shared.model.profile.TeachingAssistant;
import com.melnofen.mobile.shared.model.profile.bean.CourseBuilderBean;
import com.melnofen.mobile.shared.model.profile.bean.GraderBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.StudentBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("MembershipResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/profile/Instructor.h",
                "shared/model/profile/Grader.h",
                "shared/model/SharedBaseResponse.h",
                "shared/model/profile/Student.h",
                "shared/model/profile/TeachingAssistant.h",
                "shared/model/profile/CourseBuilder.h",
                "shared/model/course/MembershipResponse.h"
        },
        link = "BlackboardMobile")
public class MembershipResponse extends SharedBaseResponse {

    public MembershipResponse() {
        allocate();
    }

    // Allocates a native array of n responses rather than a single one.
    public MembershipResponse(int n) {
        allocateArray(n);
    }

    // Wraps an existing native address without allocating anything.
    public MembershipResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int n);

    // Redeclared as native so the shared field accessors bind to this class's own native type.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // A null native pointer gives an empty list. Otherwise one Instructor is made for each
    // element, up to the pointer's capacity.
    public ArrayList<Instructor> getInstructors() {
        Pointer instructorPointer = GetInstructors();
        ArrayList<Instructor> instructors = new ArrayList<>();
        if (instructorPointer != null) {
            for (int i = 0; i < instructorPointer.capacity(); i++) {
                // position(i) returns the same pointer moved to element i. The Instructor
                // constructor copies that position, so each entry keeps its own element after the
                // loop moves on.
                instructors.add(new Instructor(instructorPointer.position(i)));
            }
        }
        return instructors;
    }

    // Makes one bean per native Instructor, in native order. Because getInstructors always returns
    // a list, an empty native vector gives an empty bean list and never null.
    public ArrayList<InstructorBean> getInstructorsBeans() {
        ArrayList <InstructorBean> instructorBeans= new ArrayList<>();
        ArrayList<Instructor> instructors= getInstructors();
        if(instructors != null) {
            for (int i = 0; i < instructors.size(); ++i) {
                instructorBeans.add(new InstructorBean(instructors.get(i)));
            }
        }

        return instructorBeans;
    }

    // Same conversion as getInstructors, applied to the student vector. Each call builds new
    // wrappers over the current native elements.
    public ArrayList<Student> getStudents() {
        Pointer studentPointer = GetStudents();
        ArrayList<Student> students = new ArrayList<>();
        if (studentPointer != null) {
            for (int i = 0; i < studentPointer.capacity(); i++) {
                students.add(new Student(studentPointer.position(i)));
            }
        }
        return students;
    }
    // Makes one StudentBean per Student, in the same order.
    public ArrayList<StudentBean> getStudentsBeans() {
        ArrayList <StudentBean> studentBeans= new ArrayList<>();
        ArrayList<Student> students= getStudents();
        if(students != null) {
            for (int i = 0; i < students.size(); ++i) {
                studentBeans.add(new StudentBean(students.get(i)));
            }
        }

        return studentBeans;
    }

    // Same conversion as getInstructors, applied to the grader vector.
    public ArrayList<Grader> getGraders() {
        Pointer graderPointer = GetGraders();
        ArrayList<Grader> graders = new ArrayList<>();
        if (graderPointer != null) {
            for (int i = 0; i < graderPointer.capacity(); i++) {
                graders.add(new Grader(graderPointer.position(i)));
            }
        }
        return graders;
    }

    // Makes one GraderBean per Grader, in native order; an empty vector gives an empty list.
    public ArrayList<GraderBean> getGradersBeans() {
        ArrayList <GraderBean> graderBeans= new ArrayList<>();
        ArrayList<Grader> graders= getGraders();
        if(graders != null) {
            for (int i = 0; i < graders.size(); ++i) {
                graderBeans.add(new GraderBean(graders.get(i)));
            }
        }

        return graderBeans;
    }

    // Same conversion as getInstructors, applied to the teaching assistant vector.
    public ArrayList<TeachingAssistant> getTeachingAssistants() {
        Pointer teachingAssistantPointer = GetTeachingAssistants();
        ArrayList<TeachingAssistant> teachingAssistants = new ArrayList<>();
        if (teachingAssistantPointer != null) {
            for (int i = 0; i < teachingAssistantPointer.capacity(); i++) {
                teachingAssistants.add(new TeachingAssistant(teachingAssistantPointer.position(i)));
            }
        }
        return teachingAssistants;
    }

    // Makes one TeachingAssistantBean per native entry, in order.
    public ArrayList<TeachingAssistantBean> getTeachingAssistantsBeans() {
        ArrayList <TeachingAssistantBean> teachingAssistantBeans= new ArrayList<>();
        ArrayList<TeachingAssistant> teachingAssistants= getTeachingAssistants();
        if(teachingAssistants != null) {
            for (int i = 0; i < teachingAssistants.size(); ++i) {
                teachingAssistantBeans.add(new TeachingAssistantBean(teachingAssistants.get(i)));
            }
        }

        return teachingAssistantBeans;
    }

    // Same conversion as getInstructors, applied to the course builder vector.
    public ArrayList<CourseBuilder> getCourseBuilders() {
        Pointer courseBuilderPointer = GetCourseBuilders();
        ArrayList<CourseBuilder> courseBuilders = new ArrayList<>();
        if (courseBuilderPointer != null) {
            for (int i = 0; i < courseBuilderPointer.capacity(); i++) {
                courseBuilders.add(new CourseBuilder(courseBuilderPointer.position(i)));
            }
        }
        return courseBuilders;
    }

    // Makes one CourseBuilderBean per native entry, in order.
    public ArrayList<CourseBuilderBean> getCourseBuildersBeans() {
        ArrayList <CourseBuilderBean> courseBuilderBeans= new ArrayList<>();

        ArrayList<CourseBuilder> courseBuilders = getCourseBuilders();
        if (courseBuilders != null) {
            for (int i = 0; i <courseBuilders.size(); i++) {
                courseBuilderBeans.add(new CourseBuilderBean(courseBuilders.get(i)));
            }
        }

        return courseBuilderBeans;
    }

    // Returns a typed pointer to the instructor vector's elements, or null; getInstructors turns
    // it into a list.
    @Adapter("VectorAdapter<BBMobileSDK::Instructor>")
    public native Instructor GetInstructors();

    @Adapter("VectorAdapter<BBMobileSDK::Student>")
    public native Student GetStudents();

    @Adapter("VectorAdapter<BBMobileSDK::Grader>")
    public native Grader GetGraders();

    @Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>")
    public native TeachingAssistant GetTeachingAssistants();

    @Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>")
    public native CourseBuilder GetCourseBuilders();

    // Expects a native array like the one setInstructors builds, positioned at slot 0.
    public native void SetInstructors(@Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor instructors);

    public native void SetStudents(@Adapter("VectorAdapter<BBMobileSDK::Student>") Student students);

    public native void SetGraders(@Adapter("VectorAdapter<BBMobileSDK::Grader>") Grader graders);

    public native void SetTeachingAssistants(@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant teachingAssistants);

    public native void SetCourseBuilders(@Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>") CourseBuilder courseBuilders);

    // Accepts a null list and null entries. For example, [a, null, b] becomes two native
    // Instructors, so setInstructors gets a list of size 2. A null list becomes an empty list.
    public void setInstructorsBeans(ArrayList<InstructorBean> instructorsBeans) {
        ArrayList<Instructor> instructors= new ArrayList<>();

        if(instructorsBeans != null) {
            for (int i = 0; i < instructorsBeans.size(); i++) {
                InstructorBean instructorBean= instructorsBeans.get(i);
                if(instructorBean != null) {
                    instructors.add(instructorBean.toNativeObject());
                }
            }
        }
        // Goes through setInstructors so the native array is sized and filled in one place.
        this.setInstructors(instructors);
    }

    // instructors must not be null, because size() is read first. The native array gets exactly
    // one slot per entry before the native setter receives it.
    public void setInstructors(ArrayList<Instructor> instructors) {
        Instructor nativeInstructors = new Instructor(instructors.size());
        nativeInstructors.AddList(instructors);
        SetInstructors(nativeInstructors);
    }

    // Filters the same way as setInstructorsBeans: null entries are skipped, and a null list
    // becomes an empty one.
    public void setStudentsBeans(ArrayList<StudentBean> studentsBeans) {
        ArrayList<Student> students= new ArrayList<>();

        if(studentsBeans != null) {
            for (int i = 0; i < studentsBeans.size(); i++) {
                StudentBean studentBean= studentsBeans.get(i);
                if(studentBean != null) {
                    students.add(studentBean.toNativeObject());
                }
            }
        }
        this.setStudents(students);
    }

    // students must not be null. The array is sized to the list, so a list of 4 gives 4 slots.
    public void setStudents(ArrayList<Student> students) {
        Student nativeStudents = new Student(students.size());
        nativeStudents.AddList(students);
        SetStudents(nativeStudents);
    }

    // Filters the same way as setInstructorsBeans: null graders are dropped, and a null list
    // becomes an empty one.
    public void setGradersBeans(ArrayList<GraderBean> gradersBeans) {
        ArrayList<Grader> graders= new ArrayList<>();

        if(gradersBeans != null) {
            for (int i = 0; i < gradersBeans.size(); i++) {
                GraderBean graderBean= gradersBeans.get(i);
                if(graderBean != null) {
                    graders.add(graderBean.toNativeObject());
                }
            }
        }
        this.setGraders(graders);
    }

    // graders must not be null, because size() is read before anything is allocated.
    public void setGraders(ArrayList<Grader> graders) {
        Grader nativeGraders = new Grader(graders.size());
        nativeGraders.AddList(graders);
        this.SetGraders(nativeGraders);
    }

    // Filters the same way as setInstructorsBeans: null entries are skipped before conversion.
    public void setTeachingAssistantsBeans(ArrayList<TeachingAssistantBean> teachingAssistantsBeans) {
        ArrayList<TeachingAssistant> teachingAssistants= new ArrayList<>();

        if(teachingAssistantsBeans != null) {
            for (int i = 0; i < teachingAssistantsBeans.size(); i++) {
                TeachingAssistantBean teachingAssistantBean= teachingAssistantsBeans.get(i);
                if(teachingAssistantBean != null) {
                    teachingAssistants.add(teachingAssistantBean.toNativeObject());
                }
            }
        }
        this.setTeachingAssistants(teachingAssistants);
    }

    // teachingAssistants must not be null. The native array is sized to the list and filled before
    // the native setter runs.
    public void setTeachingAssistants(ArrayList<TeachingAssistant> teachingAssistants) {
        TeachingAssistant nativeTeachingAssistants = new TeachingAssistant(teachingAssistants.size());
        nativeTeachingAssistants.AddList(teachingAssistants);
        this.SetTeachingAssistants(nativeTeachingAssistants);
    }

    // Filters the same way as setInstructorsBeans: null beans are dropped, and a null list becomes
    // an empty one.
    public void setCourseBuildersBeans(ArrayList<CourseBuilderBean> courseBuildersBeans) {
        ArrayList<CourseBuilder> courseBuilders= new ArrayList<>();

        if(courseBuildersBeans != null) {
            for (int i = 0; i < courseBuildersBeans.size(); i++) {
                CourseBuilderBean courseBuilderBean= courseBuildersBeans.get(i);
                if(courseBuilderBean != null) {
                    courseBuilders.add(courseBuilderBean.toNativeObject());
                }
            }
        }
        this.setCourseBuilders(courseBuilders);
    }

    // courseBuilders must not be null. The native array gets one slot per entry before the native
    // setter receives it.
    public void setCourseBuilders(ArrayList<CourseBuilder> courseBuilders) {
        CourseBuilder nativeCourseBuilders = new CourseBuilder(courseBuilders.size());
        nativeCourseBuilders.AddList(courseBuilders);
        this.SetCourseBuilders(nativeCourseBuilders);
    }
}
