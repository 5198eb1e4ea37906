/*
 * Carries request and response details of a native object: method, URL, status code, response
 * body, two times held as longs, and a nested NewRelicAttributes object. JavaCPP maps each Get and
 * Set to the native method of the same name; strings cross as std::string and the nested object as
 * a smart pointer.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::NewRelicTransactionInfo.
 */
@Name("NewRelicTransactionInfo")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/utility/NewRelicTransactionInfo.h"}, link = "BlackboardMobile")
public class NewRelicTransactionInfo extends Pointer {
    public NewRelicTransactionInfo() {
        allocate();
    }

    public NewRelicTransactionInfo(int size) {
        allocateArray(size);
    }

    public NewRelicTransactionInfo(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetHttpMethod();

    public native void SetHttpMethod(@StdString String value);

    // The native getter returns a smart pointer to BBMobileSDK::NewRelicAttributes; @SmartPtr
    // makes JavaCPP hand back a Java peer for the object it points to.
    @SmartPtr(retType = "BBMobileSDK::NewRelicAttributes")
    public native NewRelicAttributes GetNrAttributeValues();

    // The given peer is passed to the native setter inside a smart pointer of that type.
    @SmartPtr(paramType = "BBMobileSDK::NewRelicAttributes")
    public native void SetNrAttributeValues(NewRelicAttributes value);

    public native long GetRequestSentTime();

    public native void SetRequestSentTime(long value);

    public native @StdString String GetResponseBody();

    public native void SetResponseBody(@StdString String value);

    public native long GetResponseReceivedTime();

    public native void SetResponseReceivedTime(long value);

    public native int GetStatusCode();

    public native void SetStatusCode(int value);

    public native @StdString String GetUrl();

    public native void SetUrl(@StdString String value);

}
