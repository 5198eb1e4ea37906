/*
 * Extends the course timeline response binding with a program-changed alert flag and an academic
 * plan, and converts the native vector of course timelines to and from a Java ArrayList. Setting
 * copies the list's elements into a native array that the vector adapter reads. Getting wraps each
 * native element in its own Java wrapper. planBean lives only on the Java side and is never passed
 * to native code.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.academicplan.AcademicPlan;
import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("AptBatchCourseTimelineResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptBatchCourseTimelineResponse.h", link = "BlackboardMobile")
public class AptBatchCourseTimelineResponse extends AptCourseTimelineResponse {
  public AptBatchCourseTimelineResponse() {
    allocate();
  }

  public AptBatchCourseTimelineResponse(int size) {
    allocateArray(size);
  }

  public AptBatchCourseTimelineResponse(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  public native void SetNeedProgramChangedAlert(boolean needProgramChangedAlert);
  public native boolean GetNeedProgramChangedAlert();

  /**
   * These natives are redeclared as overrides with the same signatures, so calls made through a
   * parent-typed reference dispatch to this class's binding.
   */
  @Override
  public native void SetNumberOfInstructorCourse(int numberOfInstructorCourse);
  @Override
  public native int GetNumberOfInstructorCourse();

  @Override
  @SmartPtr(paramType = "BBMobileSDK::AptTimelineExtInfo")
  public native void SetTimelineExtInfo(AptTimelineExtInfo timelineExtInfo);
  @Override
  @SmartPtr(retType = "BBMobileSDK::AptTimelineExtInfo")
  public native AptTimelineExtInfo GetTimelineExtInfo();

  @SmartPtr(paramType = "BBMobileSDK::AcademicPlan")
  public native void SetAcademicPlan(AcademicPlan academicPlan);
  @SmartPtr(retType = "BBMobileSDK::AcademicPlan")
  public native AcademicPlan GetAcademicPlan();

  @Override
  public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::AptCourseTimeline>") AptCourseTimeline courseTimelines);
  @Override
  @Adapter("VectorAdapter<BBMobileSDK::AptCourseTimeline>")  public native AptCourseTimeline GetCourseTimelines();


  /**
   * Java-only holder; setting it does not call SetAcademicPlan, so the native plan and this bean
   * can differ.
   */
  private AcademicPlanBean planBean;
  public AcademicPlanBean getPlanBean() {
    return planBean;
  }

  public void setPlanBean(AcademicPlanBean planBean) {
    this.planBean = planBean;
  }

  /**
   * A null list throws NullPointerException at size(). For a list of three, a native array of
   * three timelines is allocated, filled in order and handed to the native setter.
   */
  @Override
  public void setCourseTimelines(ArrayList<AptCourseTimeline> courseTimelines) {
    AptCourseTimeline aptCourseTimeline = new AptCourseTimeline(courseTimelines.size());
    aptCourseTimeline.AddList(courseTimelines);
    this.SetCourseTimelines(aptCourseTimeline);
  }

  /**
   * capacity() of the adapter's result gives the element count. position(i) moves that single
   * wrapper, and each new wrapper copies its address and current position, so list entry i refers
   * to element i. A null result gives an empty list.
   */
  @Override
  public ArrayList<AptCourseTimeline> getCourseTimelines() {
    AptCourseTimeline aptCourseTimeline = this.GetCourseTimelines();
    ArrayList<AptCourseTimeline> courseTimelines = new ArrayList<>();
    if (aptCourseTimeline != null) {
      for (int i = 0; i < aptCourseTimeline.capacity(); i++) {
        courseTimelines.add(new AptCourseTimeline(aptCourseTimeline.position(i)));
      }
    }
    return courseTimelines;
  }
}
