package com.melnofen.mobile.shared.model.ally.bean;

import com.melnofen.mobile.shared.model.ally.Formats;

/**
 * Java copy of the native Formats. The nested metadata is held as a FormatMetadataBean and is null
 * when there is none.
 */
public class FormatsBean {

	//Available.
	private boolean available;

	//CanToggleAvailability.
	private boolean canToggleAvailability;

	//Metadata.
	private FormatMetadataBean metadata;

	//Visibility.
	private boolean visibility;

	public FormatsBean() {
	}

	public FormatsBean(Formats native_object) {
		if (native_object == null || native_object.isNull())
			return;

		this.setAvailable(native_object.GetAvailable());
		this.setCanToggleAvailability(native_object.GetCanToggleAvailability());
		// Metadata stays null when the native object has none or holds a null pointer. Any other
		// value is copied into a new bean.
		if (null != native_object.GetMetadata() && !native_object.GetMetadata().isNull())
			this.setMetadata(new FormatMetadataBean(native_object.GetMetadata()));
		this.setVisibility(native_object.GetVisibility());
	}

	/**
	 * The three booleans are always written, so a false here overwrites a true already in p.
	 * Metadata is written only when it is non-null.
	 */
	public void convertToNativeObject(Formats p) {

		p.SetAvailable(this.isAvailable());

		p.SetCanToggleAvailability(this.isCanToggleAvailability());

		// Builds a new native FormatMetadata from the nested bean rather than reusing an existing
		// native object.
		if (null != this.getMetadata())
			p.SetMetadata(this.getMetadata().toNativeObject());

		p.SetVisibility(this.isVisibility());
	}

	/**
	 * Returns Metadata.
	 * @return GetMetadata value. 
	 */
	public FormatMetadataBean getMetadata() {
		return metadata;
	}

	/**
	 * Returns Available.
	 * @return IsAvailable value. 
	 */
	public boolean isAvailable() {
		return available;
	}

	/**
	 * Returns CanToggleAvailability.
	 * @return IsCanToggleAvailability value. 
	 */
	public boolean isCanToggleAvailability() {
		return canToggleAvailability;
	}

	/**
	 * Returns Visibility.
	 * @return IsVisibility value. 
	 */
	public boolean isVisibility() {
		return visibility;
	}

	/**
	 * Sets Available.
	 * @param available.
	 */
	public void setAvailable(boolean available) {
		this.available = available;
	}

	/**
	 * Sets CanToggleAvailability.
	 * @param canToggleAvailability.
	 */
	public void setCanToggleAvailability(boolean canToggleAvailability) {
		this.canToggleAvailability = canToggleAvailability;
	}

	/**
	 * Sets Metadata.
	 * @param metadata.
	 */
	public void setMetadata(FormatMetadataBean metadata) {
		this.metadata = metadata;
	}

	/**
	 * Sets Visibility.
	 * @param visibility.
	 */
	public void setVisibility(boolean visibility) {
		this.visibility = visibility;
	}

	/**
	 * Converts to native object.
	 * @return Formats.
	 */
	public Formats toNativeObject() {
		Formats returnValue = new Formats();
		convertToNativeObject(returnValue);

		return returnValue;
	}
}
