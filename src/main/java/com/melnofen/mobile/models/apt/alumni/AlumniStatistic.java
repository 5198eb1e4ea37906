/*
 * Binds a native alumni statistics record through JavaCPP so Java can read and write its
 * graduation rate, graduates per year and post-graduation employment. Each getter and setter goes
 * straight to the native object.
 */
package com.melnofen.mobile.models.apt.alumni;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("AlumniStatistic")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/alumni/AlumniStatistic.h", link = "BlackboardMobile")
public class AlumniStatistic extends Pointer {
  /**
   * Allocates one new native object for this wrapper to point at.
   */
  public AlumniStatistic() {
    allocate();
  }

  /**
   * Allocates a native array of size elements; the wrapper's position picks which element later
   * calls act on.
   */
  public AlumniStatistic(int size) {
    allocateArray(size);
  }

  /**
   * Wraps the address that another Pointer already holds, without allocating anything new.
   */
  public AlumniStatistic(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  public native double GetGradutaionRate();
  public native void SetGradutaionRate(double gradutaionRate);

  public native int GetGraduatesPerYear();
  public native void SetGraduatesPerYear(int graduatesPerYear);

  public native double GetPostGradEmployment();
  public native void SetPostGradEmployment(double postGradEmployment);
}
