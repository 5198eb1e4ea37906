/*
 * Binds a native SharedBasis object through JavaCPP so Java code can read and write its basis
 * fields: SDK and database versions, local storage name, app name and version, carrier code and
 * name, and device OS, OS version and ID. Each Get/Set pair calls straight into native code, with
 * @StdString converting between Java strings and std::string. SharedBasisBean copies these values
 * to and from plain Java fields.
 */
package com.melnofen.mobile.models.shared.internal;

import com.melnofen.mobile.models.shared.ISharedSerializableObject;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/shared/internal/SharedBasis.h", link = "BlackboardMobile")
@Name("SharedBasis")
public class SharedBasis extends ISharedSerializableObject {

    /**
     * Allocates one new native SharedBasis that this wrapper points at.
     */
    public SharedBasis() {
        allocate();
    }

    /**
     * Allocates a native array of i SharedBasis objects; single elements are reached by moving the
     * pointer's position.
     */
    public SharedBasis(int i) {
        allocateArray(i);
    }

    /**
     * Wraps an existing native address, such as one returned by another native call, without
     * allocating anything.
     */
    public SharedBasis(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @StdString
    public native String GetSdkVersion();

    public native void SetSdkVersion(@StdString String str);

    public native int GetDbVersion();

    public native void SetDbVersion(int i);

    @StdString
    public native String GetLocalStorageName();

    public native void SetLocalStorageName(@StdString String str);

    @StdString
    public native String GetAppName();

    public native void SetAppName(@StdString String str);

    @StdString
    public native String GetAppVersion();

    public native void SetAppVersion(@StdString String str);

    @StdString
    public native String GetCarrierCode();

    public native void SetCarrierCode(@StdString String str);

    /*@return carrier name */
    @StdString
    public native String GetCarrierName();

    public native void SetCarrierName(@StdString String str);

    /*@return device operating system */
    @StdString
    public native String GetDeviceOs();

    public native void SetDeviceOs(@StdString String str);

    /*@return device operating system version */
    @StdString
    public native String GetDeviceOsVersion();

    public native void SetDeviceOsVersion(@StdString String str);

    /*@return device ID */
    @StdString
    public native String GetDeviceId();

    public native void SetDeviceId(@StdString String str);

}
