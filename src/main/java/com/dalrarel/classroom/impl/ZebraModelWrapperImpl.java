package com.dalrarel.classroom.impl;

public class ZebraModelWrapperImpl extends Object implements ZebraModelWrapper {

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getSessionUID(long, long)
     */
    @Override
    public native String getSessionUID(long zebrapointer, long sessionPtr);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getDownloadLimit(long, long, int)
     */
    @Override
    public native int getDownloadLimit(long zebrapointer, long sessionPtr, int address);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getUploadLimit(long, long, int)
     */
    @Override
    public native int getUploadLimit(long zebrapointer, long sessionPtr, int address);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getAvatarURL(long, long, int)
     */
    @Override
    public native String getAvatarURL(long zebrapointer, long sessionPtr, int address);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getShowMedia(long, long, int)
     */
    @Override
    public native String getShowMedia(long zebrapointer, long sessionPtr, int groupID);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getShowMediaDuration(long, long, int)
     */
    @Override
    public native int getShowMediaDuration(long zebrapointer, long sessionPtr, int groupID);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getShowMediaName(long, long, int)
     */
    @Override
    public native String getShowMediaName(long zebrapointer, long sessionPtr, int groupID);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getShowMediaType(long, long, int)
     */
    @Override
    public native String getShowMediaType(long zebrapointer, long sessionPtr, int groupID);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#hasCaptions(long)
     */
    @Override
    public native boolean hasCaptions(long zebrapointer);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getLayout(long)
     */
    @Override
    public native String getLayout(long zebrapointer);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getManualOrder(long)
     */
    @Override
    public native String getManualOrder(long zebrapointer);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#getOrdering(long)
     */
    @Override
    public native String getOrdering(long zebrapointer);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#isRecording(long)
     */
    @Override
    public native boolean isRecording(long zebrapointer);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#muteParticipantsMic(long, long, boolean)
     */
    @Override
    public native int muteParticipantsMic(long zebrapointer, long nativeAddress, boolean isMuted);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#muteAllMics(long, boolean)
     */
    @Override
    public native int muteAllMics(long zebrapointer, boolean isMuted);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#muteAllMicsInRoom(long, boolean)
     */
    @Override
    public native int muteAllMicsInRoom(long zebrapointer, boolean isMuted);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#muteParticipantsCam(long, long, boolean)
     */
    @Override
    public native int muteParticipantsCam(long zebrapointer, long nativeAddress, boolean isMuted);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#muteAllCams(long, boolean)
     */
    @Override
    public native int muteAllCams(long zebrapointer, boolean isMuted);

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.impl.ZebraModelWrapper#muteAllCamsInRoom(long, boolean)
     */
    @Override
    public native int muteAllCamsInRoom(long zebrapointer, boolean isMuted);
}
