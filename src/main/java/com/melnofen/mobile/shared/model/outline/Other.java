/*
 * Wraps a native outline item of the Other type through JavaCPP, redeclaring the gradable-outline
 * accessors of GradableCourseOutlineObject as native methods bound to this C++ class. Ids, titles
 * and URLs cross as std::string, and course and grade cross as smart pointers. Grade scales cross
 * as a vector, which getGradeScales and setGradeScales convert to and from an ArrayList.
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

@Namespace("BBMobileSDK") @Name("Other")
@Platform(include="shared/model/outline/Other.h",
          link="BlackboardMobile")
public class Other extends GradableCourseOutlineObject {
    /**
     * Same three constructor forms as the other wrappers: one native object, a native array of
     * size elements, or a wrapper over an existing address.
     */
    public Other() { allocate(); }
    public Other(int size) { allocateArray(size); }
    public Other(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @Override
    public native  @StdString String GetId();
    @Override
    public native @SmartPtr (retType = "BBMobileSDK::Course") Course GetCourse ();

    @Override
    public native  boolean GetIsGraded ();

    @Override
    public native int GetCourseOutLineType ();

    @Override
    public native  boolean GetIsExempt ();

    @Override
    public native long GetCreatedDate ();
    @Override
    public native @SmartPtr (retType = "BBMobileSDK::Grade") Grade GetGrade ();
    @Override
    public native @Adapter ("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();

    @Override
    public native  @StdString String GetViewUrl ();

    @Override
    public native  @StdString String GetTitle ();

    @Override
    public native void SetId (@StdString String id);

    @Override
    public native  void SetIsGraded (boolean isGraded);

    @Override
    public native  void SetIsExempt (boolean isExempt);

    @Override
    public native  void SetCreatedDate (long createdDate);

    @Override
    public native @SmartPtr (paramType = "BBMobileSDK::Grade") void SetGrade (Grade grade);

    @Override
    public native @SmartPtr (paramType = "BBMobileSDK::Course") void SetCourse (Course course);

    @Override
    public native  void SetTitle (@StdString String title);

    @Override
    public native void SetViewUrl (@StdString String viewUrl);

    @Override
    public native void SetCourseOutLineType (int courseOutLineType);

    @Override
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);

    /**
     * Overrides the superclass conversion with the same loop: one wrapper per element, at
     * positions 0 through capacity()-1, or an empty list when the native array is null.
     */
    @Override
    public ArrayList<GradeScale> getGradeScales() {
      GradeScale baseGradeScales = GetGradeScales();
      ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
      if(baseGradeScales != null) {
        for (int i=0; i< baseGradeScales.capacity(); i++) {
            GradeScale baseGradeScale = new GradeScale(baseGradeScales.position(i));
            gradeScales.add(baseGradeScale);
        }
      }
      return gradeScales;
    }

    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScaleList) {
        // Allocates one native slot per list entry; AddList fills them and SetGradeScales passes
        // the array to the vector adapter. A null list throws NullPointerException at size().
        GradeScale gradeScale = new GradeScale(gradeScaleList.size());
        gradeScale.AddList(gradeScaleList);
        SetGradeScales(gradeScale);
    }
}
