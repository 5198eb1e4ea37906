/*
 * Binds a native mobile configuration class through JavaCPP. Static setters push storage paths,
 * app, API, host, carrier, device, locale, logging and caching settings into native code, and none
 * of them needs an instance. SetMobileConfig sets five of those values in one call. The
 * constructors only create or wrap a native MobileConfig object.
 */
package com.melnofen.mobile.config;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include="config/MobileConfig.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("MobileConfig")
public class BBMConfig extends Pointer {
    /**
     * Allocates a native MobileConfig; the Pointer constructor wraps an existing one instead.
     */
    public BBMConfig() {
        allocate();
    }

    public BBMConfig(Pointer p) {
        super(p);
    }

    private native void allocate();

    public static native void SetDBStoragePath(String path);
    public static native void SetLocalStoragePath(String path);
    public static native void SetCertStoragePath(String path);

    public static native void SetAppName(String appName);
    public static native void SetAppVersion(String appVersion);
    /**
     * Boolean switches like this one and the two near the end pass straight to native code with no
     * Java-side state.
     */
    public static native void SetIgnoreSSLErrors(boolean ignoreErrors);
    public static native void SetLocale(String locale);
    public static native void SetTimezone(String timezone);

    public static native void SetApiName(String apiName);
    public static native void SetApiVersion(String apiVersion);
    public static native void SetHostName(String hostName);

    public static native void SetCarrierName(String carrierName);
    public static native void SetCarrierCode(String carrierCode);

    public static native void SetDeviceOS(String deviceOS);
    public static native void SetDeviceOSVesion(String osVersion);
    public static native void SetDeviceModel(String deviceModel);
    public static native void SetDeviceId(String deviceId);
    public static native void SetLogLevel(String logLevel);
    public static native void SetMBaaSName(String name);

    public static native void SetEnableCachingLogic(boolean enableCachingLogic);
    public static native void SetEnableLogToFile(boolean enableLogToFile);

    /**
     * The argument order differs from the separate setters: API name and version come first, then
     * app name and version, then host name.
     */
    public static native void  SetMobileConfig(
            String apiName,
            String apiVersion,
            String appName,
            String appVersion,
            String hostname);
}
