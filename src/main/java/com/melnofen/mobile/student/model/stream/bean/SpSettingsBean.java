/*
 * Holds one settings entry (attribute, checked flag, display text, id and value) copied from a
 * native SpSettings. It does not extend StreamObjectBean, so it carries no stream fields.
 * convertToNativeObject fills an existing native object, and toNativeObject applies it to a fresh
 * one.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.student.model.stream.SpSettings;

public class SpSettingsBean {

	private String attrib;
	private boolean checked;
	private String displayText;
	private String id;
	private String value;

	public SpSettingsBean(SpSettings spSettings) {
		if (spSettings != null && !spSettings.isNull()) {
			attrib = spSettings.GetAttrib();
			checked = spSettings.GetChecked();
			displayText = spSettings.GetDisplayText();
			id = spSettings.GetId();
			value = spSettings.GetValue();

		}
	}

	public SpSettingsBean() {

	}

	/**
	 * Null strings are skipped, so the target keeps whatever it already held for them, while
	 * checked is always overwritten. The target must be non-null.
	 */
	public void convertToNativeObject(SpSettings spSettings) {

		if (getAttrib() != null) {
			spSettings.SetAttrib(getAttrib());
		}
		spSettings.SetChecked(isChecked());
		if (getDisplayText() != null) {
			spSettings.SetDisplayText(getDisplayText());
		}
		if (getId() != null) {
			spSettings.SetId(getId());
		}
		if (getValue() != null) {
			spSettings.SetValue(getValue());
		}

	}

	public String getAttrib() {
		return attrib;
	}

	public String getDisplayText() {
		return displayText;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setAttrib(String attrib) {
		this.attrib = attrib;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public SpSettings toNativeObject() {
		SpSettings spSettings = new SpSettings();
		convertToNativeObject(spSettings);
		return spSettings;
	}

}
