/*
 * Wraps a native response that carries one export URL object plus the base response's code, error
 * and cache fields. The URL travels as a smart pointer to the native ExportUrl. getExportUrlBean
 * and setExportUrlBean convert between that wrapper and an ExportUrlBean, so callers can work with
 * beans alone.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.bean.ExportUrlBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ExportUrlResponse")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/calendar/ExportUrl.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/calendar/ExportUrlResponse.h" }, link = "BlackboardMobile")
public class ExportUrlResponse extends SharedBaseResponse {
    // Wraps an existing native response without allocating.
    public ExportUrlResponse(Pointer p) {
        super(p);
    }

    public ExportUrlResponse(int size) {
        allocateArray(size);
    }

    public ExportUrlResponse() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Base response members are redeclared native so calls bind to this class's native type.
    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native int GetErrorCode();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetCode();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCode(int input);

    @Override
    public native void SetErrorCode(int input);

    @Override
    public native void SetErrorMessage(@StdString String input);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean input);

    @Override
    public native void SetCacheUpdateTime(long input);

    @Override
    public native void SetIsCacheValid(boolean input);

    @Override
    public native void SetOriginalHttpStatusCode(int input);

    @SmartPtr(retType = "BBMobileSDK::ExportUrl")
    public native ExportUrl GetExportUrl();

    // The argument is converted to the native ExportUrl smart pointer before it is stored.
    @SmartPtr(paramType = "BBMobileSDK::ExportUrl")
    public native void SetExportUrl(ExportUrl modules);

    public ExportUrlBean getExportUrlBean() {
        // null when the native call returns no wrapper or an empty smart pointer; otherwise the
        // bean is built from a fresh GetExportUrl result.
        if (GetExportUrl() != null && !GetExportUrl().isNull()) {
            return new ExportUrlBean(GetExportUrl());
        } else {
            return null;
        }
    }

    public void setExportUrlBean(ExportUrlBean input) {
        // input must not be null; its toNativeObject supplies the wrapper passed to the native
        // setter.
        SetExportUrl(input.toNativeObject());
    }
}
