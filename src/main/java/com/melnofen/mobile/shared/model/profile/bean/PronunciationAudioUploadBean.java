/*
 * Wraps a PronunciationAudioUpload whose only content is a nested request, and hands both
 * directions to PronunciationAudioRequestBean. The constructor wraps the native child, and
 * convertToNativeObject converts the bean child back.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PronunciationAudioUpload;

public class PronunciationAudioUploadBean {

	//Constructors

	public PronunciationAudioUploadBean() {
	}

	public PronunciationAudioUploadBean(PronunciationAudioUpload obj) {
		if((obj == null) || obj.isNull())
			return;
		// The child bean is made only for a non-null child that is not isNull(); otherwise
		// pronunciationAudio stays null.
		if(obj.GetPronunciationAudio() != null && !obj.GetPronunciationAudio().isNull())
		{
			pronunciationAudio= new PronunciationAudioRequestBean(obj.GetPronunciationAudio());
		}
	}

	public void convertToNativeObject(PronunciationAudioUpload pronunciationAudioUpload) {
		// With no child bean, SetPronunciationAudio is not called at all.
		if(getPronunciationAudio() != null)
			pronunciationAudioUpload.SetPronunciationAudio(getPronunciationAudio().toNativeObject());
	}
	//Members
	private PronunciationAudioRequestBean pronunciationAudio;

	//Get functions
	public PronunciationAudioRequestBean getPronunciationAudio() {
		return pronunciationAudio;
	}

	//Set functions
	public void setPronunciationAudio(PronunciationAudioRequestBean pronunciationAudio) {
		this.pronunciationAudio = pronunciationAudio;
	}
	public PronunciationAudioUpload toNativeObject() {
		PronunciationAudioUpload pronunciationAudioUpload = new PronunciationAudioUpload();
		convertToNativeObject(pronunciationAudioUpload);
		return pronunciationAudioUpload;
	}
}
