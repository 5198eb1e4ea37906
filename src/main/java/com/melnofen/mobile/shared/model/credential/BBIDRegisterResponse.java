/*
 * JavaCPP binding to a native registration response. It is shaped like the login response but
 * carries only the credentials, exchanged as a native smart pointer. The constructors allocate one
 * object, wrap an existing pointer, or allocate an array of n. credentialsBean is a Java-only
 * field that this class never links to the native credentials.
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

@Name("BBIDRegisterResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/BBIDRegisterResponse.h", link = "BlackboardMobile")
public class BBIDRegisterResponse extends SharedBaseResponse {

	public BBIDRegisterResponse() {
		super();
		allocate();
	}

	/**
	 * Wraps an existing native object without allocating.
	 */
	public BBIDRegisterResponse(Pointer p) {
		super(p);
	}

	/**
	 * Allocates n native objects; position(i) selects one.
	 */
	public BBIDRegisterResponse(int n) {
		super();
		allocateArray(n);
	}

	private native void allocate();

	private native void allocateArray(int n);

	@SmartPtr(retType = "BBMobileSDK::BBIDCredentials")
	public native BBIDCredentials GetBBIDCredentials();

	@SmartPtr(paramType = "BBMobileSDK::BBIDCredentials")
	public native void SetBBIDCredentials(BBIDCredentials credentials);

	/**
	 * Java-side only; null until setCredentialsBean is called.
	 */
	private BBIDCredentialsBean credentialsBean;

	public BBIDCredentialsBean getCredentialsBean() {
		return this.credentialsBean;
	}

	public void setCredentialsBean(final BBIDCredentialsBean credentialsBean) {
		this.credentialsBean = credentialsBean;
	}
}
