/*
 * Holds a Java copy of a native SharedOAuthToken: access and refresh tokens, token type, provider,
 * redirect URI, account name, token secret, user id, protocol and expiry. The copying constructor
 * fills the fields through the public setters, and toNativeObject writes them back into a new
 * native object through the getters, so a subclass that overrides any accessor changes both
 * directions.
 */
package com.melnofen.mobile.models.shared.credential.bean;

import com.melnofen.mobile.models.shared.credential.SharedOAuthToken;

public class SharedOAuthTokenBean {

    private String accessToken;
    private String refreshToken;
    private String tokenType;
    /**
     * The provider and protocol are plain int codes passed through unchanged, and nothing here
     * checks their range.
     */
    private int provider;
    private String redirectUri;
    private String accountName;
    private String accessTokenSecret;
    private String userId;
    private int oAuthProtocol;
    /**
     * Stored as a double exactly as the native getter returns it, with no conversion or change of
     * unit in either direction.
     */
    private double expiredTime;

    public SharedOAuthTokenBean() {
    }

    /**
     * Returns early on null or a null pointer, leaving the strings null, the ints zero and the
     * expiry 0.0. Otherwise each setter runs, so an overridden setter executes during
     * construction, before any subclass fields are initialised.
     */
    public SharedOAuthTokenBean(SharedOAuthToken token) {
        if(token == null || token.isNull()){
            return;
        }

        this.setAccessToken(token.GetAccessToken());
        this.setRefreshToken(token.GetRefreshToken());
        this.setTokenType(token.GetTokenType());
        this.setProvider(token.GetProvider());
        this.setRedirectUri(token.GetRedirectUri());
        this.setAccountName(token.GetAccountName());
        this.setAccessTokenSecret(token.GetAccessTokenSecret());
        this.setUserId(token.GetUserId());
        this.setOAuthProtocol(token.GetOAuthProtocol());
        this.setExpiredTime(token.GetExpiredTime());
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public int getProvider() {
        return provider;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setOAuthProtocol(int OAuthProtocol) {
        this.oAuthProtocol = OAuthProtocol;
    }

    public int getOAuthProtocol() {
        return oAuthProtocol;
    }

    public void setExpiredTime(double expiredTime) {
        this.expiredTime = expiredTime;
    }

    public double getExpiredTime() {
        return expiredTime;
    }

    /**
     * Copies all ten fields, in declaration order, into a newly allocated native token. The bean
     * keeps no reference to it, so two calls give two independent objects.
     */
    public SharedOAuthToken toNativeObject() {

        SharedOAuthToken token = new SharedOAuthToken();
        token.SetAccessToken(this.getAccessToken());
        token.SetRefreshToken(this.getRefreshToken());
        token.SetTokenType(this.getTokenType());
        token.SetProvider(this.getProvider());
        token.SetRedirectUri(this.getRedirectUri());
        token.SetAccountName(this.getAccountName());
        token.SetAccessTokenSecret(this.getAccessTokenSecret());
        token.SetUserId(this.getUserId());
        token.SetOAuthProtocol(this.getOAuthProtocol());
        token.SetExpiredTime(this.getExpiredTime());

        return token;
    }
}
