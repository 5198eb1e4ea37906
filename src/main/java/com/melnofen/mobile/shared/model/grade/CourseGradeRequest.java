/*
 * A native-backed request that holds a vector of Courses entries and exposes it to Java as an
 * ArrayList. getCourses wraps each native element in its own Courses handle. setCourses copies the
 * list into a new native Courses array through Courses.AddList, then hands that array to the
 * vector setter.
 */
package com.melnofen.mobile.shared.model.grade;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK")
@Name("CourseGradeRequest")
@Platform(include = {
	"shared/model/grade/Courses.h",
	"shared/model/grade/CourseGradeRequest.h",}, link = "BlackboardMobile")
public class CourseGradeRequest extends Pointer{

    public CourseGradeRequest() {
        allocate();
    }

    public CourseGradeRequest(int size) {
        allocateArray(size);
    }

    public CourseGradeRequest(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::Courses>")
    public native Courses GetCourses();
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Courses>") Courses courses);

    public ArrayList<Courses> getCourses() {
		Pointer pointer = (Pointer)GetCourses();
		ArrayList<Courses> courseArray = new ArrayList<>();
		if (pointer != null) {
			for (int i = 0; i < pointer.capacity(); i++) {
				// Each new Courses copies the pointer's address and current position, so it stays
				// on element i after the loop moves the shared pointer on; a null pointer or zero
				// capacity gives an empty list.
				courseArray.add(new Courses(pointer.position(i)));
			}
		}
		return courseArray;
	}

	public void setCourses(ArrayList<Courses> courses) {
		Courses coursesList = new Courses(courses.size());
    	coursesList.AddList(courses);
		this.SetCourses(coursesList);
	}
}
