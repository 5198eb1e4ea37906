/*
 * Declares the Java-side contract for the native classroom session: connecting and reconnecting,
 * reading session facts, fetching handles to rooms, participants and feature models, and freeing
 * those handles. Most methods take the classroom instance address as their first long. Handles
 * come back as longs or long arrays, and each kind has a deallocate method that takes the handle
 * itself, so Java never manages their lifetime.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.Classroom;

public interface ClassroomWrapper
{
    void initialize(long instancePtrAsLong);
    void setClientInfo(long instancePtrAsLong, Classroom.ClientInfo clientInfo);
    Classroom.ClientInfo getClientInfo(long instancePtrAsLong);
    void setConnectOptions(long instancePtrAsLong, Classroom.ConnectOptions options);
    Classroom.ConnectOptions getConnectOptions(long instancePtrAsLong);
    /**
     * The three ways to start a connection differ in what names the target: a server with a room
     * password and profile, a server with session and adapter ids plus a role, or a SessionInfo
     * object with a role and a purchase flag.
     */
    void connect(long instancePtrAsLong, String server, String sroompw, int profile);
    void connectTo(long instancePtrAsLong, String server, String sessionid, String adapterid, int role);
    void connectToSession(long instancePtrAsLong, Classroom.SessionInfo session, int role, boolean purchased);
    void disconnect(long instancePtrAsLong);
    boolean isConnected(long instancePtrAsLong);
    /**
     * The disconnect reason and the connect attempt error come back as plain ints, so their
     * meaning is fixed on the native side.
     */
    int getDisconnectReason(long instancePtrAsLong);
    int getConnectAttemptError(long instancePtrAsLong);
    boolean canReconnect(long instancePtrAsLong);
    void reconnect(long instancePtrAsLong, int profile);
    /**
     * Looks up one room by number; getRoomList returns its handles as an array, and deallocateRoom
     * takes a handle of this same long form.
     */
    long getRoom(long instancePtrAsLong, int rn);
    long[] getRoomList(long instancePtrAsLong);
    long getParticipant(long instancePtrAsLong, int uid);
    long getContent(long instancePtrAsLong);
    long getChatModel(long instancePtrAsLong);
    long getWhiteboardModel(long instancePtrAsLong);
    long getBreakoutModel(long instancePtrAsLong);
    long getHandRaiseModule(long instancePtrAsLong);
    long getTelephonyModel(long instancePtrAsLong);
    long getCaptionModel(long instancePtrAsLong);
    long getZebraModel(long instancePtrAsLong);
    long getProfileModel(long instancePtrAsLong);
    long getViewModel(long instancePtrAsLong);
    long getTelemetryModule(long instancePtrAsLong);
    long getPollingModel(long instancePtrAsLong);
    long getSessionService(long instancePtrAsLong);
    /**
     * Takes a second native address, userAdapter, besides the instance, and returns a long of the
     * kind deallocateCallManager takes.
     */
    long initializeCallManagerWith(long instancePtrAsLong, long userAdapter);
    /**
     * Unlike its neighbours this takes an Object context instead of an instance address, so no
     * classroom address is passed.
     */
    long getRTCHandler(Object context);

    /**
     * Device class and both connection speeds travel as ints, and each setter has a getter of the
     * same int type.
     */
    void setDeviceClass(long instancePtrAsLong, int type);
    int getDeviceClass(long instancePtrAsLong);
    void setWifiConnectionSpeed(long instancePtrAsLong, int state);
    int getWifiConnectionSpeed(long instancePtrAsLong);
    void setCellularConnectionSpeed(long instancePtrAsLong, int state);
    int getCellularConnectionSpeed(long instancePtrAsLong);

    int getSupportTypeForVersion(long instancePtrAsLong, String version);
    String getServerVersion(long instancePtrAsLong);
    String getSessionID(long instancePtrAsLong);
    String getSessionUID(long instancePtrAsLong);
    String getSessionDisplayName(long instancePtrAsLong);
    int getMyAddress(long instancePtrAsLong);

    int getMaxParticipantCount(long instancePtrAsLong);
    int getCurrentParticipantCount(long instancePtrAsLong);
    boolean isMe(long instancePtrAsLong, int uid);

    void foregroundAll(long instancePtrAsLong);
    void backgroundAll(long instancePtrAsLong);
    void freeCaches(long instancePtrAsLong);
    void resetPermissions(long instancePtrAsLong);
    void hardResetPermission(long instancePtrAsLong, String key, boolean enabled);
    void resetParticipantPermissions(long instancePtrAsLong, int uid);

    int getSessionWillEndReason(long instancePtrAsLong);
    int getSessionWillEndSecondsRemaining(long instancePtrAsLong);
    void setPresenceAware(long instancePtrAsLong, boolean presenceAware);

    boolean startRecording(long instancePtrAsLong);
    boolean stopRecording(long instancePtrAsLong);
    boolean isRecording(long instancePtrAsLong);
    boolean mayChangeRecorderState(long instancePtrAsLong);

    /**
     * Differs from the other deallocate methods: it takes the instance address, not a handle, and
     * returns a long.
     */
    long deallocateSessionService(long instancePtrAsLong);
    void deallocateChatModel(long chatModel);
    void deallocateWhiteboardModel(long whiteboardModel);
    void deallocateBreakoutModel(long breakoutModel);
    void deallocateHandRaiseModule(long handRaiseModule);
    void deallocateTelemetryModule(long telemetryModule);
    void deallocateTelephonyModel(long telephonyModel);
    void deallocateCaptionModel(long captionModel);
    void deallocateZebraModel(long zebraModel);
    void deallocateProfileModel(long profileModel);
    void deallocatePollingModel(long pollingModel);
    void deallocateViewModel(long viewModel);
    void deallocateParticipant(long participant);
    void deallocateContent(long content);
    void deallocateChatMessage(long msg);
    void deallocateCaptionMessage(long msg);
    void deallocateRTCHandler(long rtcHandler);
    void deallocateCallManager(long callManager);

    /**
     * Debug flags are keyed by a path string and take no instance address.
     */
    void setDebugFlag(String path, boolean val);
    boolean isDebugFlagSet(String path);
    void deallocateRoom(long ptr);
}
