/*
 * Exposes a native OAuth user-info object to Java through JavaCPP, with getter and setter pairs
 * for user id, display name, email address and provider that each forward straight to native code.
 */
package com.melnofen.mobile.models.shared.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedOAuthUserInfo")
@Platform(include="deviceapis/models/shared/credential/SharedOAuthUserInfo.h", link="BlackboardMobile")
public class SharedOAuthUserInfo extends Pointer {
    private native void allocate();
	private native void allocateArray(int capacity);
	/**
	 * The no-argument form allocates one native object, the Pointer form wraps an existing one,
	 * and the int form allocates a native array of that size.
	 */
	public SharedOAuthUserInfo() { allocate(); }
	public SharedOAuthUserInfo(Pointer p) { super(p); }
	public SharedOAuthUserInfo(int size) { allocateArray(size); }

    public native @StdString String GetUserId();
    public native void SetUserId(@StdString String value);

    public native @StdString String GetDisplayName();
    public native void SetDisplayName(@StdString String value);

    public native @StdString String GetEmailAddress();
    public native void SetEmailAddress(@StdString String value);

    public native int GetProvider();
    public native void SetProvider(int value);
}
