/*
 * Binds a native login response that carries a credentials record, a user-changed flag and the
 * shared status fields, which it redeclares as its own natives. The credentials travel as smart
 * pointers of the native SharedCredentials type. GetCredentials wraps the record the response
 * holds, and SetCredentials installs the one it is given. A Java-side credentials bean can also be
 * attached, but nothing here copies between that bean and the native record.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedLoginResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedLoginResponse.h"}, link = "BlackboardMobile")
public class SharedLoginResponse extends SharedBaseResponse {
    public SharedLoginResponse() {
        this.allocate();
    }

    public SharedLoginResponse(Pointer p) {
        super(p);
    }

    public SharedLoginResponse(int size) {
        this.allocateArray(size);
    }

    public SharedCredentialsBean getCredentialsBean() {
        return this.credentialsBean;
    }

    public void setCredentialsBean(SharedCredentialsBean credentialsBean) {
        this.credentialsBean = credentialsBean;
    }

    private native void allocate();

    private native void allocateArray(int size);

    // These redeclared natives bind to this native type's members. Java dispatch selects them even
    // for calls made through a SharedBaseResponse reference, as in convertToNativeObject.
    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    // Returns a Java wrapper over the record held by the response's smart pointer, not a Java-side
    // copy of its fields.
    public native @SmartPtr(retType = "BBMobileSDK::SharedCredentials") SharedCredentials GetCredentials();

    @SmartPtr(paramType = "BBMobileSDK::SharedCredentials")
    public native void SetCredentials(SharedCredentials credentials);

    public native boolean GetIsUserChanged();

    public native void SetIsUserChanged(boolean isUserChanged);

    // Exists only on the Java side; it is null until setCredentialsBean runs and is not filled
    // from GetCredentials.
    private SharedCredentialsBean credentialsBean;
}
