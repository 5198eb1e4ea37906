/*
 * Carries an old and a new password string between a ProfilePassword model object and plain
 * fields. Values are copied in through the constructor and out through convertToNativeObject or
 * toNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ProfilePassword;

public class ProfilePasswordBean {
    private String inputOldPassword;
    private String password;

    public ProfilePasswordBean(){
    }

    /**
     * A null source, or one whose isNull() is true, leaves both fields null.
     */
    public ProfilePasswordBean(ProfilePassword profilePassword) {
        if (profilePassword != null && !profilePassword.isNull()) {
            inputOldPassword = profilePassword.GetInputOldPassword();
            password = profilePassword.GetPassword();
        }
    }

    /**
     * Null fields are skipped, so the target keeps its own values for them. The target must not be
     * null.
     */
    public void convertToNativeObject(ProfilePassword profilePassword) {
        if (getInputOldPassword() != null) {
            profilePassword.SetInputOldPassword(getInputOldPassword());
        }
        if (getPassword() != null) {
            profilePassword.SetPassword(getPassword());
        }
    }

    public String getInputOldPassword() {
        return inputOldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setInputOldPassword(String inputOldPassword) {
        this.inputOldPassword = inputOldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public ProfilePassword toNativeObject() {
    	ProfilePassword profilePassword = new ProfilePassword();
        convertToNativeObject(profilePassword);
        return profilePassword;
    }
}
