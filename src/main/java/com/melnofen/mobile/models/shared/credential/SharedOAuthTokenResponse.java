/*
 * Wraps a native OAuth token response through JavaCPP and reaches its token as a SharedOAuthToken
 * held by a native smart pointer. A SharedOAuthTokenBean field sits beside it but is independent,
 * because its accessors touch only the Java field.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedOAuthTokenBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("SharedOAuthTokenResponse")
@Platform(include="deviceapis/models/shared/credential/SharedOAuthTokenResponse.h", link="BlackboardMobile")
public class SharedOAuthTokenResponse extends SharedBaseResponse {

    /**
     * Nothing in this class fills this field from the native token or copies it into it, so
     * callers must keep the two in step.
     */
    private SharedOAuthTokenBean tokenBean;

    public SharedOAuthTokenBean getTokenBean() {
        return tokenBean;
    }

    public void setTokenBean(SharedOAuthTokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    private native void allocate();
	private native void allocateArray(int capacity);
	
	public SharedOAuthTokenResponse() { allocate(); }
	public SharedOAuthTokenResponse(Pointer p) { super(p); }
	public SharedOAuthTokenResponse(int size) { allocateArray(size); }

    /**
     * JavaCPP converts between the native smart pointer and a SharedOAuthToken wrapper on the way
     * out, and back again for SetOAuthToken.
     */
    @SmartPtr(retType="BBMobileSDK::SharedOAuthToken")
    public native SharedOAuthToken GetOAuthToken();
    @SmartPtr(paramType="BBMobileSDK::SharedOAuthToken")
    public native void SetOAuthToken(SharedOAuthToken token);
	
}
