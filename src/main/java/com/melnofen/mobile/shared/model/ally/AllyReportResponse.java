/*
 * Java mapping of a native report response that holds an ID, feedback, a code and three nested
 * native objects: Ally, Formats and Metadata. Most accessors are native and read or write the
 * native fields directly, including the error and cache fields inherited from the shared base
 * response. The bean accessors convert between the nested native objects and Java bean wrappers.
 * Getters return null when the native object is absent, and setters convert the bean back with
 * toNativeObject.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.ally.bean.FormatsBean;
import com.melnofen.mobile.shared.model.ally.bean.MetadataBean;
import com.melnofen.mobile.shared.model.outline.Ally;
import com.melnofen.mobile.shared.model.outline.bean.AllyBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AllyReportResponse")
@Namespace("BBMobileSDK")
@Platform(include ={"shared/model/outline/Ally.h","shared/model/ally/Metadata.h","shared/model/ally/Formats.h","shared/model/SharedBaseResponse.h","shared/model/ally/AllyReportResponse.h"}, link = {"BlackboardMobile"})
public class AllyReportResponse extends SharedBaseResponse {

    // Allocates one new native response object.
    public AllyReportResponse() {
        allocate();
    }

    // Wraps an existing native response instead of allocating one.
    public AllyReportResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of the given number of responses.
    public AllyReportResponse(int size) {
        allocateArray(size);
    }

    @StdString
    public native String GetId();

    public native void SetId(@StdString String _id);

    // The nested native object is returned through a smart pointer, as are Formats and Metadata
    // below.
    @SmartPtr(retType = "BBMobileSDK::Ally")
    public native Ally GetAlly();

    @SmartPtr(paramType = "BBMobileSDK::Ally")
    public native void SetAlly(Ally ally);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    public native @StdString  String GetFeedback();

    public native void SetFeedback(@StdString String feedback);

    @SmartPtr(retType = "BBMobileSDK::Formats")
    public native Formats GetFormats();

    @SmartPtr(paramType = "BBMobileSDK::Formats")
    public native void SetFormats(Formats formats);

    @SmartPtr(retType = "BBMobileSDK::Metadata")
    public native Metadata GetMetadata();

    @SmartPtr(paramType = "BBMobileSDK::Metadata")
    public native void SetMetadata(Metadata metadata);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errMsg);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int code);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMsg);

    // GetAlly is a native call and runs up to three times here. It returns null if the result is
    // either a null Java reference or a null native pointer, and otherwise wraps the object in an
    // AllyBean.
    public AllyBean getAllyBean() {
        return this.GetAlly() == null || this.GetAlly().isNull() ? null : new AllyBean(this.GetAlly());
    }

    // Stores the bean's native form; whatever the native object held before is replaced.
    public void setAllyBean(AllyBean allyBean) {
        this.SetAlly(allyBean.toNativeObject());
    }

    // Follows the same null rule as getAllyBean, here for the Formats object.
    public FormatsBean getFormatsBean() {
        return this.GetFormats() == null || this.GetFormats().isNull() ? null : new FormatsBean(this.GetFormats());
    }

    public void setFormatsBean(FormatsBean formatsBean) {
        this.SetFormats(formatsBean.toNativeObject());
    }

    // Follows the same null rule as getAllyBean, here for the Metadata object.
    public MetadataBean getMetadataBean() {
        return this.GetMetadata() == null || this.GetMetadata().isNull() ? null : new MetadataBean(this.GetMetadata());
    }

    public void setMetadataBean(MetadataBean metadataBean) {
        this.SetMetadata(metadataBean.toNativeObject());
    }

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    // Native allocators, called only from the constructors above.
    private native void allocate();
    private native void allocateArray(int n);

}
