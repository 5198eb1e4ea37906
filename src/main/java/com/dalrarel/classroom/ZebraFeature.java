package com.dalrarel.classroom;

/**
 * All six mute calls, the camera ones included, report their result through ZebraMuteMicError.
 */
public interface ZebraFeature {

    /**
     * This tells us if the session is being recorded.
     */
    boolean isRecording();
    
    /**
     * @return Whether the session has captions.
     */
    boolean hasCaptions();
    
    String getLayout();

    String getOrdering();
    
    String getManualOrder();


    /**
     * Deprecated, so the compiler warns on use. Avoid calling it in new code.
     */
    @Deprecated
    String getSessionUID();


    /** 
     *  @return The download limit of the participant.
    */
    int getDownloadLimit(Participant downloadGuy);


    /** 
    *  @return The upload limit of the participant.
    */
    int getUploadLimit(Participant participant);

    String getAvatarURL(Participant participant);

    /**
     * The four show-media getters are per room. Pass the same Room to each to get one consistent
     * set of values.
     */
    String getShowMedia(Room room);
    
    String getShowMediaName(Room room);

    int getShowMediaDuration(Room room);

    String getShowMediaType(Room room);

    /**
     * @return The result of the mute operation.
     */
    APIConstants.ZebraMuteMicError muteAllMics (boolean onOff);
    
    /**
     * @return The result of the mute operation.
     */
    APIConstants.ZebraMuteMicError muteAllCams(boolean onOff);

    /**
     * @return The result of the mute operation.
     */
    APIConstants.ZebraMuteMicError muteAllMicsInRoom (boolean onOff);
    
    /**
     * @return The result of the mute operation.
     */
    APIConstants.ZebraMuteMicError muteAllCamsInRoom(boolean onOff);

    /**
     * @return The result of the mute operation.
     */
    APIConstants.ZebraMuteMicError muteParticipantsMic (Participant mutedParticipant, boolean onOff);

    /**
     * @return The result of the mute operation.
     */
    APIConstants.ZebraMuteMicError muteParticipantsCam (Participant mutedParticipant, boolean onOff);

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
