/*
 * Carries a gender type entry, an int genderField and a String genderTypeLabel, between a
 * GenderType object and plain accessors. The GenderType constructor copies both values only when
 * the source is non-null and its isNull() is false; the conversion methods write them back.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.GenderType;

/**
 * Gender Type Class 
 */
public class GenderTypeBean  {

	// GenderType Metadata

	private int genderField;

	private String genderTypeLabel;

	
	// Getters and Setters

	public int getGenderField()
	{
	    return genderField;
	}

	public void setGenderField(int genderField)
	{
	    this.genderField = genderField;
	}

	public String getGenderTypeLabel()
	{
	    return genderTypeLabel;
	}

	public void setGenderTypeLabel(String genderTypeLabel)
	{
	    this.genderTypeLabel = genderTypeLabel;
	}


	// Constructors

	public GenderTypeBean()
	{
		
	}
	
	public GenderTypeBean(GenderType nativeObject)
	{
		// Get Field GenderType
		if(nativeObject != null && !nativeObject.isNull()){
			 genderField = nativeObject.GetGenderField();

			 genderTypeLabel = nativeObject.GetGenderTypeLabel();

		
		}
	}
	
	
	// Convert methods

	public GenderType toNativeObject()
	{
		GenderType obj = new GenderType();
		convertToNativeObject(obj);
		return obj;
	}
	
	public void convertToNativeObject(GenderType nativeObject)
	{
		 // Set Field GenderType

		 nativeObject.SetGenderField(getGenderField());

		// A null label is skipped, so the target keeps whatever label it already had. genderField
		// is always written, and a bean never filled writes 0.
		if (getGenderTypeLabel()!= null){ 
		 nativeObject.SetGenderTypeLabel(getGenderTypeLabel());
		}


	}
	

}
