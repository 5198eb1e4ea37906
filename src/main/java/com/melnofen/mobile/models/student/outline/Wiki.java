/*
 * Wraps the native BBMobileSDK Wiki, a gradable course outline item. Besides an id, title, view
 * URL, creation time, outline type and course link, it carries a Grade, a list of grade scales,
 * and graded and exempt flags. Course and Grade cross as smart pointers. The grade scales cross as
 * a std::vector, which setGradeScales builds from a Java list and getGradeScales splits back into
 * one wrapper per element.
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

/**
 * Wrapper class for Wiki
 */
@Platform(include="deviceapis/models/student/outline/Wiki.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("Wiki")
public class Wiki extends GradableCourseOutlineObject {

    /**
     * Allocates one native Wiki that this wrapper owns.
     */
    public Wiki() {
        allocate();
    }
    private native void allocate();

    /**
     * Wraps an existing native Wiki object
     * @param p pointer object
     */
    public Wiki(Pointer p) { super(p); }
    /**
     * Allocates a native array of size Wiki elements.
     */
    public Wiki(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    public native @StdString String GetId();
    /**
     * The Course is passed as a BBMobileSDK::Course smart pointer, so the native wiki shares it.
     */
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    public native void SetCourseOutLineType(int courseOutLineType);
    public native void SetId(@StdString String id);
    public native int GetCourseOutLineType();
    public native void SetViewUrl(@StdString String viewUrl);
    public native @StdString String GetViewUrl();
    public native void SetTitle(@StdString String title);
    public native @StdString String GetTitle();
    public native void SetCreatedDate(long createdDate);
    public native long GetCreatedDate();
    /**
     * The Grade is passed as a BBMobileSDK::Grade smart pointer, so the native wiki shares it.
     */
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    /**
     * The vector comes back as one GradeScale pointer to its first element.
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
    /**
     * Allocates a native array sized to the list, fills it through AddList, then calls the native
     * setter; an empty list passes a zero-element array.
     */
    public void setGradeScales(ArrayList<GradeScale> scales) {
        GradeScale gradeScales = new GradeScale(scales.size());
        gradeScales.AddList(scales);
        SetGradeScales(gradeScales);
    }
    public ArrayList<GradeScale> getGradeScales() {
        // When the native call returns null, the result is an empty list.
        GradeScale gradeScales = GetGradeScales();
        ArrayList<GradeScale> scales = new ArrayList<GradeScale>();
        if(gradeScales != null) {
            // The loop takes capacity as the element count, so a three-element vector gives
            // wrappers at positions 0, 1 and 2 of the same native memory.
            for (int i = 0; i < gradeScales.capacity(); i++) {
                scales.add(new GradeScale(gradeScales.position(i)));

            }
        }
        return scales;
    }
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    /**
     * Graded and exempt are separate native flags; nothing here ties them to each other or to the
     * Grade.
     */
    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean isGraded);
    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean isExempt);
}
