/*
 * Binds Java, through JavaCPP, to the native GradableCourseOutlineObject of BBMobileSDK, an
 * outline item that carries grading data alongside the shared outline fields. Each native method
 * forwards to the C++ accessor of the same name. Strings cross as std::string, the course, summary
 * and grades as smart pointers, and grade scales as a vector adapted into a GradeScale pointer
 * array. getGradeScales and setGradeScales convert that array to and from a Java list, and Journal
 * and LTIConnection extend this class.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradableCourseOutlineObject")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/course/Course.h",
                "shared/model/grade/GradeScale.h",
                "shared/model/grade/Grade.h",
                "shared/model/grade/CourseOutlineGradeSummary.h",
                "shared/model/outline/CourseOutlineObject.h",
                "shared/model/outline/GradableCourseOutlineObject.h"
        },
        link = "BlackboardMobile"
)
public class GradableCourseOutlineObject extends CourseOutlineObject {
    // Allocates and owns a new native object. The Pointer constructor wraps existing memory
    // without allocating, and the int constructor allocates a native array of size elements
    // instead of one object.
    public GradableCourseOutlineObject() {
        allocate();
    }

    public GradableCourseOutlineObject(Pointer p) {
        super(p);
    }

    public GradableCourseOutlineObject(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Start of getters and setters
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    // The Course is passed to native code as the named smart pointer type, the same type GetCourse
    // returns.
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course value);

    public native @StdString String GetCourseColor();
    public native void SetCourseColor(@StdString String value);

    public native @StdString String GetColumnId();
    public native void SetColumnId(@StdString String value);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int value);

    public native @StdString String GetId();
    public native void SetId(@StdString String value);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String value);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String value);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long value);

    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int value);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean value);

    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long value);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long value);

    public native int GetGradeSectionType();
    public native void SetGradeSectionType(int value);

    public native int GetVisibleState();
    public native void SetVisibleState(int visibleState);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native CourseOutlineGradeSummary GetSummary();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native void SetSummary(CourseOutlineGradeSummary summary);

    // The native vector comes back through VectorAdapter as one GradeScale pointer, whose
    // capacity() getGradeScales reads as the number of scales.
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);
    // Moves the returned pointer's position to each index and wraps that element in a new
    // GradeScale. Two scales give positions 0 and 1 and a two-element list, and a null result
    // gives an empty list rather than null.
    public ArrayList<GradeScale> getGradeScales(){
        Pointer retGradeScales = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<>();
        if (retGradeScales != null){
            for (int i = 0; i < retGradeScales.capacity(); i++){
                gradeScales.add(new GradeScale(retGradeScales.position(i)));
            }
        }

        return gradeScales;
    }

    // Allocates a GradeScale array sized to the list, passes the list to AddList and stores the
    // array through SetGradeScales, whose adapter makes it the native vector. An empty list yields
    // a zero-length array, and a null list throws NullPointerException at size().
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale gradeScaleAssign = new GradeScale(gradeScales.size());
        gradeScaleAssign.AddList(gradeScales);
        this.SetGradeScales(gradeScaleAssign);
    }

    public native int GetMobileGradingType();
    public native void SetMobileGradingType(int value);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    // The average grade is a separate Grade from the one GetGrade returns, and it crosses as the
    // same smart pointer type.
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetAverageGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade averageGrade);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean isGraded);

    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean isExempt);

    public native long GetRecentPostDate();
    public native void SetRecentPostDate(long recentPostDate);

    public native @StdString String GetImageUrl();
    public native void SetImageUrl(@StdString String url);

    public native @StdString String GetThumbImageUrl();
    public native void SetThumbImageUrl(@StdString String url);

    public native boolean GetIsFavorite();
    public native void SetIsFavorite(boolean isFavorite);
}
