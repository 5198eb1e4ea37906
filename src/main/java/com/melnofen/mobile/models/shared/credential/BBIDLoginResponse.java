/*
 * Binds a native login response that holds a credentials record and a user-changed flag on top of
 * the shared status fields. The credentials are passed in both directions as smart pointers of the
 * native credentials type rather than as raw pointers. A Java-only bean field sits next to them.
 * Nothing here copies between that bean and the native record, so setting the bean leaves
 * GetBBIDCredentials unchanged.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("BBIDLoginResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/BBIDLoginResponse.h"}, link = "BlackboardMobile")
public class BBIDLoginResponse extends SharedBaseResponse {
    public BBIDLoginResponse() {
        this.allocate();
    }

    public BBIDLoginResponse(Pointer p) {
        super(p);
    }

    public BBIDLoginResponse(int size) {
        this.allocateArray(size);
    }

    public BBIDCredentialsBean getCredentialsBean() {
        return this.credentialsBean;
    }

    public void setCredentialsBean(BBIDCredentialsBean credentialsBean) {
        this.credentialsBean = credentialsBean;
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @SmartPtr(retType = "BBMobileSDK::BBIDCredentials" ) BBIDCredentials GetBBIDCredentials();

    @SmartPtr(paramType = "BBMobileSDK::BBIDCredentials" )
    public native void SetBBIDCredentials(BBIDCredentials credentials);

    public native boolean GetIsUserChanged();

    public native void SetIsUserChanged(boolean isUserChanged);

    // Lives only on the Java side; a response rebuilt from the native pointer alone starts with
    // this field null.
    private BBIDCredentialsBean credentialsBean;
}
