/*
 * Wraps a native LTIConnection object through JavaCPP, so each getter and setter calls the native
 * member function of the same name. Strings are copied to and from std::string, and Grade and
 * Course are passed as native shared pointers. Grade scales live natively as a vector that JavaCPP
 * exposes as one array-backed GradeScale. getGradeScales and setGradeScales convert between that
 * array and an ArrayList, so Java callers can work with ordinary lists.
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

@Platform(include = "deviceapis/models/student/outline/LTIConnection.h", link = "BlackboardMobile")
@Name("LTIConnection")
@Namespace("BBMobileSDK")
public class LTIConnection extends GradableCourseOutlineObject {
    /**
     * Runs the native default constructor and binds this wrapper to the new object.
     */
    public LTIConnection() { allocate(); }
    /**
     * Allocates a native array of size default-constructed objects; each one is reached by moving
     * position.
     */
    public LTIConnection(int size) { allocateArray(size); }
    /**
     * Wraps memory that already exists at p's address, without allocating or copying anything.
     */
    public LTIConnection(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @Override
    public void setGradeScales(ArrayList<GradeScale> value) {
        // Sizes the native array to the list, so a list of 3 scales gives slots 0 to 2. A null
        // list throws NullPointerException here.
        GradeScale gradeScale = new GradeScale(value.size());
        gradeScale.AddList(value);
        // The adapter builds the native vector from this array's elements.
        SetGradeScales(gradeScale);
    }
    @Override
    public ArrayList<GradeScale> getGradeScales() {
        // The adapter returns the native vector as one array wrapper whose capacity equals the
        // element count.
        GradeScale gradeScale = GetGradeScales();
        ArrayList<GradeScale> arrayList = new ArrayList<GradeScale>();
        // A null result gives an empty list rather than null. An empty vector also gives an empty
        // list, because its capacity is 0.
        if (gradeScale != null)
            for(int i = 0; i < gradeScale.capacity(); ++i) {
                // position(i) moves the single returned wrapper to element i. The new GradeScale
                // copies that address and position, so each entry points at its own element of the
                // native array.
                arrayList.add(new GradeScale(gradeScale.position(i)));
            }
        return arrayList;
    }

    @Override
    @StdString public native String GetId();
    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);

    @StdString public native String GetLaunchUrl();
    public native void SetLaunchUrl(@StdString String launchUrl);

    @StdString public native String GetDescription();
    public native void SetDescription(@StdString String description);

    public native boolean GetNeedLoadDetail();
    public native void SetNeedLoadDetail(boolean needLoadDetail);

    /**
     * Dates are passed as plain long values with no conversion in Java.
     */
    public native long GetDueDate();
    public native void SetDueDate(long dueDate);

    @Override
    public native boolean GetIsGraded();
    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetIsExempt();
    @Override
    public native void SetIsExempt(boolean isExempt);

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Override
    @StdString public native String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    /**
     * Grade is passed as a native shared pointer, not as a copied value; the same applies to
     * Course below.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long createdDate);
}
