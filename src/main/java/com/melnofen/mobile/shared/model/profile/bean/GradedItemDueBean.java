/*
 * Carries a graded item due record, two Strings (id and categoryLabel) and two booleans, between a
 * GradedItemDue object and plain accessors. The GradedItemDue constructor copies all four only
 * when the source is non-null and its isNull() is false; otherwise they stay null and false.
 * convertToNativeObject writes them back but skips any null String.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.GradedItemDue;

/**
 * Graded Item Due Class 
 */
public class GradedItemDueBean  {

	// GradedItemDue Metadata

	private String id;

	private boolean isEnabled;

	private String categoryLabel;

	private boolean isAvailable;

	
	// Getters and Setters

	public String getId()
	{
	    return id;
	}

	public void setId(String id)
	{
	    this.id = id;
	}

	public boolean isEnabled()
	{
	    return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled)
	{
	    this.isEnabled = isEnabled;
	}

	public String getCategoryLabel()
	{
	    return categoryLabel;
	}

	public void setCategoryLabel(String categoryLabel)
	{
	    this.categoryLabel = categoryLabel;
	}

	public boolean isAvailable()
	{
	    return isAvailable;
	}

	public void setIsAvailable(boolean isAvailable)
	{
	    this.isAvailable = isAvailable;
	}


	// Constructors

	public GradedItemDueBean()
	{
		
	}
	
	public GradedItemDueBean(GradedItemDue nativeObject)
	{
		// Get Field GradedItemDue
		if(nativeObject != null && !nativeObject.isNull()){
			 id = nativeObject.GetId();

			 isEnabled = nativeObject.GetIsEnabled();

			 categoryLabel = nativeObject.GetCategoryLabel();

			 isAvailable = nativeObject.GetIsAvailable();

		
		}
	}
	
	
	// Convert methods

	public GradedItemDue toNativeObject()
	{
		GradedItemDue obj = new GradedItemDue();
		convertToNativeObject(obj);
		return obj;
	}
	
	public void convertToNativeObject(GradedItemDue nativeObject)
	{
		 // Set Field GradedItemDue

		if (getId()!= null){ 
		 // A bean whose id is null but whose categoryLabel is set changes only the label on the
		 // target and leaves its id as it was. The two booleans are always written, false
		 // included.
		 nativeObject.SetId(getId());
		}

		 nativeObject.SetIsEnabled(isEnabled());

		if (getCategoryLabel()!= null){ 
		 nativeObject.SetCategoryLabel(getCategoryLabel());
		}

		 nativeObject.SetIsAvailable(isAvailable());


	}
	

}
