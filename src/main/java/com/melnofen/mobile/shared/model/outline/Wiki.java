/*
 * Binds a Java class to a native C++ Wiki object in the BBMobileSDK namespace through JavaCPP, so
 * each native getter and setter reads or writes a field of that native object. Constructors either
 * allocate one native object, wrap an existing pointer, or allocate a native array. The two Java
 * methods at the end convert grade scales between an ArrayList and the native vector form that the
 * adapter exposes.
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
* Model of Wiki.
*/
 @Namespace("BBMobileSDK")
 @Name("Wiki")
 @Platform(include = {
   "shared/model/outline/Wiki.h",
   },
   link = "BlackboardMobile"
 )
 public class Wiki extends GradableCourseOutlineObject {
   public Wiki() { allocate(); }
   // Wraps an existing native pointer without allocating anything.
   public Wiki(Pointer p) { super(p); }
   // Allocates a native array of size elements, which setGradeScales uses to hold a whole list.
   public Wiki(int size) { allocateArray(size); }
   private native void allocateArray(int size);
   private native void allocate();

@Override
public native void SetIsGraded(boolean IsGraded);
@Override
public native @StdString String GetId();
@Override
public native long GetDueDate();
@Override
public native boolean GetIsExempt();
@Override
public native boolean GetIsGraded();
@Override
public native long GetCreatedDate();
@Override
public native @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales();
@Override
public native @SmartPtr(paramType="BBMobileSDK::Grade")void SetGrade(Grade grade);
@Override
public native @SmartPtr(retType="BBMobileSDK::Grade")Grade GetGrade();
@Override
public native void SetId(@StdString String Id);
@Override
public native void SetDueDate(long DueDate);
@Override
public native void SetIsExempt(boolean IsExempt);
@Override
public native void SetCreatedDate(long CreatedDate);
@Override
public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>")GradeScale GradeScales);
@Override
public native int GetCourseOutLineType();
@Override
public native void SetCourseOutLineType(int CourseOutLineType);@Override public native @SmartPtr(retType="BBMobileSDK::Course")Course GetCourse();
@Override
@SmartPtr(paramType="BBMobileSDK::Course")
public native void SetCourse(Course Course);@Override public native @StdString String GetViewUrl();
@Override
public native void SetViewUrl(@StdString String ViewUrl);
@Override
public native @StdString String GetTitle();
@Override
public native void SetTitle(@StdString String Title);public native int GetNextDueDay();
public native void SetNextDueDay(int NextDueDay);/**
    * getGradeScales
    * @return Return the list of grade scales.
    */
   @Override
   public ArrayList<GradeScale> getGradeScales() {
      Pointer resultPointer = GetGradeScales();
      ArrayList<GradeScale> arrList = new ArrayList<GradeScale>();
      // A null result yields an empty list rather than null.
      if (resultPointer != null) {
         for (int i = 0; i < resultPointer.capacity(); i++) {
            // position(i) moves the shared pointer to element i before each wrapper is built from
            // it, so a capacity of 3 gives wrappers for elements 0, 1 and 2.
            GradeScale pModel = new GradeScale(resultPointer.position(i));
            arrList.add(pModel);
         }
      }

      return arrList;
   }

   /**
    * setGradeScales
    * @param list list of grade scales.
    */
   @Override
   public void setGradeScales(ArrayList<GradeScale> list) {

      // The array is sized to the list, so an empty list gives a zero-length array, and a null
      // list throws at list.size().
      GradeScale p = new GradeScale(list.size());
      p.AddList(list);
      SetGradeScales(p);
   }

}
