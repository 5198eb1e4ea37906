/*
 * Binds Java, through JavaCPP, to the native LTIConnection class of BBMobileSDK, a gradable
 * outline item that adds a launch URL, a grade category, a due date and a flag for loading further
 * detail. Each native method forwards to the C++ accessor of the same name. Strings cross as
 * std::string, the grade, category and course as smart pointers, and grade scales as an adapted
 * vector. getGradeScales and setGradeScales convert that vector to and from a Java list with the
 * same steps as the parent class.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCategory;
import com.melnofen.mobile.shared.model.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("LTIConnection")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/grade/GradeScale.h",
                "shared/model/outline/GradableCourseOutlineObject.h",
                "shared/model/grade/Grade.h",
                "shared/model/grade/GradeCategory.h",
                "shared/model/course/Course.h",
                "shared/model/outline/LTIConnection.h"
        },
        link = "BlackboardMobile"
)
public class LTIConnection extends GradableCourseOutlineObject {
    // Allocates and owns a new native LTIConnection. The Pointer form wraps existing memory
    // without allocating, and the int form allocates a native array of size objects.
    public LTIConnection() {
        allocate();
    }

    public LTIConnection(Pointer p) {
        super(p);
    }

    public LTIConnection(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    // The grade category crosses as the named smart pointer type in both directions, like the
    // grade and course around it.
    @SmartPtr(retType = "BBMobileSDK::GradeCategory")
    public native GradeCategory GetGradeCategory();
    @SmartPtr(paramType = "BBMobileSDK::GradeCategory")
    public native void SetGradeCategory(GradeCategory gradeCategory);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);

    public native int GetLocalObjectState();
    public native void SetLocalObjectState(int status);

    public native int GetNextDueDay();
    public native void SetNextDueDay(int nextDueDay);

    public native @StdString String GetLaunchUrl();
    public native void SetLaunchUrl(@StdString String description);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int courseOutLineType);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String viewUrl);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long createDate);

    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);
    // Counts elements by capacity() of the adapted pointer and wraps each position in a
    // GradeScale. A null pointer gives an empty list, and three scales give indexes 0 to 2.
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

    // Fills a GradeScale array sized to the list through AddList and stores it with
    // SetGradeScales. A null list throws NullPointerException at size().
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale gradeScaleAssign = new GradeScale(gradeScales.size());
        gradeScaleAssign.AddList(gradeScales);
        this.SetGradeScales(gradeScaleAssign);
    }

    public native long GetDueDate();
    public native void SetDueDate(long dueDate);

    public native boolean GetIsAvailable();
    public native void SetIsAvailable(boolean isAvailable);

    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean isExempt);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean isGraded);

    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean isNeedLoadDetail);

    public native int GetVisibleState();
    public native void SetVisibleState(int visibleState);

    public native long GetAvailableStartDate();
    public native void SetAvailableStartDate(long value);

    public native long GetAvailableEndDate();
    public native void SetAvailableEndDate(long value);

}
