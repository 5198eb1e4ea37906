/*
 * Wraps a native Other object through JavaCPP, so each getter and setter calls the native member
 * function of the same name. Strings are copied to and from std::string, and Grade and Course are
 * passed as native shared pointers. Grade scales live natively as a vector that JavaCPP exposes as
 * one array-backed GradeScale. getGradeScales and setGradeScales convert between that array and an
 * ArrayList.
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

@Platform(include = "deviceapis/models/student/outline/Other.h", link = "BlackboardMobile")
@Name("Other")
@Namespace("BBMobileSDK")
public class Other extends GradableCourseOutlineObject {
    /**
     * Runs the native default constructor and binds this wrapper to the new object.
     */
    public Other() { allocate(); }
    /**
     * Allocates a native array of size default-constructed objects.
     */
    public Other(int size) { allocateArray(size); }
    /**
     * Wraps memory that already exists at p's address, without allocating or copying.
     */
    public Other(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @Override
    public void setGradeScales(ArrayList<GradeScale> value) {
        // Sizes the native array to the list, so 2 scales give slots 0 and 1. A null list throws
        // NullPointerException here.
        GradeScale gradeScale = new GradeScale(value.size());
        gradeScale.AddList(value);
        // The adapter builds the native vector from this array's elements.
        SetGradeScales(gradeScale);
    }
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // The adapter returns the native vector as one wrapper whose capacity equals the element
        // count.
        GradeScale gradeScale = GetGradeScales();
        ArrayList<GradeScale> arrayList = new ArrayList<GradeScale>();
        // Both null and an empty vector (capacity 0) give an empty list, never null.
        if (gradeScale != null)
            for(int i = 0; i < gradeScale.capacity(); ++i) {
                // Each new GradeScale copies the address and current position, so entry i refers
                // to native element i rather than a copy.
                arrayList.add(new GradeScale(gradeScale.position(i)));
            }
        return arrayList;
    }


    @Override
    @StdString public native String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    public native boolean GetIsGraded();
    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetIsExempt();
    @Override
    public native void SetIsExempt(boolean isExempt);

    @Override
    @StdString public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    @Override
    @StdString public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);
}
