/*
 * Wraps a native grade-summary response through JavaCPP, so Java code can read and write its
 * status code, error code and message, cache flags, cache update time, original HTTP status and a
 * grade summary. Every getter and setter calls straight into the native object, so values are not
 * cached on the Java side. getGradeSummaryBean and setGradeSummaryBean convert between the native
 * summary and its bean form, which lets callers work with the summary without handling native
 * pointers.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstAssessmentGradeSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/grade/CourseOutlineGradeSummary.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstAssessmentGradeSummaryResponse.h" }, link = "BlackboardMobile")
public class InstAssessmentGradeSummaryResponse extends SharedBaseResponse {
  // The no-argument constructor allocates a new native object. The Pointer constructor adopts
  // native memory that already exists, and the int constructor allocates a contiguous native array
  // of that many objects.
  public InstAssessmentGradeSummaryResponse() { allocate(); }
  public InstAssessmentGradeSummaryResponse(Pointer p) { super(p); }
  public InstAssessmentGradeSummaryResponse(int size) {allocateArray(size);}
  private native void allocate();
  private native void allocateArray(int size);

  public native int GetCode();
  public native void SetCode(int inCode);
  public native int GetErrorCode();
  public native void SetErrorCode(int inErrorCode);
  @StdString public native String GetErrorMessage();
  public native void SetErrorMessage(@StdString String inErrorMessage);
  // The summary is held by a native smart pointer, so the returned wrapper can point at nothing
  // even when it is not Java null.
  @SmartPtr(retType="BBMobileSDK::CourseOutlineGradeSummary") public native CourseOutlineGradeSummary GetGradeSummary();
  @SmartPtr(paramType="BBMobileSDK::CourseOutlineGradeSummary") public native void SetGradeSummary(CourseOutlineGradeSummary inGradeSummary);
  public native boolean GetIsCacheValid();
  public native void SetIsCacheValid(boolean inIsCacheValid);
  public native boolean GetIsUseErrorMessageFromServer();
  public native void SetIsUseErrorMessageFromServer(boolean inIsUseErrorMessageFromServer);
  public native long GetCacheUpdateTime();
  public native void SetCacheUpdateTime(long inCacheUpdateTime);
  public native int GetOriginalHttpStatusCode();
  public native void SetOriginalHttpStatusCode(int inOriginalHttpStatusCode);

  // Returns null when the wrapper is null and also when it wraps an empty pointer; otherwise it
  // builds a bean from the native summary. Each GetGradeSummary call is a separate trip into
  // native code.
  public CourseOutlineGradeSummaryBean getGradeSummaryBean() {
	  if ((this.GetGradeSummary() == null)
			  || (this.GetGradeSummary().isNull())) return null;

	  return new CourseOutlineGradeSummaryBean(this.GetGradeSummary());
  }

  // The bean must not be null, because toNativeObject is called on it directly and a null argument
  // throws NullPointerException.
  public void setGradeSummaryBean(CourseOutlineGradeSummaryBean bean) {
	  this.SetGradeSummary(bean.toNativeObject());
  }  
}
