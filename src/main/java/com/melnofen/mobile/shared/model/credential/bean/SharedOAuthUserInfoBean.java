/*
 * Carries the provider code, user id, display name and email address of an OAuth user between a
 * SharedOAuthUserInfo native object and a mutable Java bean.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.models.shared.credential.SharedOAuthUserInfo;

public class SharedOAuthUserInfoBean {

	private  int provider;

	private  String userId;

	private  String displayName;

	private  String emailAddress;
      
	public  SharedOAuthUserInfoBean() {
	}
	
	public  SharedOAuthUserInfoBean(SharedOAuthUserInfo nativeObject) {
		// A null native object, or one whose isNull() is true, leaves the provider at 0 and the
		// three strings null.
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.provider = nativeObject.GetProvider();
			this.userId = nativeObject.GetUserId();
			this.displayName = nativeObject.GetDisplayName();
			this.emailAddress = nativeObject.GetEmailAddress();
		}
	}

	public  String getDisplayName() {
		return this.displayName;
	}
	
	public  void setDisplayName(String value) {
		this.displayName = value;
	}

	public  String getEmailAddress() {
		return this.emailAddress;
	}
	
	public  void setEmailAddress(String value) {
		this.emailAddress = value;
	}

	public  int getProvider() {
		return this.provider;
	}
	
	public  void setProvider(int value) {
		this.provider = value;
	}

	public  String getUserId() {
		return this.userId;
	}
	
	public  void setUserId(String value) {
		this.userId = value;
	}

	/**
	 * Builds a fresh native object and calls all four setters unconditionally. Null strings are
	 * passed through rather than skipped as in the beans that use convertToNativeObject.
	 */
	public  SharedOAuthUserInfo toNativeObject() {
		SharedOAuthUserInfo nativeObject = new SharedOAuthUserInfo();    
		nativeObject.SetProvider(getProvider());
		nativeObject.SetUserId(getUserId());
		nativeObject.SetDisplayName(getDisplayName());
		nativeObject.SetEmailAddress(getEmailAddress());
		return nativeObject;
	}

};
