/*
 * Extends BaseResponse with a modal object kept in native memory and exchanged as a smart pointer,
 * plus a Java-only AptCourseModalObjectBean slot. The two are independent: setting one never
 * updates the other, so code that wants the bean filled must set it itself.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("AptCourseModalResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseModalResponse.h", link = "BlackboardMobile")
public class AptCourseModalResponse extends BaseResponse {
  public AptCourseModalResponse() {
    allocate();
  }

  public AptCourseModalResponse(int size) {
    allocateArray(size);
  }

  public AptCourseModalResponse(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);


  @SmartPtr(retType = "BBMobileSDK::AptCourseModalObject")  public native AptCourseModalObject GetModalObject();
  @SmartPtr(paramType = "BBMobileSDK::AptCourseModalObject")  public native void SetModalObject(AptCourseModalObject modalObject);

  /**
   * A package-private field with no initializer, so the getter returns null until
   * setAptCourseModalObjectBean is called.
   */
  AptCourseModalObjectBean aptCourseModalObjectBean;
  public AptCourseModalObjectBean getAptCourseModalObjectBean() {
    return aptCourseModalObjectBean;
  }

  public void setAptCourseModalObjectBean(
    AptCourseModalObjectBean aptCourseModalObjectBean) {
    this.aptCourseModalObjectBean = aptCourseModalObjectBean;
  }
}
