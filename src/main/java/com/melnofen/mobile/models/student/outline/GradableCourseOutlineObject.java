/*
 * Wraps a native outline object that can be graded, extending the outline-object wrapper with
 * graded and exempt flags, a grade and a list of grade scales. CourseWork and Journal extend it.
 * The grade crosses as a shared smart pointer. Grade scales pass through an ArrayList helper pair
 * backed by a native vector pair. Each native accessor here is redeclared with its own @Name and
 * @Platform, so calls bind to that C++ class and header.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.grade.Grade;
import com.melnofen.mobile.models.student.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradableCourseOutlineObject")
@Platform(include = "deviceapis/models/student/outline/GradableCourseOutlineObject.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class GradableCourseOutlineObject extends CourseOutlineObject {
    // Creates a new native gradable object through allocate().
    public GradableCourseOutlineObject() {
        allocate();
    }

    // Wraps an existing native object at the given address without allocating.
    public GradableCourseOutlineObject(Pointer p) {
        super(p);
    }

    // Allocates a native array of n gradable objects.
    public GradableCourseOutlineObject(int n) {
        allocateArray(n);
    }

    // Sizes a native GradeScale array to the list length, hands the list to AddList, and passes
    // the array to the adapter setter. A null list fails at size() before any native call.
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale ptrCvt = new GradeScale(gradeScales.size());
        ptrCvt.AddList(gradeScales);
        SetGradeScales(ptrCvt);
    }

    // A null vector gives an empty list. Otherwise each of the capacity elements becomes a
    // GradeScale wrapper built from the pointer positioned at its index. For capacity 0 the result
    // is an empty list.
    public ArrayList<GradeScale> getGradeScales() {
        GradeScale obj = GetGradeScales();
        ArrayList<GradeScale> obj2ArrList = new ArrayList<>();
        if (null != obj) {
            for (int i = 0; i < obj.capacity(); ++i) {
                obj2ArrList.add(new GradeScale(obj.position(i)));
            }
        }
        return obj2ArrList;
    }

    // The course is exchanged as a shared smart pointer.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native @StdString String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native @StdString String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native @StdString String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    // The graded and exempt flags are declared first at this level, and both subclasses override
    // them.
    public native boolean GetIsGraded();

    public native void SetIsGraded(boolean isGraded);

    public native boolean GetIsExempt();

    public native void SetIsExempt(boolean isExempt);

    // The grade crosses the boundary as a shared smart pointer of the named C++ type.
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    // The adapter converts between the GradeScale pointer and a C++ vector of GradeScale.
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    // Called only from the allocating constructors.
    private native void allocate();

    private native void allocateArray(int i);
}
