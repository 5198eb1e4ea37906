/*
 * Wraps a native draft-submission grade response through JavaCPP, exposing its status, error,
 * cache and HTTP status fields along with a submission held by a native smart pointer. Accessors
 * call straight into native code. The bean methods convert the submission between its native and
 * bean forms.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstDraftSubmissionGradeResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/outline/Submission.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstDraftSubmissionGradeResponse.h" }, link = "BlackboardMobile")
public class InstDraftSubmissionGradeResponse extends SharedBaseResponse {
  // A new native object, an adopted existing pointer, or a native array of size objects, depending
  // on which constructor is used.
  public InstDraftSubmissionGradeResponse() { allocate(); }
  public InstDraftSubmissionGradeResponse(Pointer p) { super(p); }
  public InstDraftSubmissionGradeResponse(int size) {allocateArray(size);}
  private native void allocate();
  private native void allocateArray(int size);

  public native int GetCode();
  public native void SetCode(int inCode);
  public native int GetErrorCode();
  public native void SetErrorCode(int inErrorCode);
  @StdString public native String GetErrorMessage();
  public native void SetErrorMessage(@StdString String inErrorMessage);
  // Because the submission is held by a smart pointer, the Java wrapper can be non-null while
  // pointing at nothing.
  @SmartPtr(retType="BBMobileSDK::Submission") public native Submission GetSubmission();
  @SmartPtr(paramType="BBMobileSDK::Submission") public native void SetSubmission(Submission inSubmission);
  public native boolean GetIsCacheValid();
  public native void SetIsCacheValid(boolean inIsCacheValid);
  public native boolean GetIsUseErrorMessageFromServer();
  public native void SetIsUseErrorMessageFromServer(boolean inIsUseErrorMessageFromServer);
  public native long GetCacheUpdateTime();
  public native void SetCacheUpdateTime(long inCacheUpdateTime);
  public native int GetOriginalHttpStatusCode();
  public native void SetOriginalHttpStatusCode(int inOriginalHttpStatusCode);

  // Returns null when the native submission is absent, whether as Java null or as an empty
  // pointer; otherwise it builds a SubmissionBean from it.
  public SubmissionBean getSubmissionBean() {
	  if ((this.GetSubmission() == null)
			  || (this.GetSubmission().isNull())) return null;

	  return new SubmissionBean(this.GetSubmission());
  }

  // The bean must be non-null, because toNativeObject is called on it without a check.
  public void setSubmissionBean(SubmissionBean bean) {
	  this.SetSubmission(bean.toNativeObject());
  }  
}
