/*
 * Mirrors a native BBIDCredentials as four plain strings: email, first name, last name and
 * password. Reading copies all four, and writing sends each one only when it is non-null. A bean
 * can therefore act as a partial update on an existing native object.
 */
package com.melnofen.mobile.models.shared.credential.bean;

import com.melnofen.mobile.models.shared.credential.BBIDCredentials;

/**
 * Java copy of the native BBIDCredentials. The constructor reads each field once; toNativeObject
 * builds a new native object from the fields.
 */
public class BBIDCredentialsBean {
    private String email;
    private String firstName;
    private String lastName;
    private String password;

    public BBIDCredentialsBean() {
    }

    public BBIDCredentialsBean(BBIDCredentials nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        // The password is read into an ordinary String field like the other three, and getPassword
        // returns it as stored.
        this.email = nativeObject.GetEmail();
        this.firstName = nativeObject.GetFirstName();
        this.lastName = nativeObject.GetLastName();
        this.password = nativeObject.GetPassword();
    }

    public void convertToNativeObject(BBIDCredentials nativeObject) {
        // A bean with only email set, passed to convertToNativeObject on an existing object,
        // changes only that object's email. A non-null value is written even if it has no
        // characters.
        if (this.email != null) {
            nativeObject.SetEmail(this.email);
        }
        if (this.firstName != null) {
            nativeObject.SetFirstName(this.firstName);
        }
        if (this.lastName != null) {
            nativeObject.SetLastName(this.lastName);
        }
        if (this.password != null) {
            nativeObject.SetPassword(this.password);
        }
    }

    public BBIDCredentials toNativeObject() {
        // The fields the bean left null keep the defaults of the new native object.
        BBIDCredentials nativeObject = new BBIDCredentials();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
