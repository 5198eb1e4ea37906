/*
 * Binds a native Blog outline entry to Java through JavaCPP, mapping each native method onto the
 * C++ member of the same name. Most accessors override those of GradableCourseOutlineObject. The
 * grade scales work differently: a native vector crosses the boundary through a VectorAdapter, and
 * two Java helpers convert between it and an ArrayList.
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

@Name("Blog")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/Blog.h", link = "BlackboardMobile")
public class Blog extends GradableCourseOutlineObject {

    /**
     * This constructor wraps an existing native Blog address without allocating anything; the
     * no-argument and int constructors instead create one native object or an array of size
     * objects.
     */
    public Blog(Pointer p) { super(p); }
    public Blog() { allocate(); }
    private native void allocate();
    public Blog(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    @Override public native long GetCreatedDate();

    @Override public native void SetCreatedDate(long createdDate);

    @Override public native @StdString String GetId();

    @Override public native void SetId(@StdString String id);

    @Override public native int GetCourseOutLineType();

    @Override public native void SetCourseOutLineType(int courseOutlineTypeObject);

    @Override public native @StdString String GetTitle();

    @Override public native void SetTitle(@StdString String title);

    @Override public native @StdString String GetViewUrl();

    @Override public native void SetViewUrl(@StdString String viewUrl);

    @Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();

    @Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    @Override public native boolean GetIsGraded();

    @Override public native void SetIsGraded(boolean isGraded);

    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    /**
     * Allocates a native array sized to the list, copies each scale in through AddList (which
     * leaves position at 0), then passes the array to the setter, whose adapter reads it as a
     * vector. For three scales, slots 0 to 2 are filled and a three-element vector is set. A null
     * list throws on size().
     */
    @Override public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale scales = new GradeScale(gradeScales.size());
        scales.AddList(gradeScales);
        SetGradeScales(scales);
    }
    /**
     * Returns an empty list when the native getter gives null. Otherwise capacity() is used as the
     * element count, and each new GradeScale is built while scales sits at index i, so it
     * addresses that element.
     */
    @Override public ArrayList<GradeScale> getGradeScales(){
        ArrayList<GradeScale> gradeScaleList = new ArrayList<>();
        GradeScale scales = GetGradeScales();
        if(scales!=null){
            for(int i = 0; i < scales.capacity(); i++){
                gradeScaleList.add(new GradeScale(scales.position(i)));
            }
        }
        return gradeScaleList;
    }
    @Override public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    @Override @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();

    @Override @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade grade);

    @Override public native boolean GetIsExempt();

    @Override public native void SetIsExempt(boolean isExempt);
}
