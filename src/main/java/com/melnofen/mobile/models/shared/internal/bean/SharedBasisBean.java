/*
 * Holds a plain-Java copy of a native SharedBasis so its basis values can be kept and edited
 * without touching native memory. The SharedBasis constructor reads every native field once into
 * the bean's fields, the setters and getters work only on those fields, and toNativeObject writes
 * them back into a newly allocated native object. Changes made after either copy do not flow to
 * the other side.
 */
package com.melnofen.mobile.models.shared.internal.bean;

import com.melnofen.mobile.models.shared.bean.ISharedSerializableObjectBean;
import com.melnofen.mobile.models.shared.internal.SharedBasis;

public class SharedBasisBean extends ISharedSerializableObjectBean {

    private String sdkVersion;
    /**
     * Stays 0 when the bean is built with the no-argument constructor or from a null or
     * native-null SharedBasis; the string fields stay null in the same cases.
     */
    private int dbVersion;
    private String localStorageName;
    private String appName;
    private String appVersion;
    private String carrierCode;
    private String carrierName;
    private String deviceOs;
    private String deviceOsVersion;
    private String deviceId;

    public SharedBasisBean() {}

    public SharedBasisBean(final SharedBasis sharedBasis) {
        super(sharedBasis);
        // A null reference or a wrapper whose native address is null is skipped, leaving all
        // fields at their defaults instead of calling native getters on nothing; the superclass
        // constructor still receives the argument as given.
        if (sharedBasis != null && !sharedBasis.isNull()) {
            this.sdkVersion = sharedBasis.GetSdkVersion();
            this.dbVersion = sharedBasis.GetDbVersion();
            this.localStorageName = sharedBasis.GetLocalStorageName();
            this.appName = sharedBasis.GetAppName();
            this.appVersion = sharedBasis.GetAppVersion();
            this.carrierCode = sharedBasis.GetCarrierCode();
            this.carrierName = sharedBasis.GetCarrierName();
            this.deviceOs = sharedBasis.GetDeviceOs();
            this.deviceOsVersion = sharedBasis.GetDeviceOsVersion();
            this.deviceId = sharedBasis.GetDeviceId();
        }
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public void setLocalStorageName(String localStorageName) {
        this.localStorageName = localStorageName;
    }

    public String getLocalStorageName() {
        return localStorageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Allocates a fresh native SharedBasis on every call and sets each of the ten fields from the
     * bean's getters, so two calls yield two separate native objects with equal values.
     */
    @Override
    public SharedBasis toNativeObject() {
        SharedBasis sharedBasis = new SharedBasis();
        sharedBasis.SetSdkVersion(getSdkVersion());
        sharedBasis.SetDbVersion(getDbVersion());
        sharedBasis.SetLocalStorageName(getLocalStorageName());
        sharedBasis.SetAppName(getAppName());
        sharedBasis.SetAppVersion(getAppVersion());
        sharedBasis.SetCarrierCode(getCarrierCode());
        sharedBasis.SetCarrierName(getCarrierName());
        sharedBasis.SetDeviceOs(getDeviceOs());
        sharedBasis.SetDeviceOsVersion(getDeviceOsVersion());
        sharedBasis.SetDeviceId(getDeviceId());
        return sharedBasis;
    }
}
