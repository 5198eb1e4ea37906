/*
 * Binds a native course record through JavaCPP. It covers text fields such as name, description,
 * materials and serial code, a numeric type, credits and a course count, and eligibility and
 * transfer flags. It also holds smart-pointer links to a department, a course set, an equivalent
 * course and a scheduled term. AddList and put copy a Java list of courses into a native array
 * made with the int constructor, so the list can be handed to a vector setter.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;
import com.melnofen.mobile.models.apt.department.Department;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("AptCourse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourse.h", link = "BlackboardMobile")
public class AptCourse extends Pointer {
  public AptCourse() {
    allocate();
  }

  /**
   * Allocates size native AptCourse slots for AddList to fill; calls act on the slot at the
   * current position.
   */
  public AptCourse(int size) {
    allocateArray(size);
  }

  public AptCourse(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  @StdString public native String GetId();
  public native void SetId(@StdString String id);

  @StdString public native String GetDescription();
  public native void SetDescription(@StdString String description);

  @StdString public native String GetMaterials();
  public native void SetMaterials(@StdString String materials);

  @StdString public native String GetSpecialConsiderations();
  public native void SetSpecialConsiderations(@StdString String specialConsiderations);

  public native int GetType();
  public native void SetType(int type);

  public native double GetCredits();
  public native void SetCredits(double credits);

  public native int GetNumOfCourses();
  public native void SetNumOfCourses(int numOfCourses);

  public native boolean GetIsTransferred();
  public native void SetIsTransferred(boolean isTransferred);

  public native boolean GetAvailInTerm();
  public native void SetAvailInTerm(boolean availInTerm);

  public native boolean GetApplyToProgram();
  public native void SetApplyToProgram(boolean applyToProgram);

  public native boolean GetPreProgramEligible();
  public native void SetPreProgramEligible(boolean preProgramEligible);

  @StdString public native String GetName();
  public native void SetName(@StdString String name);

  @StdString public native String GetSerialCode();
  public native void SetSerialCode(@StdString String serialCode);

  @SmartPtr(retType = "BBMobileSDK::Department")  public native Department GetDept();
  @SmartPtr(paramType = "BBMobileSDK::Department")  public native void SetDept(Department dept);

  @SmartPtr(retType = "BBMobileSDK::CourseSet")  public native CourseSet GetCourseSet();
  @SmartPtr(paramType = "BBMobileSDK::CourseSet")  public native void SetCourseSet(CourseSet dept);

  /**
   * Links an AptCourse to another AptCourse, so a chain of equivalents can be followed by calling
   * GetEquivalence on each result.
   */
  @SmartPtr(retType = "BBMobileSDK::AptCourse")  public native AptCourse GetEquivalence();
  @SmartPtr(paramType = "BBMobileSDK::AptCourse")  public native void SetEquivalence(AptCourse equivalence);

  /**
   * The scheduled term is exchanged as a smart pointer of the native ProgramEnrolment type, like
   * the term on AptClass.
   */
  @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")  public native ProgramEnrolment GetCourseScheduledTerm();
  @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")  public native void SetCourseScheduledTerm(ProgramEnrolment term);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AptCourse> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this wrapper moved to index i, so put assigns the list element into
            // slot i of this array.
            AptCourse slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Native copy assignment into the element at the current position; AddList relies on it to
     * fill each slot.
     */
    public native @Name("operator =") @ByRef AptCourse put(@ByRef AptCourse other);
}
