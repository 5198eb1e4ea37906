/*
 * Wraps the native EmailSettingsResponse for Java. Its cache, error and status accessors override
 * those of SharedBaseResponse and are all native methods. The payload is a Result held by a native
 * smart pointer. getEmailSettingsBean and setEmailSettingsBean translate between that Result and
 * the Java-side ResultBean.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.ResultBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = { "shared/model/profile/Result.h", "shared/model/SharedBaseResponse.h", "shared/model/profile/EmailSettingsResponse.h" }, link = "BlackboardMobile")
@Name("EmailSettingsResponse")
@Namespace("BBMobileSDK")
public class EmailSettingsResponse extends SharedBaseResponse {

	public EmailSettingsResponse() {
		allocate();
	}

	public EmailSettingsResponse(int size) {
		allocateArray(size);
	}

	public EmailSettingsResponse(Pointer p) {
		super(p);
	}

	private native void allocate();

	private native void allocateArray(int size);

	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native void SetCacheUpdateTime(long cacheUpdateTime);

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native void SetIsCacheValid(boolean isCacheValid);

	@Override
	public native int GetErrorCode();

	@Override
	public native void SetErrorCode(int errorCode);

	@Override
	@StdString
	public native String GetErrorMessage();

	@Override
	public native void SetErrorMessage(@StdString String errorMessage);

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

	@Override
	public native int GetCode();

	@Override
	public native void SetCode(int code);

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

	@SmartPtr(retType = "BBMobileSDK::Result")
	public native Result GetEmailSettings();

	@SmartPtr(paramType = "BBMobileSDK::Result")
	public native void SetEmailSettings(Result emailSettings);

	// Returns null when the payload is missing, either as a null reference or as a pointer whose
	// address is zero. Each check and the final wrap make a separate native call to
	// GetEmailSettings.
	public ResultBean getEmailSettingsBean()
	{
		if (this.GetEmailSettings() == null || this.GetEmailSettings().isNull())
		{
			return null;

		}
		return new ResultBean(this.GetEmailSettings());
	}

	// Converts the bean back to a native Result before storing it. A null bean throws
	// NullPointerException here rather than clearing the payload.
	public void setEmailSettingsBean(ResultBean data)
	{
		this.SetEmailSettings(data.toNativeObject());
	}
}
