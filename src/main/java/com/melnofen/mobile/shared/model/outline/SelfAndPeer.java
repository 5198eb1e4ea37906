/*
 * Binds Java to the native BBMobileSDK::SelfAndPeer through JavaCPP, with a smaller accessor set
 * than Scorm: course, dates, grade, grade scales, exemption, id, title and view URL. The Get/Set
 * natives read and write the C++ object directly, while getGradeScales and setGradeScales convert
 * the grade-scale vector to and from an ArrayList. A constructor must set the native address
 * before any accessor is used.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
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

/**
 * Only SelfAndPeer.h is listed, so the other types in these signatures reach the generated code
 * through that header.
 */
@Name("SelfAndPeer")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/SelfAndPeer.h"}, link = "BlackboardMobile")
public class SelfAndPeer extends GradableCourseOutlineObject {
    public SelfAndPeer() {
        allocate();
    }

    // Wraps an existing native SelfAndPeer at data's address without allocating a new one.
    public SelfAndPeer(Pointer data) {
        super(data);
    }

    // Allocates size SelfAndPeer objects in one native block.
    public SelfAndPeer(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native long GetCreatedDate();

    @Override
    public native long GetDueDate();

    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    @Override
    @StdString
    public native String GetId();

    @Override
    public native boolean GetIsExempt();

    @Override
    public native boolean GetIsGraded();

    // Takes and returns long here, where Scorm uses int for the same name, and has no @Override.
    public native long GetNextDueDay();

    @Override
    @StdString
    public native String GetTitle();

    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native void SetCourseOutLineType(int type);

    @Override
    public native void SetCreatedDate(long time);

    @Override
    public native void SetDueDate(long time);

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScale);

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native void SetIsExempt(boolean isExempt);

    @Override
    public native void SetIsGraded(boolean isGraded);

    public native void SetNextDueDay(long nextDueDay);

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native void SetViewUrl(@StdString String fileUrl);

    // Works as in Scorm: a null pointer or zero capacity gives an empty list, and because
    // position(i) moves the shared pointer, each GradeScale is built at its index before the loop
    // moves on.
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        Pointer pointer = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
        if(pointer != null) {
            for (int i = 0; i < pointer.capacity(); i++) {
                Pointer pos = pointer.position(i);
                gradeScales.add(new GradeScale(pos));
            }
        }
        return gradeScales;
    }

    // A null list throws at size(); otherwise the array sized to the list is filled by AddList and
    // passed through the VectorAdapter to the native setter.
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale adapterPtr = new GradeScale(gradeScales.size());
        adapterPtr.AddList(gradeScales);
        SetGradeScales(adapterPtr);
    }
}
