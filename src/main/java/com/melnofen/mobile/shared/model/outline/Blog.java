/*
 * Binds the native BBMobileSDK Blog class to Java through JavaCPP as a
 * GradableCourseOutlineObject, with native accessors for its id, dates, grade, course and view
 * state. Grade scales are its one list property: a native getter and setter exchange a pointer
 * across a native vector, and the Java getGradeScales and setGradeScales convert that pointer to
 * and from an ArrayList.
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
 * link names the native library the generated glue is linked against.
 */
@Platform(include= {"shared/model/outline/Blog.h"}, link="BlackboardMobile")
@Name("Blog")
@Namespace("BBMobileSDK")
public class Blog extends GradableCourseOutlineObject {

    // Allocates a new native Blog for the accessors to act on.
    public Blog() {
        allocate();
    }

    // Wraps a native Blog that already exists at the given pointer's address, without allocating.
    public Blog(Pointer p) {
        super(p);
    }

    // Allocates a native array of size Blogs, with this wrapper at the first element.
    public Blog(int size) {
        allocateArray(size);
    }

    public native int GetNextDueDay();

    public native void SetNextDueDay(int nextDueDay);

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    @Override
    public native String GetId();

    @Override
    @StdString
    public native String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long date);

    @Override
    public native long GetDueDate();

    @Override
    public native void SetDueDate(long date);

    @Override
    public native void SetId(@StdString String id);

    // @SmartPtr carries the Grade across as a native smart pointer in both directions.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade gr);

    @Override
    public native boolean GetIsExempt();

    @Override
    public native void SetIsExempt(boolean exempt);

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

    @StdString
    @Override
    public native String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String url);

    @Override
    public native boolean GetIsGraded();

    @Override
    public native void SetIsGraded(boolean isGraded);

    // Returns an empty list when the native result is null; otherwise it makes one GradeScale
    // wrapper per position up to capacity, so capacity 2 gives wrappers at positions 0 and 1.
    @Override
    public ArrayList<GradeScale> getGradeScales(){
        GradeScale cGradeScales = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<>();
        if (cGradeScales != null){
            for(int i=0; i<cGradeScales.capacity(); i++)
                gradeScales.add(new GradeScale(cGradeScales.position(i)));
        }
        return gradeScales;
    }

    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    // Allocates a native GradeScale array sized to the list, hands the list to AddList, then
    // passes the array to SetGradeScales; an empty list gives a zero-length array and a null list
    // throws NullPointerException at size().
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales){
        GradeScale cGradeScales = new GradeScale(gradeScales.size());
        cGradeScales.AddList(gradeScales);
        SetGradeScales(cGradeScales);
    }

    // VectorAdapter converts the passed pointer to the native vector type the native setter takes.
    @Override
    public native void SetGradeScales(@Adapter(value="VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

}
