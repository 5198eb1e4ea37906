/*
 * Mirrors a PronunciationAudio as a plain bean of two strings. The constructor copies the strings
 * in, and toNativeObject writes them back by filling a fresh native object through
 * convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PronunciationAudio;

public class PronunciationAudioBean {

	//Constructors

	public PronunciationAudioBean() {
	}

	/**
	 * A null obj, or one whose isNull() is true, leaves both fields null.
	 */
	public PronunciationAudioBean(PronunciationAudio obj) {
		if((obj == null) || obj.isNull())
			return;
		permanentUrl=obj.GetPermanentUrl();
		tempFileId=obj.GetTempFileId();
	}

	public void convertToNativeObject(PronunciationAudio pronunciationAudio) {
		// Null fields are skipped, so the target keeps any value it already had.
		if(getPermanentUrl() != null)
			pronunciationAudio.SetPermanentUrl(getPermanentUrl());
		if(getTempFileId() != null)
			pronunciationAudio.SetTempFileId(getTempFileId());
	}
	//Members
	private String permanentUrl;
	private String tempFileId;

	//Get functions
	public String getPermanentUrl() {
		return permanentUrl;
	}
	public String getTempFileId() {
		return tempFileId;
	}

	//Set functions
	public void setPermanentUrl(String permanentUrl) {
		this.permanentUrl = permanentUrl;
	}
	public void setTempFileId(String tempFileId) {
		this.tempFileId = tempFileId;
	}
	public PronunciationAudio toNativeObject() {
		PronunciationAudio pronunciationAudio = new PronunciationAudio();
		convertToNativeObject(pronunciationAudio);
		return pronunciationAudio;
	}
}
