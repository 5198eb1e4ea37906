/*
 * Calls into the native feature that ZebraFeatureImpl forwards to; the first argument of every
 * method is the feature's native address, and some also take a session address.
 */
package com.dalrarel.classroom.impl;

public interface ZebraModelWrapper {

    String getSessionUID(long zebrapointer, long sessionPtr);

    /**
     * address is the participant's int address; the long nativeAddress parameters further down
     * take a different participant identifier.
     */
    int getDownloadLimit(long zebrapointer, long sessionPtr, int address);

    int getUploadLimit(long zebrapointer, long sessionPtr, int address);

    String getAvatarURL(long zebrapointer, long sessionPtr, int address);

    String getShowMedia(long zebrapointer, long sessionPtr, int groupID);

    int getShowMediaDuration(long zebrapointer, long sessionPtr, int groupID);

    String getShowMediaName(long zebrapointer, long sessionPtr, int groupID);

    String getShowMediaType(long zebrapointer, long sessionPtr, int groupID);

    boolean hasCaptions(long zebrapointer);

    String getLayout(long zebrapointer);

    String getManualOrder(long zebrapointer);

    String getOrdering(long zebrapointer);

    boolean isRecording(long zebrapointer);

    /**
     * Returns an int result code that ZebraFeatureImpl converts to ZebraMuteMicError.
     */
    int muteParticipantsMic(long zebrapointer, long nativeAddress, boolean isMuted);

    int muteAllMics(long zebrapointer, boolean isMuted);

    int muteAllMicsInRoom(long zebrapointer, boolean isMuted);

    int muteParticipantsCam(long zebrapointer, long nativeAddress, boolean isMuted);

    int muteAllCams(long zebrapointer, boolean isMuted);

    int muteAllCamsInRoom(long zebrapointer, boolean isMuted);
}
