/*
 * JavaCPP binding to a native login response. The constructors either allocate one native object,
 * wrap an existing pointer, or allocate an array of n. The native accessors move the credentials,
 * held natively through a smart pointer, and the user-changed flag. credentialsBean is a Java-only
 * field. Nothing in this class copies between it and the native credentials.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.shared.credential.BBIDCredentials;

@Name("BBIDLoginResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/BBIDLoginResponse.h", link = "BlackboardMobile")
public class BBIDLoginResponse extends SharedBaseResponse {

	public BBIDLoginResponse() {
		super();
		allocate();
	}

	/**
	 * Wraps a native object that already exists and allocates nothing.
	 */
	public BBIDLoginResponse(Pointer p) {
		super(p);
	}

	/**
	 * Reserves n native objects in one block. position(i) then selects which one the accessors act
	 * on.
	 */
	public BBIDLoginResponse(int n) {
		super();
		allocateArray(n);
	}

	private native void allocate();

	private native void allocateArray(int n);

	/**
	 * The smart-pointer annotation lets JavaCPP unwrap the native smart pointer into a
	 * BBIDCredentials wrapper.
	 */
	@SmartPtr(retType = "BBMobileSDK::BBIDCredentials")
	public native BBIDCredentials GetBBIDCredentials();

	public native boolean GetIsUserChanged();

	@SmartPtr(paramType = "BBMobileSDK::BBIDCredentials")
	public native void SetBBIDCredentials(BBIDCredentials credentials);

	public native void SetIsUserChanged(boolean isUserChanged);

	/**
	 * Exists only on the Java side, and stays null until setCredentialsBean is called.
	 */
	private BBIDCredentialsBean credentialsBean;

	public BBIDCredentialsBean getCredentialsBean() {
		return this.credentialsBean;
	}

	public void setCredentialsBean(final BBIDCredentialsBean credentialsBean) {
		this.credentialsBean = credentialsBean;
	}
}
