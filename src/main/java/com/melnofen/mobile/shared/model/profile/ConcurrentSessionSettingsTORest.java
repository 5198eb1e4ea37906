/*
 * Binds the native ConcurrentSessionSettingsTORest response through JavaCPP, adding a concurrent
 * session limit and a sessions-terminated flag to the shared base response. The base accessors are
 * redeclared here as native overrides so that JavaCPP binds them to this class rather than to the
 * base. They cover cache time, codes, the error message, cache validity, server-message use and
 * the original HTTP status.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Both headers are listed so the generated code sees the base response declaration as well as this
 * class.
 */
@Name("ConcurrentSessionSettingsTORest")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/profile/ConcurrentSessionSettingsTORest.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class ConcurrentSessionSettingsTORest extends SharedBaseResponse
{
  public ConcurrentSessionSettingsTORest() { allocate(); }
  public ConcurrentSessionSettingsTORest(int size) { allocateArray(size); }
  // Wraps an existing native address; no new response object is allocated.
  public ConcurrentSessionSettingsTORest(Pointer p) { super(p); }
  
  @Override public native long GetCacheUpdateTime();
  @Override public native int GetCode();
  public native int GetConcurrentSessionLimit();
  public native boolean GetConcurrentSessionsTerminated();
  @Override public native int GetErrorCode();
  @Override @StdString public native String GetErrorMessage();
  @Override public native boolean GetIsCacheValid();
  @Override public native boolean GetIsUseErrorMessageFromServer();
  @Override public native int GetOriginalHttpStatusCode();
  @Override public native void SetCacheUpdateTime(long cacheUpdateTime);
  @Override public native void SetCode(int code);
  public native void SetConcurrentSessionLimit(int concurrentSessionLimit);
  public native void SetConcurrentSessionsTerminated(boolean concurrentSessionsTerminated);
  @Override public native void SetErrorCode(int errorCode);
  @Override public native void SetErrorMessage(@StdString String errorMessage);
  @Override public native void SetIsCacheValid(boolean isCacheValid);
  @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
  @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
  
  private native void allocate();
  private native void allocateArray(int size);
}
