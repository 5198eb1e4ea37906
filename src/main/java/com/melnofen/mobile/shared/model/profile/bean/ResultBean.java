/*
 * Mirrors a Result as a delivery int, a distributor name, an enabled flag and a list of
 * SettingsBean, one per native Settings entry. The constructor wraps each entry, and
 * convertToNativeObject turns the list back into a new ArrayList of Settings.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Result;
import com.melnofen.mobile.shared.model.profile.Settings;

import java.util.ArrayList;

public class ResultBean {

	//Constructors

	public ResultBean() {
		super();
		settings=new ArrayList<SettingsBean>();
	}

	public ResultBean(Result obj) {
		super();
		settings=new ArrayList<SettingsBean>();
		// The list is allocated before this early return, so a null or isNull() input still yields
		// an empty, non-null list.
		if((obj == null) || obj.isNull())
			return;
		emailDelivery=obj.GetEmailDelivery();
		distributorName=obj.GetDistributorName();
		isEnabled=obj.GetIsEnabled();
		if(obj.GetSettings() != null && !obj.GetSettings().isNull())
		{
			for(Settings entity:obj.getSettings())
			{
				SettingsBean bean= new SettingsBean(entity);
				settings.add(bean);
			}
		}
	}

	public void convertToNativeObject(Result result) {
		// emailDelivery and isEnabled are always written, 0 and false if never set; the name only
		// when non-null.
		result.SetEmailDelivery(getEmailDelivery());
		if(getDistributorName() != null)
			result.SetDistributorName(getDistributorName());
		result.SetIsEnabled(isEnabled());
		// An empty or null list leaves the target's settings untouched; null entries are skipped,
		// so three beans with one null give the target two Settings.
		if(getSettings() != null && getSettings().size() >0)
		{
			ArrayList<Settings> temp = new ArrayList<Settings>();
			for (int i=0;i<getSettings().size();i++) 
			{
				if(getSettings().get(i) != null)
					temp.add(getSettings().get(i).toNativeObject());
			}
			result.setSettings(temp);
		}
	}
	//Members
	private String distributorName;
	private int emailDelivery;
	private boolean isEnabled;
	private ArrayList<SettingsBean> settings;

	//Get functions
	public String getDistributorName() {
		return distributorName;
	}
	public int getEmailDelivery() {
		return emailDelivery;
	}
	public boolean isEnabled() {
		return isEnabled;
	}
	public ArrayList<SettingsBean> getSettings() {
		return settings;
	}

	//Set functions
	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}
	public void setEmailDelivery(int emailDelivery) {
		this.emailDelivery = emailDelivery;
	}
	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	public void setSettings(ArrayList<SettingsBean> settings) {
		this.settings = settings;
	}
	public Result toNativeObject() {
		Result result = new Result();
		convertToNativeObject(result);
		return result;
	}
}
