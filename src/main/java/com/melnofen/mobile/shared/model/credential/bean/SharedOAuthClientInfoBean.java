/*
 * Holds an OAuth client id, client secret and integer provider code, copied from a
 * SharedOAuthClientInfo native object and written back to a new one by toNativeObject.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.models.shared.credential.SharedOAuthClientInfo;

public class SharedOAuthClientInfoBean {

	private  String clientId;

	private  String clientSecret;

	private  int provider;
      
	public  SharedOAuthClientInfoBean() {
	}
	
	public  SharedOAuthClientInfoBean(SharedOAuthClientInfo nativeObject) {
		// Skipped for a null or isNull() native object, leaving the strings null and the provider
		// at 0.
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.clientId = nativeObject.GetClientId();
			this.clientSecret = nativeObject.GetClientSecret();
			this.provider = nativeObject.GetProvider();
		}
	}

	public  String getClientId() {
		return this.clientId;
	}
	
	public  void setClientId(String value) {
		this.clientId = value;
	}

	public  String getClientSecret() {
		return this.clientSecret;
	}
	
	public  void setClientSecret(String value) {
		this.clientSecret = value;
	}

	public  int getProvider() {
		return this.provider;
	}
	
	public  void setProvider(int value) {
		this.provider = value;
	}

	/**
	 * There is no convertToNativeObject here; every field, null or not, is set directly on the new
	 * object.
	 */
	public  SharedOAuthClientInfo toNativeObject() {
		SharedOAuthClientInfo nativeObject = new SharedOAuthClientInfo();    
		nativeObject.SetClientId(getClientId());
		nativeObject.SetClientSecret(getClientSecret());
		nativeObject.SetProvider(getProvider());
		return nativeObject;
	}

};
