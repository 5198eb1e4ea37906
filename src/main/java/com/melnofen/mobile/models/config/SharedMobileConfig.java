package com.melnofen.mobile.models.config;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * SharedMobileConfig is a static class which defines common configuration parameters uses in the SDK.
 */

@Name("SharedMobileConfig")
@Namespace("BBMobileSDK")
@Platform(include = "config/SharedMobileConfig.h", link = "BlackboardMobile")
public class SharedMobileConfig extends Pointer {
    /**
     * JavaCPP binds this class to BBMobileSDK::SharedMobileConfig from config/SharedMobileConfig.h
     * and links the BlackboardMobile library. The setters are static natives and need no instance.
     * SetSharedMobileConfig sets app name, API name, API version, app version and MBaaS name in
     * one call, overlapping the five single-value setters. Java method names are used as the
     * native function names, so each one, SetDeviceOSVesion included, must stay spelled exactly as
     * it is.
     */
    public SharedMobileConfig() { allocate(); }
    /**
     * Supplied by JavaCPP's generated code, which runs the native default constructor and stores
     * the resulting address in this Pointer.
     */
    private native void allocate();
    /**
     * Wraps the native address already held by p instead of allocating, so no new native object is
     * created.
     */
    public SharedMobileConfig(Pointer p) { super(p); }

    /**
     * \fn SetSharedMobileConfig(const KString& appName, const KString& apiName, const KString& apiVersion, const KString& appVersion, const KString& mbaasName)
     * \brief Sets shared mobile configuration (version, name ...) all at once.
     * \param appName Name of the app.
     * \param apiName Name of the API.
     * \param apiVersion Version of the API.
     * \param appVersion Version of the app.
     * \param mbaasName MBaaS host name.
     * \return No return values.
     */
    public static native void SetSharedMobileConfig(String appName, String apiName, String apiVersion, String appVersion, String mbaasName);

    /**
     * \fn SetApiName(const KString& apiName)
     * \brief Sets API name used in http request.
     * \param apiName The API name needed for HTTP request.
     * \return No return values.
     */
    public static native void SetApiName(String apiName);

    /**
     * \fn SetApiVersion(const KString& apiVersion)
     * \brief Sets API version used in http request.
     * \param apiVersion The API version needed for HTTP request.
     * \return No return values.
     */
    public static native void SetApiVersion(String apiVersion);

    /**
     * \fn SetAppName(const KString& appName)
     * \brief Sets App name used in http request.
     * \param appName The App name needed for HTTP request.
     * \return No return values.
     */
    public static native void SetAppName(String appName);

    /**
     * \fn SetAppVersion(const KString& appVersion)
     * \brief Sets App version used in http request.
     * \param appVersion The App version needed for HTTP request.
     * \return No return values.
     */
    public static native void SetAppVersion(String appVersion);

    /**
     * \fn SetCarrierCode(const KString& carrierCode)
     * \brief Sets Carrier Code for the device.
     * \param carrierCode The Carrier Code for the device.
     * \return No return values.
     */
    public static native void SetCarrierCode(String carrierCode);

    /**
     * \fn SetCarrierName(const KString& carrierName)
     * \brief Sets Carrier Name for the device.
     * \param carrierName The Carrier Name for the device.
     * \return No return values.
     */
    public static native void SetCarrierName(String carrierName);

    /**
     * \fn SetDBStoragePath(const KString& path)
     * \brief Sets database storage location in DB storage directory.
     * \param path The path for database storage location.
     * \return No return values.
     */
    public static native void SetDBStoragePath(String path);

    /**
     * \fn SetDeviceId(const KString& deviceId)
     * \brief Sets Device Id.
     * \param deviceId The device identifier.
     * \return No return values.
     */
    public static native void SetDeviceId(String deviceId);

    /**
     * \fn SetDeviceModel(const KString& deviceModel)
     * \brief Sets Device Model of the device.
     * \param deviceModel The device type.
     * \return No return values.
     */
    public static native void SetDeviceModel(String deviceModel);

    /**
     * \fn SetDeviceOS(const KString& deviceOS)
     * \brief Sets Device OS.
     * \param deviceOS The OS of the device.
     * \return No return values.
     */
    public static native void SetDeviceOS(String deviceOS);

    /**
     * \fn SetDeviceOSVesion(const KString& deviceOSVersion)
     * \brief Sets Device OS Version.
     * \param deviceOSVersion The version of the device OS.
     * \return No return values.
     */
    public static native void SetDeviceOSVesion(String deviceOSVersion);

    /**
     * \fn SetEnableCachingLogic(bool enableCache)
     * \brief Sets the flag of enabling Cache Control.
     * \param enableCache Enable caching logic if true, otherwise disable it.
     * \return No return values.
     */
    public static native void SetEnableCachingLogic(boolean enableCache);

    /**
     * \fn SetEnableLogToFile(bool enableLog)
     * \brief Sets the flag that enable file log or not.
     * \param enableLog Enable file log if true, otherwise disable it.
     * \return No return values.
     */
    public static native void SetEnableLogToFile(boolean enableLog);

    /**
     * \fn SetHostName(const KString& hostName)
     * \brief Sets MBaaS host name.
     * \param hostName The host name is  used in the base URL.
     * \return No return values.
     */
    public static native void SetHostName(String hostName);

    /**
     * \fn SetLocalStoragePath(const KString& path)
     * \brief Sets path in local storage.
     * \param path The path for local storage.
     * \return No return values.
     */
    public static native void SetLocalStoragePath(String path);

    /**
     * \fn SetLocale(const KString& locale)
     * \brief Sets the locale for the app.
     * \param locale The locale of the application.
     * \return No return values.
     */
    public static native void SetLocale(String locale);

    /**
     * \fn SetLogLevel(const KString& logLevel)
     * \brief Sets the log level.
     * \param logLevel The log level string.
     * \return No return values.
     */
    public static native void SetLogLevel(String logLevel);

    /**
     * \fn SetMBaaSName(const KString& mbaasName)
     * \brief Sets MBaaS name.
     * \param mbaasName The name used in custom http headers.
     * \return No return values.
     */
    public static native void SetMBaaSName(String mbaasName);

    /**
     * \fn SetTimezone(const KString& timezone)
     * \brief Sets the timezone for the device.
     * \return No return values.
     */
    public static native void SetTimezone(String timezone);
}
