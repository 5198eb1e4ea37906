/*
 * Holds a copy of a native SharedBasis's SDK, storage, app, carrier and device details in plain
 * Java fields, and can rebuild a native object from them. The SharedBasis constructor reads each
 * value once through the native getters. toNativeObject writes the current field values into a new
 * SharedBasis, so changes made through the setters in between show up in the rebuilt object.
 */
package com.melnofen.mobile.shared.model.internal.bean;

import com.melnofen.mobile.shared.model.bean.ISharedSerializableObjectBean;
import com.melnofen.mobile.models.shared.internal.SharedBasis;

public class SharedBasisBean extends ISharedSerializableObjectBean
{
	private String sdkVersion;
	/**
	 * Stays 0 when the bean is built empty, or from a null object or one that wraps a null
	 * address; the string fields stay null in those cases.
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

    /**
     * Leaves every field null or 0 until the setters fill them.
     */
    public SharedBasisBean(){}

	public SharedBasisBean(SharedBasis object)
	{
		// The base constructor receives the object before the null check, so it runs even when
		// object is null or wraps a null address.
		super(object);

		// Both tests are needed: calling isNull() on a null reference would throw, and the native
		// getters must not be called through a wrapper whose native address is null.
		if(object != null && !object.isNull())
		{
			sdkVersion = object.GetSdkVersion();
			dbVersion = object.GetDbVersion();
			localStorageName = object.GetLocalStorageName();
			appName = object.GetAppName();
            appVersion = object.GetAppVersion();
            carrierCode = object.GetCarrierCode();
            carrierName = object.GetCarrierName();
            deviceOs = object.GetDeviceOs();
            deviceOsVersion = object.GetDeviceOsVersion();
            deviceId = object.GetDeviceId();
		}
	}

	public String getAppName()
	{
		return appName;
	}

	public void setAppName(String appName)
	{
		this.appName = appName;
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	public String getCarrierCode()
	{
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode)
	{
		this.carrierCode = carrierCode;
	}

	public String getCarrierName()
	{
		return carrierName;
	}

	public void setCarrierName(String carrierName)
	{
		this.carrierName = carrierName;
	}

	public int getDbVersion()
	{
		return dbVersion;
	}

	public void setDbVersion(int dbVersion)
	{
		this.dbVersion = dbVersion;
	}

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

	public String getLocalStorageName()
	{
		return localStorageName;
	}

	public void setLocalStorageName(String localStorageName)
	{
		this.localStorageName = localStorageName;
	}

	public String getSdkVersion()
	{
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion)
	{
		this.sdkVersion = sdkVersion;
	}

	@Override
	public SharedBasis toNativeObject()
	{
		// Each call allocates a separate native object and fills it through this bean's getters,
		// so a subclass that overrides a getter changes what is written.
		SharedBasis object = new SharedBasis();
		object.SetSdkVersion(getSdkVersion());
		object.SetDbVersion(getDbVersion());
		object.SetLocalStorageName(getLocalStorageName());
		object.SetAppName(getAppName());
		object.SetAppVersion(getAppVersion());
		object.SetCarrierCode(getCarrierCode());
		object.SetCarrierName(getCarrierName());
        object.SetDeviceOs(getDeviceOs());
        object.SetDeviceOsVersion(getDeviceOsVersion());
        object.SetDeviceId(getDeviceId());

		return object;
	}
	
}
