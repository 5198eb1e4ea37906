/*
 * Holds a RemovePronunciationAudio as one nested PronunciationAudioBean, the URL and temp-file-id
 * form; PronunciationAudioUploadBean nests the file-location request form instead. Conversion is
 * handed to that child in both directions.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.RemovePronunciationAudio;

public class RemovePronunciationAudioBean {

	//Constructors

	public RemovePronunciationAudioBean() {
	}

	public RemovePronunciationAudioBean(RemovePronunciationAudio obj) {
		if((obj == null) || obj.isNull())
			return;
		// A missing or isNull() child leaves pronunciationAudio null, and convertToNativeObject
		// then sets nothing on the target.
		if(obj.GetPronunciationAudio() != null && !obj.GetPronunciationAudio().isNull())
		{
			pronunciationAudio= new PronunciationAudioBean(obj.GetPronunciationAudio());
		}
	}

	public void convertToNativeObject(RemovePronunciationAudio removePronunciationAudio) {
		// The child's toNativeObject builds a fresh PronunciationAudio, which is then handed to
		// the target.
		if(getPronunciationAudio() != null)
			removePronunciationAudio.SetPronunciationAudio(getPronunciationAudio().toNativeObject());
	}
	//Members
	private PronunciationAudioBean pronunciationAudio;

	//Get functions
	public PronunciationAudioBean getPronunciationAudio() {
		return pronunciationAudio;
	}

	//Set functions
	public void setPronunciationAudio(PronunciationAudioBean pronunciationAudio) {
		this.pronunciationAudio = pronunciationAudio;
	}
	public RemovePronunciationAudio toNativeObject() {
		RemovePronunciationAudio removePronunciationAudio = new RemovePronunciationAudio();
		convertToNativeObject(removePronunciationAudio);
		return removePronunciationAudio;
	}
}
