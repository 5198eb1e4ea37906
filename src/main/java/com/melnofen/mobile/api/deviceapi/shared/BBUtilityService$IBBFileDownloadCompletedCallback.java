/*
 * A JavaCPP function pointer that native code calls when a download finishes. The private call
 * method receives the shared response by value and passes its unwrapped FileDownloadResponse to
 * the subclass's invoked.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.shared.utility.FileDownloadResponse;
import com.melnofen.mobile.models.shared.utility.FileDownloadResponseShared;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.annotation.ByVal;

public abstract class BBUtilityService$IBBFileDownloadCompletedCallback extends FunctionPointer {	
	public    BBUtilityService$IBBFileDownloadCompletedCallback() {
		allocate();
	}
	private native void allocate();
	public abstract void invoked(FileDownloadResponse response);
	
	private  void call(@ByVal FileDownloadResponseShared response) {
		invoked(response.get());
	}
}
