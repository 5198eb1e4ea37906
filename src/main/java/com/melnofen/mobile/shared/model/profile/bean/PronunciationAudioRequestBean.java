/*
 * Carries the three string fields of a PronunciationAudioRequest in a plain bean. The constructor
 * copies them from a native object, and toNativeObject builds a new one via convertToNativeObject.
 * This is the request form that PronunciationAudioUploadBean nests.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PronunciationAudioRequest;

public class PronunciationAudioRequestBean {

	//Constructors

	public PronunciationAudioRequestBean() {
	}

	/**
	 * Returns with all three fields null when obj is null or isNull() holds.
	 */
	public PronunciationAudioRequestBean(PronunciationAudioRequest obj) {
		if((obj == null) || obj.isNull())
			return;
		fileLocation=obj.GetFileLocation();
		fileName=obj.GetFileName();
		webLocation=obj.GetWebLocation();
	}

	public void convertToNativeObject(PronunciationAudioRequest pronunciationAudioRequest) {
		// Each field is written only when non-null; with fileName set and the other two null, only
		// SetFileName is called on the target.
		if(getFileLocation() != null)
			pronunciationAudioRequest.SetFileLocation(getFileLocation());
		if(getFileName() != null)
			pronunciationAudioRequest.SetFileName(getFileName());
		if(getWebLocation() != null)
			pronunciationAudioRequest.SetWebLocation(getWebLocation());
	}
	//Members
	private String fileLocation;
	private String fileName;
	private String webLocation;

	//Get functions
	public String getFileLocation() {
		return fileLocation;
	}
	public String getFileName() {
		return fileName;
	}
	public String getWebLocation() {
		return webLocation;
	}

	//Set functions
	public void setFileLocation(String fileLocation) {
		this.fileLocation = fileLocation;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setWebLocation(String webLocation) {
		this.webLocation = webLocation;
	}
	public PronunciationAudioRequest toNativeObject() {
		PronunciationAudioRequest pronunciationAudioRequest = new PronunciationAudioRequest();
		convertToNativeObject(pronunciationAudioRequest);
		return pronunciationAudioRequest;
	}
}
