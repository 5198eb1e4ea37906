/*
 * Mirrors a native StreamRequest as a bean holding a key, a version, a required flag and an
 * optional SettingsStreamBean; values come in through the converting constructor and go back out
 * through convertToNativeObject or toNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.StreamRequest;

public class StreamRequestBean {
	private boolean required;
	private int version;
	private String key;
	private SettingsStreamBean settings;
	
	public StreamRequestBean(){
		
	}
	
	/**
	 * A null or isNull request leaves the defaults: key and settings null, version 0, required
	 * false.
	 */
	public StreamRequestBean(StreamRequest streamRequest){
		if (streamRequest == null || streamRequest.isNull()){
			return;
		}
		this.key = streamRequest.GetKey();
		this.version = streamRequest.GetVersion();
		// Settings stay null unless the request carries a non-null, non-isNull stream, which is
		// then converted in full by SettingsStreamBean.
		if (streamRequest.GetSettings() != null && !streamRequest.GetSettings().isNull()){
			this.settings = new SettingsStreamBean(streamRequest.GetSettings());
		}
		this.required = streamRequest.GetRequired();
	}
	
	/**
	 * Key and settings are written only when non-null, so the target keeps its own values for
	 * them. Version and required are always written, so a bean left at its defaults overwrites
	 * them with 0 and false.
	 */
	public void convertToNativeObject(StreamRequest nativeObject){
		if (getKey() != null){
			nativeObject.SetKey(getKey());
		}
		nativeObject.SetVersion(getVersion());
		if (getSettings() != null){
			nativeObject.SetSettings(getSettings().toNativeObject());
		}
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
	
    public StreamRequest toNativeObject()
    {
        StreamRequest streamRequest = new StreamRequest();
        convertToNativeObject(streamRequest);
        return streamRequest;
    }
}
