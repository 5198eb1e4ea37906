/*
 * Binds a native OAuth token record. It holds provider and protocol codes, an account name, an
 * access token and its secret, a token type, a user id, an expiry time, a redirect URI and a
 * refresh token. The integer codes and the expiry pass through as raw numbers, and their meaning
 * is set on the native side. It extends Pointer directly, and its three constructors allocate one
 * record, allocate an array of records, or wrap an existing pointer.
 */
package com.melnofen.mobile.models.shared.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedOAuthToken")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedOAuthToken.h"}, link = "BlackboardMobile")
public class SharedOAuthToken extends Pointer {
    public SharedOAuthToken() {
        this.allocate();
    }

    public SharedOAuthToken(Pointer p) {
        super(p);
    }

    public SharedOAuthToken(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetProvider();

    public native void SetProvider(int provider);

    public native int GetOAuthProtocol();

    public native void SetOAuthProtocol(int oAuthProtocol);

    public native @StdString String GetAccountName();

    public native void SetAccountName(@StdString String accountName);

    public native @StdString String GetAccessToken();

    public native void SetAccessToken(@StdString String accessToken);

    public native @StdString String GetAccessTokenSecret();

    public native void SetAccessTokenSecret(@StdString String accessTokenSecret);

    public native @StdString String GetTokenType();

    public native void SetTokenType(@StdString String tokenType);

    public native @StdString String GetUserId();

    public native void SetUserId(@StdString String userId);

    // The expiry is a double rather than a long like the other timestamps in this package, so
    // fractional values pass through unchanged.
    public native double GetExpiredTime();

    public native void SetExpiredTime(double expiredTime);

    public native @StdString String GetRedirectUri();

    public native void SetRedirectUri(@StdString String redirectUri);

    public native @StdString String GetRefreshToken();

    public native void SetRefreshToken(@StdString String refreshToken);
}
