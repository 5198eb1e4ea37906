/*
 * Holds a password policy copied from a PasswordSettings native object: flags for lowercase,
 * uppercase, numeric and special characters, two length values, history checking and minimum-hours
 * settings. The copying constructor reads all ten values, and convertToNativeObject writes all ten
 * back with no null checks, since every field is a primitive. toNativeObject wraps that step
 * around a fresh native object.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PasswordSettings;

public class PasswordSettingsBean {
	
	private int minimumHours;
	/**
	 * Neither the constructor nor the setters relate passwordLength to passwordMaxLength or check
	 * their range; any int, including a negative one, is stored and passed through as is.
	 */
	private int passwordLength;
	private int passwordMaxLength;
	/**
	 * Stored as a boolean and passed unchanged between GetHistoryCheckLength and
	 * SetHistoryCheckLength.
	 */
	private boolean historyCheckLength;
	private boolean historyCheckRequired;
	private boolean lowercaseRequired;
	private boolean minAgeRequired;
	private boolean numericRequired;
	private boolean specialCharsRequired;
	private boolean uppercaseRequired;

	public PasswordSettingsBean()
	{
	}
    
    /**
     * A null or null-flagged source leaves every flag false and every number 0, which a caller
     * cannot tell apart from a source that really holds those values.
     */
    public PasswordSettingsBean(PasswordSettings nativeObj)
    {
        if (nativeObj == null || nativeObj.isNull())
            return;
        
        this.lowercaseRequired = nativeObj.GetLowercaseRequired();
        this.uppercaseRequired = nativeObj.GetUppercaseRequired();
        this.numericRequired = nativeObj.GetNumericRequired();
        this.specialCharsRequired = nativeObj.GetSpecialCharsRequired();
        this.passwordLength = nativeObj.GetPasswordLength();
        this.historyCheckRequired = nativeObj.GetHistoryCheckRequired();
        this.historyCheckLength = nativeObj.GetHistoryCheckLength();
        this.minAgeRequired = nativeObj.GetMinAgeRequired();
        this.minimumHours = nativeObj.GetMinimumHours();
        this.passwordMaxLength = nativeObj.GetPasswordMaxLength();
    }

	/**
	 * Every field is written unconditionally, so converting a bean built by the no-argument
	 * constructor sets all ten native values to false or 0. This method cannot update only some of
	 * them.
	 */
	public void convertToNativeObject(PasswordSettings nativeObj)
	{
		nativeObj.SetLowercaseRequired(this.isLowercaseRequired());
		nativeObj.SetUppercaseRequired(this.isUppercaseRequired());
		nativeObj.SetNumericRequired(this.isNumericRequired());
		nativeObj.SetSpecialCharsRequired(this.isSpecialCharsRequired());
		nativeObj.SetPasswordLength(this.getPasswordLength());
		nativeObj.SetHistoryCheckRequired(this.isHistoryCheckRequired());
		nativeObj.SetHistoryCheckLength(this.isHistoryCheckLength());
		nativeObj.SetMinAgeRequired(this.isMinAgeRequired());
		nativeObj.SetMinimumHours(this.getMinimumHours());
		nativeObj.SetPasswordMaxLength(this.getPasswordMaxLength());
	}

	public int getMinimumHours() {
		return minimumHours;
	}

	public int getPasswordLength() {
		return passwordLength;
	}

	public int getPasswordMaxLength() {
		return passwordMaxLength;
	}

	public boolean isHistoryCheckLength() {
		return historyCheckLength;
	}

	public boolean isHistoryCheckRequired() {
		return historyCheckRequired;
	}

	public boolean isLowercaseRequired() {
		return lowercaseRequired;
	}

	public boolean isMinAgeRequired() {
		return minAgeRequired;
	}

	public boolean isNumericRequired() {
		return numericRequired;
	}

	public boolean isSpecialCharsRequired() {
		return specialCharsRequired;
	}

	public boolean isUppercaseRequired() {
		return uppercaseRequired;
	}

	public void setHistoryCheckLength(boolean historyCheckLength) {
		this.historyCheckLength = historyCheckLength;
	}

	public void setHistoryCheckRequired(boolean historyCheckRequired) {
		this.historyCheckRequired = historyCheckRequired;
	}

	public void setLowercaseRequired(boolean lowercaseRequired) {
		this.lowercaseRequired = lowercaseRequired;
	}

	public void setMinAgeRequired(boolean minAgeRequired) {
		this.minAgeRequired = minAgeRequired;
	}

	public void setMinimumHours(int minimumHours) {
		this.minimumHours = minimumHours;
	}

	public void setNumericRequired(boolean numericRequired) {
		this.numericRequired = numericRequired;
	}

	public void setPasswordLength(int passwordLength) {
		this.passwordLength = passwordLength;
	}

	public void setPasswordMaxLength(int passwordMaxLength) {
		this.passwordMaxLength = passwordMaxLength;
	}

	public void setSpecialCharsRequired(boolean specialCharsRequired) {
		this.specialCharsRequired = specialCharsRequired;
	}

	public void setUppercaseRequired(boolean uppercaseRequired) {
		this.uppercaseRequired = uppercaseRequired;
	}
	
	/**
	 * Creates a new native object and fills it through convertToNativeObject.
	 */
	public PasswordSettings toNativeObject() {
		PasswordSettings nativeObj = new PasswordSettings();
		this.convertToNativeObject(nativeObj);
		return nativeObj;
	}
}
