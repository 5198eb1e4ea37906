/*
 * Pairs an int phone-number field code with its text label and copies both between this bean and a
 * PhoneNumberType native object, in either direction.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PhoneNumberType;

public class PhoneNumberTypeBean {
	private int phoneNumberField;
	private String phoneNumberLabel;
	
    public PhoneNumberTypeBean()
	{
	}
	
	public PhoneNumberTypeBean(PhoneNumberType nativeObj) {
		
		if (nativeObj == null || nativeObj.isNull())
			return;
		
		this.phoneNumberField = nativeObj.GetPhoneNumberField();
		this.phoneNumberLabel = nativeObj.GetPhoneNumberLabel();
	}
	
	/**
	 * The int is always written, while a null label is skipped so the target keeps its previous
	 * label.
	 */
	public void convertToNativeObject(PhoneNumberType nativeObj) {
		nativeObj.SetPhoneNumberField(this.getPhoneNumberField());
		if (this.getPhoneNumberLabel() != null) {
			nativeObj.SetPhoneNumberLabel(this.getPhoneNumberLabel());
		}
	}

	public int getPhoneNumberField() {
		return phoneNumberField;
	}

	public String getPhoneNumberLabel() {
		return phoneNumberLabel;
	}

	public void setPhoneNumberField(int phoneNumberField) {
		this.phoneNumberField = phoneNumberField;
	}

	public void setPhoneNumberLabel(String phoneNumberLabel) {
		this.phoneNumberLabel = phoneNumberLabel;
	}
	
	/**
	 * Returns a new native object filled by convertToNativeObject.
	 */
	public PhoneNumberType toNativeObject() {
		PhoneNumberType nativeObj = new PhoneNumberType();
		this.convertToNativeObject(nativeObj);
		return nativeObj;
	}
}
