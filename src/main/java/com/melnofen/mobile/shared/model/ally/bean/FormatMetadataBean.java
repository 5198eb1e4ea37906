/*
 * Plain Java holder for the three string fields of the native FormatMetadata record. The
 * constructor reads them from a native object, and convertToNativeObject or toNativeObject writes
 * them back. Fields left null are skipped on the way back, so a bean built from a null or
 * null-marked native object carries nothing into the target.
 */
package com.melnofen.mobile.shared.model.ally.bean;

import com.melnofen.mobile.shared.model.ally.FormatMetadata;

public class FormatMetadataBean {

	//Decorative.
	private String decorative;

	//Description.
	private String description;

	//LibraryReference.
	private String libraryReference;

	public FormatMetadataBean() {
	}

	/**
	 * Leaves all three fields null when the argument is null or isNull() reports no native object
	 * behind it, so nothing is read through an empty pointer.
	 */
	public FormatMetadataBean(FormatMetadata native_object) {
		if (native_object == null || native_object.isNull())
			return;

		this.setDecorative(native_object.GetDecorative());
		this.setDescription(native_object.GetDescription());
		this.setLibraryReference(native_object.GetLibraryReference());
	}

	/**
	 * Copies only the non-null fields and leaves the target's current value for each null one.
	 * With all three null, p is never touched, even if p itself is null.
	 */
	public void convertToNativeObject(FormatMetadata p) {

		if (null != this.getDecorative())
			p.SetDecorative(this.getDecorative());

		if (null != this.getDescription())
			p.SetDescription(this.getDescription());

		if (null != this.getLibraryReference())
			p.SetLibraryReference(this.getLibraryReference());
	}

	/**
	 * Returns Decorative.
	 * @return GetDecorative value. 
	 */
	public String getDecorative() {
		return decorative;
	}

	/**
	 * Returns Description.
	 * @return GetDescription value. 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns LibraryReference.
	 * @return GetLibraryReference value. 
	 */
	public String getLibraryReference() {
		return libraryReference;
	}

	/**
	 * Sets Decorative.
	 * @param decorative.
	 */
	public void setDecorative(String decorative) {
		this.decorative = decorative;
	}

	/**
	 * Sets Description.
	 * @param description.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets LibraryReference.
	 * @param libraryReference.
	 */
	public void setLibraryReference(String libraryReference) {
		this.libraryReference = libraryReference;
	}

	/**
	 * Converts to native object.
	 * @return FormatMetadata.
	 */
	public FormatMetadata toNativeObject() {
		FormatMetadata returnValue = new FormatMetadata();
		convertToNativeObject(returnValue);

		return returnValue;
	}
}
