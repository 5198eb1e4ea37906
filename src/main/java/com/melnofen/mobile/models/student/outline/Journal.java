/*
 * Wraps a native journal item of the course outline. It extends the gradable wrapper and declares
 * no new properties. Every inherited native accessor is redeclared under its own @Name and
 * @Platform, so calls bind to the journal's C++ class and header. The grade-scale list helpers
 * repeat the base logic: an ArrayList becomes a sized native array, and an adapter-returned vector
 * becomes one wrapper per element.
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

@Name("Journal")
@Platform(include = "deviceapis/models/student/outline/Journal.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Journal extends GradableCourseOutlineObject {
    /**
     * Creates a new native journal through allocate().
     */
    public Journal() {
        allocate();
    }

    /**
     * Wraps an existing native journal at the given address without allocating.
     */
    public Journal(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of n journals.
     */
    public Journal(int n) {
        allocateArray(n);
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale ptrCvt = new GradeScale(gradeScales.size());
        ptrCvt.AddList(gradeScales);
        SetGradeScales(ptrCvt);
    }

    @Override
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

    /**
     * The course is exchanged as a shared smart pointer.
     */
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

    @Override
    public native boolean GetIsGraded();

    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetIsExempt();

    @Override
    public native void SetIsExempt(boolean isExempt);

    /**
     * The grade crosses the boundary as a shared smart pointer.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    /**
     * Receives the array built by setGradeScales, and the adapter turns it into a C++ vector.
     */
    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    /**
     * Called only from the allocating constructors.
     */
    private native void allocate();

    private native void allocateArray(int i);

}
