/*
 * Binds a Java class to a native C++ admin entitlements response through JavaCPP. Each native
 * method calls the C++ member of the same name on the wrapped object. The annotations name the C++
 * namespace and class, plus the headers and library to compile and link against.
 */
package com.melnofen.mobile.shared.model.entitlement;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("AdminEntitlementsResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/entitlement/Entitlements.h", "shared/model/entitlement/AdminEntitlementsResponse.h"}, link = "BlackboardMobile")
public class AdminEntitlementsResponse extends SharedBaseResponse
{

    // allocate creates a new native instance whose memory this Java object owns.
    public AdminEntitlementsResponse() {
        allocate();
    }

    // allocateArray reserves a native array of i objects. The Pointer position selects which
    // element the accessors act on.
    public AdminEntitlementsResponse(int i) {
        allocateArray(i);
    }

    // Wraps native memory that already exists without allocating, for example to view a pointer
    // returned from native code as this type.
    public AdminEntitlementsResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);


    public native int GetCode();

    public native void SetCode(int iCode);

    public native int GetErrorCode();

    public native void SetErrorCode(int iErrorCode);

    // @StdString converts the returned C++ std::string into a Java String. On the setter below, it
    // converts the Java argument into a std::string.
    @StdString
    public native String GetErrorMessage();

    public native void SetErrorMessage(@StdString String data);

    public native long GetCacheUpdateTime();

    public native void SetCacheUpdateTime(long data);

    public native boolean GetIsCacheValid();

    public native void SetIsCacheValid(boolean data);

    public native int GetOriginalHttpStatusCode();

    public native void SetOriginalHttpStatusCode(int data);

    public native boolean GetIsUseErrorMessageFromServer();

    public native void SetIsUseErrorMessageFromServer(boolean isUseMessageFromServer);

    // Only this admin variant declares this flag; EntitlementsResponse has the same accessors
    // except this pair.
    public native boolean GetCreateCalendarPersonalEvent();

    public native void SetCreateCalendarPersonalEvent(boolean data);

}
