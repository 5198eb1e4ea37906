/*
 * Wraps a native roster that keeps five separate member vectors, one per course role, and converts
 * each between its native vector and a Java ArrayList. Each role has the same pair of helpers. The
 * getter wraps each element of the adapted array in place. The setter builds a native array, fills
 * it and hands it to the adapter. The five vectors are independent, so setting one leaves the
 * others as they were.
 */
package com.melnofen.mobile.shared.model.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = {
	"shared/model/profile/Instructor.h",
	"shared/model/profile/Grader.h",
	"shared/model/profile/Student.h",
	"shared/model/profile/TeachingAssistant.h",
	"shared/model/profile/CourseBuilder.h",
	"shared/model/profile/Roster.h"}, link ="BlackboardMobile")
@Name("Roster")
@Namespace("BBMobileSDK")
public class Roster extends Pointer {
	public Roster() { allocate(); }
	public Roster(int size) { allocateArray(size); }
	public Roster(Pointer p) { super(p); }

	private native void allocate();
	private native void allocateArray(int size);

	// The adapter presents each native vector as a pointer whose capacity is the element count,
	// and the list getters loop up to that bound.
	@Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>") public native CourseBuilder GetCourseBuilders();
	public native void SetCourseBuilders(@Adapter("VectorAdapter<BBMobileSDK::CourseBuilder>") CourseBuilder CourseBuilders);

	@Adapter("VectorAdapter<BBMobileSDK::Grader>") public native Grader GetGraders();
	public native void SetGraders(@Adapter("VectorAdapter<BBMobileSDK::Grader>") Grader Graders);

    @Adapter("VectorAdapter<BBMobileSDK::Instructor>") public native Instructor GetInstructors();
	public native void SetInstructors(@Adapter("VectorAdapter<BBMobileSDK::Instructor>") Instructor Instructors);

    @Adapter("VectorAdapter<BBMobileSDK::Student>") public native Student GetStudents();
	public native void SetStudents(@Adapter("VectorAdapter<BBMobileSDK::Student>") Student Students);

	@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") public native TeachingAssistant GetTeachingAssistants();
	public native void SetTeachingAssistants(@Adapter("VectorAdapter<BBMobileSDK::TeachingAssistant>") TeachingAssistant TeachingAssistants);

	// For each index, the loop moves ptr to that element and wraps it, so the list holds views of
	// the native elements, not copies. A roster with 4 course builders gives 4 wrappers at
	// positions 0 to 3, and a null pointer gives an empty list.
	public ArrayList<CourseBuilder> getCourseBuilders() {
		CourseBuilder ptr = GetCourseBuilders();
		ArrayList<CourseBuilder> vector = new ArrayList<CourseBuilder>();
		if (ptr != null) {
			for (int i = 0; i < ptr.capacity(); ++i) {
				vector.add(new CourseBuilder(ptr.position(i)));
			}
		}
		return vector;
	}

	public ArrayList<Grader> getGraders() {
		Grader ptr = GetGraders();
		ArrayList<Grader> vector = new ArrayList<Grader>();
		if (ptr != null) {
			for (int i = 0; i < ptr.capacity(); ++i) {
				vector.add(new Grader(ptr.position(i)));
			}
		}
		return vector;
	}

	public ArrayList<Instructor> getInstructors() {
		Instructor ptr = GetInstructors();
		ArrayList<Instructor> vector = new ArrayList<Instructor>();
		if (ptr != null) {
			for (int i = 0; i < ptr.capacity(); ++i) {
				vector.add(new Instructor(ptr.position(i)));
			}
		}
		return vector;
	}

	public ArrayList<Student> getStudents() {
		Student ptr = GetStudents();
		ArrayList<Student> vector = new ArrayList<Student>();
		if (ptr != null) {
			for (int i = 0; i < ptr.capacity(); ++i) {
				vector.add(new Student(ptr.position(i)));
			}
		}
		return vector;
	}

	public ArrayList<TeachingAssistant> getTeachingAssistants() {
		TeachingAssistant ptr = GetTeachingAssistants();
		ArrayList<TeachingAssistant> vector = new ArrayList<TeachingAssistant>();
		if (ptr != null) {
			for (int i = 0; i < ptr.capacity(); ++i) {
				vector.add(new TeachingAssistant(ptr.position(i)));
			}
		}
		return vector;
	}

	// Allocates one native element per list entry, copies the list in through AddList, then passes
	// the array to the adapter, which stores it as the roster's course builder vector.
	public void setCourseBuilders(ArrayList<CourseBuilder> arrayList) {
		CourseBuilder vector = new CourseBuilder(arrayList.size());
		vector.AddList(arrayList);
		SetCourseBuilders(vector);
	}

	public void setGraders(ArrayList<Grader> arrayList) {
		Grader vector = new Grader(arrayList.size());
		vector.AddList(arrayList);
		SetGraders(vector);
	}

	public void setInstructors(ArrayList<Instructor> arrayList) {
		Instructor vector = new Instructor(arrayList.size());
		vector.AddList(arrayList);
		SetInstructors(vector);
	}

	public void setStudents(ArrayList<Student> arrayList) {
		Student vector = new Student(arrayList.size());
		vector.AddList(arrayList);
		SetStudents(vector);
	}

	public void setTeachingAssistants(ArrayList<TeachingAssistant> arrayList) {
		TeachingAssistant vector = new TeachingAssistant(arrayList.size());
		vector.AddList(arrayList);
		SetTeachingAssistants(vector);
	}
}
