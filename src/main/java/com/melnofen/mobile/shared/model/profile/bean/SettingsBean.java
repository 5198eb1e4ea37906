/*
 * Mirrors a Settings node as a tree: scalar fields for identity, labels and four flags, plus
 * childSettings, a list of SettingsBean built from the native children. Conversion in and out both
 * recurse through the children, so a nested settings tree is copied to any depth, one stack frame
 * per level. Both constructors allocate childSettings first, so it is non-null unless set to null.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Settings;

import java.util.ArrayList;

public class SettingsBean {

	//Constructors

	public SettingsBean() {
		super();
		childSettings=new ArrayList<SettingsBean>();
	}

	/**
	 * A null or isNull() node gives a bean with no children, all strings null and all flags false.
	 */
	public SettingsBean(Settings obj) {
		super();
		childSettings=new ArrayList<SettingsBean>();
		if((obj == null) || obj.isNull())
			return;
		category=obj.GetCategory();
		canUserChange=obj.GetCanUserChange();
		isEnabled=obj.GetIsEnabled();
		categoryLabel=obj.GetCategoryLabel();
		id=obj.GetId();
		isAvailable=obj.GetIsAvailable();
		title=obj.GetTitle();
		isEditable=obj.GetIsEditable();
		if(obj.GetChildSettings() != null && !obj.GetChildSettings().isNull())
		{
			for(Settings entity:obj.getChildSettings())
			{
				// Each child builds its own children in turn, so a root with two children each
				// holding one child creates four descendant beans.
				SettingsBean bean= new SettingsBean(entity);
				childSettings.add(bean);
			}
		}
	}

	public void convertToNativeObject(Settings settings) {
		// Strings are written only when non-null, but the four flags always are, so a bean never
		// given a value still sets them all to false on the target.
		if(getCategory() != null)
			settings.SetCategory(getCategory());
		settings.SetCanUserChange(isCanUserChange());
		settings.SetIsEnabled(isEnabled());
		if(getCategoryLabel() != null)
			settings.SetCategoryLabel(getCategoryLabel());
		if(getId() != null)
			settings.SetId(getId());
		settings.SetIsAvailable(isAvailable());
		if(getTitle() != null)
			settings.SetTitle(getTitle());
		settings.SetIsEditable(isEditable());
		// An empty child list leaves the target's children unset; otherwise each non-null child is
		// converted by its own toNativeObject, recursing down the tree.
		if(getChildSettings() != null && getChildSettings().size() >0)
		{
			ArrayList<Settings> temp = new ArrayList<Settings>();
			for (int i=0;i<getChildSettings().size();i++) 
			{
				if(getChildSettings().get(i) != null)
					temp.add(getChildSettings().get(i).toNativeObject());
			}
			settings.setChildSettings(temp);
		}
	}
	//Members
	private String category;
	private boolean canUserChange;
	private boolean isEnabled;
	private String categoryLabel;
	//child settings
	private ArrayList<SettingsBean> childSettings;
	private String id;
	private boolean isAvailable;
	private String title;
	private boolean isEditable;

	//Get functions
	public String getCategory() {
		return category;
	}
	public boolean isCanUserChange() {
		return canUserChange;
	}
	public boolean isEnabled() {
		return isEnabled;
	}
	public String getCategoryLabel() {
		return categoryLabel;
	}
	public ArrayList<SettingsBean> getChildSettings() {
		return childSettings;
	}
	public String getId() {
		return id;
	}
	public boolean isAvailable() {
		return isAvailable;
	}
	public String getTitle() {
		return title;
	}
	public boolean isEditable() {
		return isEditable;
	}

	//Set functions
	public void setCategory(String category) {
		this.category = category;
	}
	public void setCanUserChange(boolean canUserChange) {
		this.canUserChange = canUserChange;
	}
	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}
	public void setChildSettings(ArrayList<SettingsBean> childSettings) {
		this.childSettings = childSettings;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setIsEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}
	public Settings toNativeObject() {
		Settings settings = new Settings();
		convertToNativeObject(settings);
		return settings;
	}
}
