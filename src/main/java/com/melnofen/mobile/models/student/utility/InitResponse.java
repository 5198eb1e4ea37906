/*
 * Binds Java to the native BBMobileSDK InitResponse through JavaCPP, so every getter and setter
 * reads or writes the C++ object directly; besides the status and error fields shared with
 * BaseResponse, it carries a first-install flag and an upgraded flag.
 */
package com.melnofen.mobile.models.student.utility;

import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InitResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/student/utility/InitResponse.h"}, link = {"BlackboardMobile"})
public class InitResponse extends BaseResponse {
        public InitResponse() { allocate(); }
        // Wraps native memory that already holds an InitResponse without allocating anything;
        // nothing here checks what the pointer actually refers to.
        public InitResponse(Pointer p) { super(p); }
        // Allocates size contiguous native objects; position() then selects which one later calls
        // act on.
        public InitResponse(int size) { allocateArray(size); }
        private native void allocate();
        private native void allocateArray(int size);
        @Override public native void SetOriginalHttpStatusCode(int httpStatusCode);
        @Override public native int GetOriginalHttpStatusCode();

        @Override public native void SetErrorCode(int code);
        @Override public native int GetErrorCode();

        @Override public native void SetErrorMessage(@StdString String errorMessage);
        @Override @StdString public native String GetErrorMessage();

        public native void SetIsFirstInstall(boolean isFirstInstall);
        public native boolean GetIsFirstInstall();

        public native void SetHasUpgraded(boolean hasUpgraded);
        public native boolean GetHasUpgraded();

}
