/*
 * Binds the native data behind a course modal. It holds conflict and custom-schedule flags, the
 * estimated graduation change and term, total credits, plan status and maximum years allowed. It
 * also links the course, its equivalent, pre- and co-requisites, and a list of rescheduled
 * classes. The rescheduled classes cross as a native vector of AptClass, built from an ArrayList
 * through AptClass.AddList and read back as one wrapper per element.
 */
package com.melnofen.mobile.models.apt.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AptCourseModalObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseModalObject.h", link = "BlackboardMobile")
public class AptCourseModalObject extends Pointer {
  public AptCourseModalObject() {
    allocate();
  }

  public AptCourseModalObject(int size) {
    allocateArray(size);
  }

  public AptCourseModalObject(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  public native boolean GetShowConflictWarning();
  public native void SetShowConflictWarning(boolean showConflictWarning);

  public native void SetEstGradChange(int estGradChange);
  public native int GetEstGradChange();

  public native void SetEstGradTerm(@StdString String estGradTerm);
  @StdString public native String GetEstGradTerm();

  public native void SetTotalCredits(double totalCredits);
  public native double GetTotalCredits();

  public native void SetPlanStatus(int planStatus);
  public native int GetPlanStatus();

  public native void SetMaxYearsAllowed(int maxYearsAllowed);
  public native int GetMaxYearsAllowed();

  public native void SetAttentionNewCustomSchedule(boolean attentionNewCustomSchedule);
  public native boolean GetAttentionNewCustomSchedule();

  /**
   * The course and its equivalent are both exchanged as smart pointers of the native AptCourse
   * type, the same type used for AptClass detail.
   */
  @SmartPtr(paramType = "BBMobileSDK::AptCourse")
  public native void SetAptCourse(AptCourse aptCourse);
  @SmartPtr(retType = "BBMobileSDK::AptCourse")
  public native AptCourse GetAptCourse();

  @SmartPtr(paramType = "BBMobileSDK::AptCourse")
  public native void SetCourseEquivalent(AptCourse courseEquivalen);
  @SmartPtr(retType = "BBMobileSDK::AptCourse")
  public native AptCourse GetCourseEquivalent();

  /**
   * Pre- and co-requisites share the CourseRequisite type and are passed as smart pointers in the
   * same way.
   */
  @SmartPtr(paramType = "BBMobileSDK::CourseRequisite")
  public native void SetPreRequisites(CourseRequisite preRequisites);
  @SmartPtr(retType = "BBMobileSDK::CourseRequisite")
  public native CourseRequisite GetPreRequisites();

  @SmartPtr(paramType = "BBMobileSDK::CourseRequisite")
  public native void SetCoRequisites(CourseRequisite coRequisites);
  @SmartPtr(retType = "BBMobileSDK::CourseRequisite")
  public native CourseRequisite GetCoRequisites();

  public native boolean GetProgramUndeclaredOrUndecided();
  public native void SetProgramUndeclaredOrUndecided(boolean programUndeclaredOrUndecided);

  /**
   * The VectorAdapter annotation turns the AptClass array pointer into the native vector of
   * AptClass on set, and back into a pointer on get.
   */
  public native void SetReScheduledCourses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>") AptClass reScheduledCourses);
  @Adapter("VectorAdapter<BBMobileSDK::AptClass>")  public native AptClass GetReScheduledCourses();

  /**
   * Allocates a native AptClass array of the list's size, fills it in order through AddList, then
   * hands it to SetReScheduledCourses. A null list throws NullPointerException at size().
   */
  public void setReScheduledCourses(ArrayList<AptClass> reScheduledCourses) {
    AptClass aptClass = new AptClass(reScheduledCourses.size());
    aptClass.AddList(reScheduledCourses);
    this.SetReScheduledCourses(aptClass);
  }

  /**
   * Loops up to capacity() of the returned array and wraps a copy of the pointer at each position,
   * so two rescheduled classes give wrappers at positions 0 and 1. A null result gives an empty
   * list rather than null.
   */
  public ArrayList<AptClass> getReScheduledCourses() {
    AptClass aptClass = this.GetReScheduledCourses();
    ArrayList<AptClass> reScheduledCourses = new ArrayList<>();
    if (aptClass != null) {
      for (int i = 0; i < aptClass.capacity(); i++) {
        reScheduledCourses.add(new AptClass(aptClass.position(i)));
      }
    }
    return reScheduledCourses;
  }
}
