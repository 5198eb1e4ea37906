/*
 * Exposes a native HTTP transaction record to Java through JavaCPP. Each accessor is a native
 * method bound to the same-named member of the C++ type, so the values live in native memory
 * rather than in Java fields. It carries the base response's cache and error fields, plus the URL,
 * method, status code, body, and request and response times. Instances come from allocate, from
 * allocateArray, or from wrapping an existing native address.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/model/SharedBaseResponse.h",  "shared/model/utility/HttpTransactionDetailsResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("HttpTransactionDetailsResponse")
public class HttpTransactionDetailsResponse extends SharedBaseResponse {

// Default native constructor.
public HttpTransactionDetailsResponse() { allocate(); }
// Native array allocator.
public HttpTransactionDetailsResponse(int size) { allocateArray(size); }
// Pointer cast constructor.
public HttpTransactionDetailsResponse(Pointer p) { super(p); }

// allocate constructs one native object and stores its address in this Pointer, while
// allocateArray constructs size of them contiguously.
private native void allocate();
private native void allocateArray(int size);

    // The inherited accessors are redeclared native so that calls reach this type's own native
    // members.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);
    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int errorCode);
    // @StdString converts between a native std::string and a Java String in each direction.
    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);
    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int code);
    @StdString
    public native String GetResponseBody();
    public native void SetResponseBody(@StdString String responseBody);

    public native int GetStatusCode();
    
    public native void SetStatusCode(int statusCode);

    public native long GetRequestSentTime();
    public native void SetRequestSentTime(long requestSentTime);
    public native long GetResponseReceivedTime();
    public native void SetResponseReceivedTime(long responseReceivedTime);

    @StdString
    public native String GetUrl();
    public native void SetUrl(@StdString String url);

    @StdString
    public native String GetHttpMethod();
    public native void SetHttpMethod(@StdString String httpMethod);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
