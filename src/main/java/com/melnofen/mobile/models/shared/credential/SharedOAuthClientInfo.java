/*
 * Binds a native OAuth client registration that holds a client id, a client secret and an integer
 * provider code. It extends Pointer directly rather than the serializable base, and
 * SharedOAuthClientInfoResponse exchanges it through a smart pointer. Each accessor reads or
 * writes the native object, converting strings to and from std::string.
 */
package com.melnofen.mobile.models.shared.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedOAuthClientInfo")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedOAuthClientInfo.h"}, link = "BlackboardMobile")
public class SharedOAuthClientInfo extends Pointer {
    public SharedOAuthClientInfo() {
        this.allocate();
    }

    public SharedOAuthClientInfo(Pointer p) {
        super(p);
    }

    public SharedOAuthClientInfo(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetClientId();

    public native void SetClientId(@StdString String clientId);

    public native @StdString String GetClientSecret();

    public native void SetClientSecret(@StdString String clientSecret);

    public native int GetProvider();

    public native void SetProvider(int provider);
}
