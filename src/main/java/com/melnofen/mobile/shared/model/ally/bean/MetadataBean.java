package com.melnofen.mobile.shared.model.ally.bean;

import com.melnofen.mobile.shared.model.ally.Metadata;

/**
 * Java copy of the native Metadata. The strings default to null and the booleans to false.
 */
public class MetadataBean {

	//FileType.
	private String fileType;

	//IsSeizureInducing.
	private boolean isSeizureInducing;

	//IsVersioned.
	private boolean isVersioned;

	//MimeType.
	private String mimeType;

	//Name.
	private String name;

	public MetadataBean() {
	}

	public MetadataBean(Metadata native_object) {
		// A null reference or a null native pointer leaves the strings null and the booleans
		// false.
		if (native_object == null || native_object.isNull())
			return;

		this.setFileType(native_object.GetFileType());
		this.setIsSeizureInducing(native_object.GetIsSeizureInducing());
		this.setIsVersioned(native_object.GetIsVersioned());
		this.setMimeType(native_object.GetMimeType());
		this.setName(native_object.GetName());
	}

	/**
	 * The strings are copied only when non-null. Both booleans are always written, so p must not
	 * be null.
	 */
	public void convertToNativeObject(Metadata p) {

		if (null != this.getFileType())
			p.SetFileType(this.getFileType());

		p.SetIsSeizureInducing(this.isSeizureInducing());

		p.SetIsVersioned(this.isVersioned());

		if (null != this.getMimeType())
			p.SetMimeType(this.getMimeType());

		if (null != this.getName())
			p.SetName(this.getName());
	}

	/**
	 * Returns FileType.
	 * @return GetFileType value. 
	 */
	public String getFileType() {
		return fileType;
	}

	/**
	 * Returns MimeType.
	 * @return GetMimeType value. 
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * Returns Name.
	 * @return GetName value. 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns IsSeizureInducing.
	 * @return IsIsSeizureInducing value. 
	 */
	public boolean isSeizureInducing() {
		// The getter drops the "is" prefix of the field, while the setter keeps it as
		// setIsSeizureInducing. Keep both names if callers rely on them.
		return isSeizureInducing;
	}

	/**
	 * Returns IsVersioned.
	 * @return IsIsVersioned value. 
	 */
	public boolean isVersioned() {
		return isVersioned;
	}

	/**
	 * Sets FileType.
	 * @param fileType.
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * Sets IsSeizureInducing.
	 * @param isSeizureInducing.
	 */
	public void setIsSeizureInducing(boolean isSeizureInducing) {
		this.isSeizureInducing = isSeizureInducing;
	}

	/**
	 * Sets IsVersioned.
	 * @param isVersioned.
	 */
	public void setIsVersioned(boolean isVersioned) {
		this.isVersioned = isVersioned;
	}

	/**
	 * Sets MimeType.
	 * @param mimeType.
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Sets Name.
	 * @param name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Converts to native object.
	 * @return Metadata.
	 */
	public Metadata toNativeObject() {
		Metadata returnValue = new Metadata();
		convertToNativeObject(returnValue);

		return returnValue;
	}
}
