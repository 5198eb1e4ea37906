/*
 * Wraps a native response that carries OAuth user info through JavaCPP and hands back a
 * SharedOAuthUserInfo through smart-pointer accessors. It also carries a Java-only
 * SharedOAuthUserInfoBean field whose accessors never reach the native object.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedOAuthUserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("SharedOAuthUserInfoResponse")
@Platform(include="deviceapis/models/shared/credential/SharedOAuthUserInfoResponse.h", link="BlackboardMobile")
public class SharedOAuthUserInfoResponse extends SharedBaseResponse {

	/**
	 * This field is independent of GetUserInfo and holds whatever was last passed to the setter,
	 * or null until then.
	 */
	SharedOAuthUserInfoBean oAuthUserInfoBean;

    public SharedOAuthUserInfoBean getoAuthUserInfoBean() {
        return oAuthUserInfoBean;
    }

    public void setoAuthUserInfoBean(SharedOAuthUserInfoBean oAuthUserInfoBean) {
        this.oAuthUserInfoBean = oAuthUserInfoBean;
    }

    private native void allocate();
	private native void allocateArray(int capacity);
	
	public SharedOAuthUserInfoResponse() { allocate(); }
	public SharedOAuthUserInfoResponse(Pointer p) { super(p); }
	public SharedOAuthUserInfoResponse(int size) { allocateArray(size); }

    /**
     * JavaCPP unwraps the native smart pointer into a SharedOAuthUserInfo wrapper, and SetUserInfo
     * does the reverse.
     */
    @SmartPtr(retType="BBMobileSDK::SharedOAuthUserInfo")
    public native SharedOAuthUserInfo GetUserInfo();
    @SmartPtr(paramType="BBMobileSDK::SharedOAuthUserInfo")
    public native void SetUserInfo(SharedOAuthUserInfo userInfo);

	
}
