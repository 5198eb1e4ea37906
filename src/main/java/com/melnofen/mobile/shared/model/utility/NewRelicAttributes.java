/*
 * Holds, behind a JavaCPP peer, eight string values of a native object, each with a Get and Set
 * pair that calls the native method of that name and converts through std::string. Every value,
 * the expiry and timeout ones included, is typed as a string, so no numeric conversion happens
 * here.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::NewRelicAttributes.
 */
@Name("NewRelicAttributes")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/utility/NewRelicAttributes.h"}, link = "BlackboardMobile")
public class NewRelicAttributes extends Pointer {
    // Allocates a new native object; its fields start as the native constructor leaves them.
    public NewRelicAttributes() {
        allocate();
    }

    // Allocates a native array of size objects rather than a single one.
    public NewRelicAttributes(int size) {
        allocateArray(size);
    }

    // Wraps an existing address without allocating.
    public NewRelicAttributes(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetBbRouterExpires();

    public native void SetBbRouterExpires(@StdString String value);

    public native @StdString String GetBbRouterTimeout();

    public native void SetBbRouterTimeout(@StdString String value);

    public native @StdString String GetLoginType();

    public native void SetLoginType(@StdString String value);

    public native @StdString String GetSchoolId();

    public native void SetSchoolId(@StdString String value);

    public native @StdString String GetSchoolName();

    public native void SetSchoolName(@StdString String value);

    public native @StdString String GetSessionId();

    public native void SetSessionId(@StdString String value);

    public native @StdString String GetTransactionType();

    public native void SetTransactionType(@StdString String value);

    public native @StdString String GetUserId();

    public native void SetUserId(@StdString String value);

}
