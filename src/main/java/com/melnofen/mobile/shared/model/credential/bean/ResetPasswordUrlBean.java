/*
 * Holds a password-reset URL as a plain Java value and converts it to and from a ResetPasswordUrl
 * native object. The copy constructor reads from the native side. toNativeObject builds a fresh
 * native object and fills it through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.credential.bean;

import com.melnofen.mobile.shared.model.credential.ResetPasswordUrl;

public class ResetPasswordUrlBean {

	private  String passwordResetUrl;
      
	public  ResetPasswordUrlBean() {
	}
	
	public  ResetPasswordUrlBean(ResetPasswordUrl nativeObject) {
		// A null argument, or one whose isNull() is true, leaves the URL field null.
		if ((nativeObject != null) && (!nativeObject.isNull())) {
			this.passwordResetUrl = nativeObject.GetPasswordResetUrl();
		}
	}
	
    /**
     * Writes the URL only when it is non-null, so a null URL leaves the target's existing value
     * unchanged.
     */
    public void convertToNativeObject(ResetPasswordUrl nativeObject) {
        if (getPasswordResetUrl() != null) {
            nativeObject.SetPasswordResetUrl(getPasswordResetUrl());
        }

    }

	public  String getPasswordResetUrl() {
		return this.passwordResetUrl;
	}
	
	public  void setPasswordResetUrl(String value) {
		this.passwordResetUrl = value;
	}

	public  ResetPasswordUrl toNativeObject() {
		ResetPasswordUrl nativeObject = new ResetPasswordUrl();    
        convertToNativeObject(nativeObject);
		return nativeObject;
	}

};
