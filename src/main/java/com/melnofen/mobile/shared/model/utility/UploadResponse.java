/*
 * Binds a Java object to a native UploadResponse through JavaCPP. Each native method maps to the
 * member of the same name in the C++ class from the included headers, in the BBMobileSDK
 * namespace, linked from the BlackboardMobile library. The base response getters and setters are
 * redeclared as natives. Three string fields (file name, web location, file location) are
 * converted by @StdString between Java String and std::string on every get and set.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("UploadResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h",
                   "shared/model/utility/UploadResponse.h"}, link="BlackboardMobile")
public class UploadResponse extends SharedBaseResponse {
	public UploadResponse() { allocate(); }
	// Allocates a native array of size UploadResponse objects; this Java object points at its
	// first element.
	public UploadResponse(int size) { allocateArray(size);  }
	// Wraps the existing native object at p without allocating a new one.
	public UploadResponse(Pointer p) { super(p); }
	private native void allocate();
	private native void allocateArray(int size);

	// Declaring these overrides native makes each base getter and setter act on the native
	// UploadResponse instead of running the inherited implementation.
	@Override public native long GetCacheUpdateTime();
	@Override public native int GetCode();
	@Override public native int GetErrorCode();
	@Override public native @StdString String GetErrorMessage();
	@Override public native boolean GetIsCacheValid();
	@Override public native boolean GetIsUseErrorMessageFromServer();
	@Override public native int GetOriginalHttpStatusCode();

	@Override public native void SetCacheUpdateTime(long cacheUpdateTime);
	@Override public native void SetCode(int code);
	@Override public native void SetErrorCode(int errorCode);
	@Override public native void SetErrorMessage(@StdString String errorMessage);
	@Override public native void SetIsCacheValid(boolean isCacheValid);
	@Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
	@Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

	public native @StdString String GetFileName();
	public native @StdString String GetWebLocation();
	public native @StdString String GetFileLocation();

	public native void SetFileName(@StdString String fileName);
	public native void SetWebLocation(@StdString String webLocation);
	public native void SetFileLocation(@StdString String fileLocation);
}
