/*
 * Exposes per-session classroom settings and moderation actions by forwarding each call to
 * ZebraModelWrapper with native addresses. Every call passes the feature's own address.
 * Participant and room queries also pass the session address, plus either the participant's int
 * address or the room's group ID. Mute calls pass only the feature address and, when muting one
 * participant, that participant's long native address. They turn the wrapper's int result into a
 * ZebraMuteMicError, for cameras as well as microphones.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants.ZebraMuteMicError;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.ZebraFeature;

public class ZebraFeatureImpl implements ZebraFeature {

	private final ZebraModelWrapper modelWrapper;
	/**
	 * Owned here and released by dispose; sessionPtr is only read, and this class does not release
	 * it.
	 */
	private final NativeSharedPtr featurePtr;
	private final NativeSharedPtr sessionPtr;
	
	public ZebraFeatureImpl(ZebraModelWrapper modelWrapper, NativeSharedPtr featurePtr, NativeSharedPtr sessionPtr) {
		this.modelWrapper = modelWrapper;
		this.featurePtr = featurePtr;
		this.sessionPtr = sessionPtr;	
	}

	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.ZebraFeature#dispose()
	 */
	@Override
	public void dispose() {
		// Only the feature handle is released; the session handle is left untouched.
		featurePtr.dispose();		
	}

	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.ZebraFeature#getSessionUID()
	 */
	@Override
	public String getSessionUID() {
		return modelWrapper.getSessionUID(featurePtr.getAddress(), sessionPtr.getAddress());

	}

	@Override
	public int getDownloadLimit(Participant participant) {
		// Uses the participant's int getAddress(), not the long getNativeAddress() that the mute
		// calls use.
		return modelWrapper.getDownloadLimit(featurePtr.getAddress(), 
				sessionPtr.getAddress(), participant.getAddress());
	}

	@Override
	public int getUploadLimit(Participant participant) {
		return modelWrapper.getUploadLimit(featurePtr.getAddress(), 
				sessionPtr.getAddress(), participant.getAddress());
	}

	@Override
	public String getAvatarURL(Participant participant) {
		return modelWrapper.getAvatarURL(featurePtr.getAddress(), 
				sessionPtr.getAddress(), participant.getAddress());
	}

	@Override
	public String getShowMedia(Room room) {
		// Room queries identify the room by its group ID rather than by an address.
		return modelWrapper.getShowMedia(featurePtr.getAddress(), 
				sessionPtr.getAddress(), room.getGroupID());
	}

	@Override
	public int getShowMediaDuration(Room room) {
		return modelWrapper.getShowMediaDuration(featurePtr.getAddress(), 
				sessionPtr.getAddress(), room.getGroupID());
	}

	@Override
	public String getShowMediaName(Room room) {
		return modelWrapper.getShowMediaName(featurePtr.getAddress(), 
				sessionPtr.getAddress(), room.getGroupID());
	}

	@Override
	public String getShowMediaType(Room room) {
		return modelWrapper.getShowMediaType(featurePtr.getAddress(), 
				sessionPtr.getAddress(), room.getGroupID());
	}

	@Override
	public boolean hasCaptions() {
		return modelWrapper.hasCaptions(featurePtr.getAddress());
	}

	@Override
	public String getLayout() {
		return modelWrapper.getLayout(featurePtr.getAddress());
	}

	@Override
	public String getManualOrder() {
		return modelWrapper.getManualOrder(featurePtr.getAddress());
	}

	@Override
	public String getOrdering() {
		return modelWrapper.getOrdering(featurePtr.getAddress());
	}

	@Override
	public boolean isRecording() {
		return modelWrapper.isRecording(featurePtr.getAddress());
	}

	@Override
	public ZebraMuteMicError muteParticipantsMic(Participant participant, boolean isMuted) {
		// valueOf here is the enum's int-taking lookup, which maps the native result code to an
		// error value.
		return ZebraMuteMicError.valueOf(
				modelWrapper.muteParticipantsMic(featurePtr.getAddress(), 
				participant.getNativeAddress(), isMuted));
	}

	@Override
	public ZebraMuteMicError muteAllMics(boolean isMuted) {
		return ZebraMuteMicError.valueOf(
				modelWrapper.muteAllMics(featurePtr.getAddress(), isMuted));
	}

	@Override
	public ZebraMuteMicError muteAllMicsInRoom(boolean isMuted) {
		return ZebraMuteMicError.valueOf(
				modelWrapper.muteAllMicsInRoom(featurePtr.getAddress(), isMuted));
	}

	@Override
	public ZebraMuteMicError muteParticipantsCam(Participant participant, boolean isMuted) {
		// Camera mutes report through the same ZebraMuteMicError type as microphone mutes.
		return ZebraMuteMicError.valueOf(
				modelWrapper.muteParticipantsCam(featurePtr.getAddress(),
				participant.getNativeAddress(), isMuted));
	}

	@Override
	public ZebraMuteMicError muteAllCams(boolean isMuted) {
		return ZebraMuteMicError.valueOf(
				modelWrapper.muteAllCams(featurePtr.getAddress(), isMuted));	
	}

	@Override
	public ZebraMuteMicError muteAllCamsInRoom(boolean isMuted) {
		return ZebraMuteMicError.valueOf(
				modelWrapper.muteAllCamsInRoom(featurePtr.getAddress(), isMuted));
	}
}
