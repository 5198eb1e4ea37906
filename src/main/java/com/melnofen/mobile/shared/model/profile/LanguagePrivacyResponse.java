/*
 * Binds the native BBMobileSDK LanguagePrivacyResponse, a SharedBaseResponse that carries a
 * LanguageList and a UserInfo, each held through a native smart pointer. These sit beside the
 * code, error, cache and HTTP status fields of the base response. The bean methods turn the two
 * nested objects into LanguageListBean and UserInfoBean values and back, so callers can work with
 * beans instead of native wrappers.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.LanguageListBean;
import com.melnofen.mobile.shared.model.profile.bean.UserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("LanguagePrivacyResponse")
@Namespace("BBMobileSDK")
@Platform(include = {
		"shared/model/SharedBaseResponse.h",
		"shared/model/profile/LanguageList.h",
		"shared/model/profile/UserInfo.h",
		"shared/model/profile/LanguagePrivacyResponse.h" }, link = "BlackboardMobile")
public class LanguagePrivacyResponse extends SharedBaseResponse {
	public LanguagePrivacyResponse() {
		allocate();
	}

	public LanguagePrivacyResponse(Pointer p) {
		super(p);
	}

;

	public LanguagePrivacyResponse(int size) {
		allocateArray(size);
	}

	private native void allocate();

	public native @SmartPtr(retType = "BBMobileSDK::LanguageList") LanguageList GetLanguageList();

	public native @SmartPtr(paramType = "BBMobileSDK::LanguageList") void SetLanguageList(LanguageList GetLanguageList);

	public native @SmartPtr(retType = "BBMobileSDK::UserInfo") UserInfo GetUserResponse();

	public native @SmartPtr(paramType = "BBMobileSDK::UserInfo") void SetUserResponse(UserInfo GetUserResponse);

	private native void allocateArray(int size);

	public native int GetCode();

	public native void SetCode(int GetCode);

	public native int GetErrorCode();

	public native void SetErrorCode(int GetErrorCode);

	public native @StdString String GetErrorMessage();

	public native void SetErrorMessage(@StdString String GetErrorMessage);

	public native boolean GetIsCacheValid();

	public native void SetIsCacheValid(boolean GetIsCacheValid);

	public native long GetCacheUpdateTime();

	public native void SetCacheUpdateTime(long GetCacheUpdateTime);

	public native boolean GetIsUseErrorMessageFromServer();

	public native void SetIsUseErrorMessageFromServer(boolean GetIsUseErrorMessageFromServer);

	// get/set methods that help for transferring the beans
	public LanguageListBean getLanguageListBean() {
		// Each check, and the constructor call, runs the native getter again. The bean is null
		// when the list is absent, either as Java null or as a wrapper whose address is zero.
		if (GetLanguageList() == null || GetLanguageList().isNull()) {
			return null;
		}
		return new LanguageListBean(GetLanguageList());
	}

	public UserInfoBean getUserResponseBean() {
		// The same rule applies to the user info: a null result or a zero address yields a null
		// bean.
		if (GetUserResponse() == null || GetUserResponse().isNull()) {
			return null;
		}
		return new UserInfoBean(GetUserResponse());
	}

	public void setLanguageListBean(LanguageListBean languageList) {
		// Converts the bean back to a native LanguageList before storing it; passing a null bean
		// throws NullPointerException here.
		SetLanguageList(languageList.toNativeObject());
	}

	public void setUserResponseBean(UserInfoBean userInfo) {
		// Same conversion for the user info, and a null bean also throws NullPointerException.
		SetUserResponse(userInfo.toNativeObject());
	}

	public native int GetOriginalHttpStatusCode();

	public native void SetOriginalHttpStatusCode(int GetOriginalHttpStatusCode);
}
