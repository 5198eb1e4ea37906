/*
 * Binds a native token response that holds an access token and a token type, reading and writing
 * both as Java strings that JavaCPP converts to and from std::string.
 */
package com.melnofen.mobile.models.shared.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("TokenResponseProtocol")
@Platform(include="deviceapis/models/shared/credential/TokenResponseProtocol.h", link="BlackboardMobile")
public class TokenResponseProtocol extends Pointer {
	private native void allocate();
	private native void allocateArray(int capacity);

	/**
	 * These constructors allocate one native object, wrap an existing pointer, or allocate a
	 * native array of the given size.
	 */
	public TokenResponseProtocol() { allocate(); }
	public TokenResponseProtocol(Pointer p) { super(p); }
	public TokenResponseProtocol(int size) { allocateArray(size); }

    public native @StdString String GetAccess_token();
    public native void SetAccess_token(@StdString String value);

    public native @StdString String GetToken_type();
    public native void SetToken_type(@StdString String value);
}
