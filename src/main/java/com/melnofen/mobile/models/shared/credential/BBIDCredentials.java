/*
 * Binds a native credentials record that holds an email, a first and last name and a password as
 * strings; the BBID login and register responses hold it through a smart pointer. Each getter and
 * setter goes straight to the native object. Strings are converted between Java String and
 * std::string on every call, so a returned String is a copy that later setter calls do not change.
 */
package com.melnofen.mobile.models.shared.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("BBIDCredentials")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/BBIDCredentials.h"}, link = "BlackboardMobile")
public class BBIDCredentials extends Pointer {
    public BBIDCredentials() {
        this.allocate();
    }

    public BBIDCredentials(Pointer p) {
        super(p);
    }

    public BBIDCredentials(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetEmail();

    public native void SetEmail(@StdString String email);

    public native @StdString String GetFirstName();

    public native void SetFirstName(@StdString String firstName);

    public native @StdString String GetLastName();

    public native void SetLastName(@StdString String lastName);

    public native @StdString String GetPassword();

    public native void SetPassword(@StdString String password);
}
