/*
 * Mirrors a SharedOAuthToken native object as a mutable Java bean. It holds access and refresh
 * tokens, token type, provider and protocol codes, redirect URI, account name, token secret, user
 * id and an expiry time. The copy constructor reads all ten fields from the native side, and
 * setters allow edits. toNativeObject creates a new native object with every field set, and unlike
 * the beans with convertToNativeObject it skips no field when null.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.models.shared.credential.SharedOAuthToken;

public class SharedOAuthTokenBean {

	private  String accessToken;

	private  String refreshToken;

	private  String tokenType;

	private  int provider;

	private  String redirectUri;

	private  String accountName;

	private  String accessTokenSecret;

	private  String userId;

	/**
	 * The field name begins with a lower-case o, while its accessors are getOAuthProtocol and
	 * setOAuthProtocol.
	 */
	private  int oAuthProtocol;

	/**
	 * Stored as a double to match GetExpiredTime and SetExpiredTime; the bean does no unit
	 * conversion or expiry check on it.
	 */
	private  double expiredTime;
      
	public  SharedOAuthTokenBean() {
	}
	
	public  SharedOAuthTokenBean(SharedOAuthToken nativeObject) {
		// Fields are filled only for a non-null native object whose isNull() is false; otherwise
		// strings stay null and the numbers stay zero.
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.accessToken = nativeObject.GetAccessToken();
			this.refreshToken = nativeObject.GetRefreshToken();
			this.tokenType = nativeObject.GetTokenType();
			this.provider = nativeObject.GetProvider();
			this.redirectUri = nativeObject.GetRedirectUri();
			this.accountName = nativeObject.GetAccountName();
			this.accessTokenSecret = nativeObject.GetAccessTokenSecret();
			this.userId = nativeObject.GetUserId();
			this.oAuthProtocol = nativeObject.GetOAuthProtocol();
			this.expiredTime = nativeObject.GetExpiredTime();
		}
	}

	public  String getAccessToken() {
		return this.accessToken;
	}
	
	public  void setAccessToken(String value) {
		this.accessToken = value;
	}

	public  String getAccessTokenSecret() {
		return this.accessTokenSecret;
	}
	
	public  void setAccessTokenSecret(String value) {
		this.accessTokenSecret = value;
	}

	public  String getAccountName() {
		return this.accountName;
	}
	
	public  void setAccountName(String value) {
		this.accountName = value;
	}

	public  double getExpiredTime() {
		return this.expiredTime;
	}
	
	public  void setExpiredTime(double value) {
		this.expiredTime = value;
	}

	public  int getOAuthProtocol() {
		return this.oAuthProtocol;
	}
	
	public  void setOAuthProtocol(int value) {
		this.oAuthProtocol = value;
	}

	public  int getProvider() {
		return this.provider;
	}
	
	public  void setProvider(int value) {
		this.provider = value;
	}

	public  String getRedirectUri() {
		return this.redirectUri;
	}
	
	public  void setRedirectUri(String value) {
		this.redirectUri = value;
	}

	public  String getRefreshToken() {
		return this.refreshToken;
	}
	
	public  void setRefreshToken(String value) {
		this.refreshToken = value;
	}

	public  String getTokenType() {
		return this.tokenType;
	}
	
	public  void setTokenType(String value) {
		this.tokenType = value;
	}

	public  String getUserId() {
		return this.userId;
	}
	
	public  void setUserId(String value) {
		this.userId = value;
	}

	/**
	 * Every setter runs even for null strings, so nulls in the bean reach the native setters as
	 * they are. There is no separate method for filling an existing object.
	 */
	public  SharedOAuthToken toNativeObject() {
		SharedOAuthToken nativeObject = new SharedOAuthToken();    
		nativeObject.SetAccessToken(getAccessToken());
		nativeObject.SetRefreshToken(getRefreshToken());
		nativeObject.SetTokenType(getTokenType());
		nativeObject.SetProvider(getProvider());
		nativeObject.SetRedirectUri(getRedirectUri());
		nativeObject.SetAccountName(getAccountName());
		nativeObject.SetAccessTokenSecret(getAccessTokenSecret());
		nativeObject.SetUserId(getUserId());
		nativeObject.SetOAuthProtocol(getOAuthProtocol());
		nativeObject.SetExpiredTime(getExpiredTime());
		return nativeObject;
	}

};
