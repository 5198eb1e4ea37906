/*
 * Mirrors a native StreamResult with the same four values as StreamRequestBean: key, version,
 * required flag and optional settings, converted in both directions the same way.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.StreamResult;

public class StreamResultBean{
    private String key;
	private boolean required;
	private int version;
	private SettingsStreamBean settings;
	
	public StreamResultBean(){
		
	}
	
	public StreamResultBean(StreamResult streamResult){
		// On null or isNull input the bean keeps key and settings null, version 0 and required
		// false.
		if (streamResult == null || streamResult.isNull()){
			return;
		}
		
		this.key = streamResult.GetKey();
		this.version = streamResult.GetVersion();
		// The nested settings are converted only when present and not isNull; otherwise the field
		// stays null.
		if (streamResult.GetSettings() != null && !streamResult.GetSettings().isNull()){
			this.settings = new SettingsStreamBean(streamResult.GetSettings());
		}
		this.required = streamResult.GetRequired();
	}
	
    /**
     * The null checks guard only key and settings; version and required are primitives and always
     * overwrite the target's values, even when the bean was never filled.
     */
    public void convertToNativeObject(StreamResult nativeObject)
    {
        if (getKey() != null)
            nativeObject.SetKey(getKey());
        nativeObject.SetVersion(getVersion());
        if (getSettings() != null)
            nativeObject.SetSettings(getSettings().toNativeObject());
        nativeObject.SetRequired(isRequired());
    }
    
    public String getKey()
    {
        return key;
    }
    
    public SettingsStreamBean getSettings()
    {
        return settings;
    }
    
    public int getVersion()
    {
        return version;
    }
    
    public boolean isRequired()
    {
        return required;
    }
    
    public void setKey(String key)
    {
        this.key = key;
    }
    
    public void setRequired(boolean required)
    {
        this.required = required;
    }
    
    public void setSettings(SettingsStreamBean settings)
    {
        this.settings = settings;
    }
    
    public void setVersion(int version)
    {
        this.version = version;
    }
    
    /**
     * Builds a fresh StreamResult and fills it through convertToNativeObject.
     */
    public StreamResult toNativeObject()
    {
        StreamResult streamResult = new StreamResult();
        convertToNativeObject(streamResult);
        return streamResult;
    }
	
}
