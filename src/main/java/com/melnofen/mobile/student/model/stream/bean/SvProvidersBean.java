/*
 * Holds a copy of a native SvProviders object's fields in plain Java fields and converts in both
 * directions. The native-object constructor reads the flush flag, newest, oldest, provider and
 * refresh date, and wraps each native settings entry in an SpSettingsBean. convertToNativeObject
 * writes those fields back onto a given native object and turns each settings bean into a native
 * SpSettings. toNativeObject applies it to a freshly created SvProviders.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.student.model.stream.SpSettings;
import com.melnofen.mobile.student.model.stream.SvProviders;

import java.util.ArrayList;

public class SvProvidersBean
{
	private long sp_newest;
	private long sp_oldest;
	private String sp_provider;
	private long sp_refreshDate;
	/**
	 * Starts as an empty list so the native-object constructor can append to it directly; a null
	 * set later through setSp_settings is tolerated by convertToNativeObject.
	 */
	private ArrayList<SpSettingsBean> sp_settings = new ArrayList<SpSettingsBean>();
	private boolean sp_flushAll;
	
	public SvProvidersBean() 
	{ 
		
	}
	
	public void convertToNativeObject(SvProviders nativeObj)
	{
		nativeObj.SetSp_flushAll(this.isSp_flushAll());
		nativeObj.SetSp_newest(this.getSp_newest());
		nativeObj.SetSp_oldest(this.getSp_oldest());
		// A null provider leaves the native provider as it was instead of overwriting it.
		if (this.getSp_provider() != null)
		{
			nativeObj.SetSp_provider(this.getSp_provider());
		}
		nativeObj.SetSp_refreshDate(this.getSp_refreshDate());
		// A null or empty list leaves the native settings untouched; null entries are skipped, so
		// a list of a, null, b yields a two-element native list.
		if (this.getSp_settings() != null && this.getSp_settings().size() > 0)
		{
			ArrayList<SpSettings> nativeSpSettingsList = new ArrayList<SpSettings>();
			for (int i = 0; i < this.getSp_settings().size(); i++)
			{
				if (this.getSp_settings().get(i) != null)
				{
					nativeSpSettingsList.add(this.getSp_settings().get(i).toNativeObject());
				}
			}
			nativeObj.setSp_settings(nativeSpSettingsList);
		}
	}
	
	public long getSp_newest() {
		return this.sp_newest;
	}
	
	public long getSp_oldest() {
		return this.sp_oldest;
	}
	
	public String getSp_provider() {
		return this.sp_provider;
	}
	
	public long getSp_refreshDate() {
		return this.sp_refreshDate;
	}
	
	public ArrayList<SpSettingsBean> getSp_settings() {
		return this.sp_settings;
	}
	
	public boolean isSp_flushAll() {
		return this.sp_flushAll;
	}
	
	public void setSp_flushAll(boolean sp_flushAll) {
		this.sp_flushAll = sp_flushAll;
	}
	
	public void setSp_newest(long sp_newest) {
		this.sp_newest = sp_newest;
	}
	
	public void setSp_oldest(long sp_oldest) {
		this.sp_oldest = sp_oldest;
	}
	
	public void setSp_provider(String sp_provider) {
		this.sp_provider = sp_provider;
	}
	
	public void setSp_refreshDate(long sp_refreshDate) {
		this.sp_refreshDate = sp_refreshDate;
	}
	
	public void setSp_settings(ArrayList<SpSettingsBean> sp_settings) {
		this.sp_settings = sp_settings;
	}
	
	public SvProviders toNativeObject()
	{
		SvProviders obj = new SvProviders();
		convertToNativeObject(obj);
		
		return obj;
	}
	
	public SvProvidersBean(SvProviders nativeObj)
	{
		// A missing or native-null source leaves every field at its default: zero, false, a null
		// provider and an empty settings list.
		if (nativeObj == null || nativeObj.isNull())
		{
			return;
		}
		
		this.sp_flushAll = nativeObj.GetSp_flushAll();
		this.sp_newest = nativeObj.GetSp_newest();
		this.sp_oldest = nativeObj.GetSp_oldest();
		this.sp_provider = nativeObj.GetSp_provider();
		this.sp_refreshDate = nativeObj.GetSp_refreshDate();
		if (nativeObj.GetSp_settings() != null && nativeObj.GetSp_settings().isNull() == false)
		{
			ArrayList<SpSettings> nativeSpSettingsList = nativeObj.getSp_settings();
			for (SpSettings nativeSpSettings : nativeSpSettingsList)
			{
				SpSettingsBean spSettingsBean = new SpSettingsBean(nativeSpSettings);
				this.sp_settings.add(spSettingsBean);
			}
		}
	}
}
