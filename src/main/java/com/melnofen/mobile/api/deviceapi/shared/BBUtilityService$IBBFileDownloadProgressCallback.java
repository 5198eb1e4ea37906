/*
 * A JavaCPP function pointer for download progress: native code calls the private call method,
 * which passes the progress value unchanged to the subclass's invoked.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import org.bytedeco.javacpp.FunctionPointer;

public abstract class BBUtilityService$IBBFileDownloadProgressCallback extends FunctionPointer {
    public    BBUtilityService$IBBFileDownloadProgressCallback() {
      allocate();
    }
    private native void allocate();
    public abstract void invoked(double num);

    private  void call(double progress) {
    	invoked(progress);
    }
}
