/*
 * Fulfils ClassroomWrapper with native methods only: every call goes straight into native code, so
 * argument checks, threading and object lifetimes are decided there. Unlike ChatMessageWrapperImpl
 * it has no static initializer, so nothing here runs at class load, and a call whose native symbol
 * is not linked throws UnsatisfiedLinkError.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.Classroom;

public class ClassroomWrapperImpl implements ClassroomWrapper {

    @Override public native void initialize(long instancePtrAsLong);

    /**
     * ClientInfo and ConnectOptions cross the boundary as whole Java objects, written and read
     * back by separate calls.
     */
    @Override public native void setClientInfo(long instancePtrAsLong, Classroom.ClientInfo clientInfo);

    @Override public native Classroom.ClientInfo getClientInfo(long instancePtrAsLong);

    @Override public native void setConnectOptions(long instancePtrAsLong, Classroom.ConnectOptions options);

    @Override public native Classroom.ConnectOptions getConnectOptions(long instancePtrAsLong);

    /**
     * The outcome is not returned; the status getters below, isConnected, getDisconnectReason and
     * getConnectAttemptError, are how results reach Java.
     */
    @Override public native void connect(long instancePtrAsLong, String server, String sroompw, int profile);

    @Override public native void connectTo(long instancePtrAsLong, String server, String sessionid, String adapterid, int role);

    @Override public native void connectToSession(long instancePtrAsLong, Classroom.SessionInfo session, int role, boolean purchased);

    @Override public native void disconnect(long instancePtrAsLong);

    @Override public native boolean isConnected(long instancePtrAsLong);

    @Override public native int getDisconnectReason(long instancePtrAsLong);

    @Override public native int getConnectAttemptError(long instancePtrAsLong);

    /**
     * canReconnect reports a boolean and reconnect takes a profile int, so a caller can check the
     * first before calling the second.
     */
    @Override public native boolean canReconnect(long instancePtrAsLong);

    @Override public native void reconnect(long instancePtrAsLong, int profile);

    /**
     * rn picks the room, and the result is a raw long with no Java object around it.
     */
    @Override public native long getRoom(long instancePtrAsLong, int rn);

    @Override public native long[] getRoomList(long instancePtrAsLong);

    /**
     * uid selects the participant, and the returned long is of the kind deallocateParticipant
     * takes.
     */
    @Override public native long getParticipant(long instancePtrAsLong, int uid);

    @Override public native long getContent(long instancePtrAsLong);

    /**
     * Each model getter returns a raw long and keeps no Java reference to it, so the caller tracks
     * it until the matching deallocate call.
     */
    @Override public native long getChatModel(long instancePtrAsLong);

    @Override public native long getWhiteboardModel(long instancePtrAsLong);

    @Override public native long getBreakoutModel(long instancePtrAsLong);

    @Override public native long getHandRaiseModule(long instancePtrAsLong);

    @Override public native long getTelephonyModel(long instancePtrAsLong);

    @Override public native long getCaptionModel(long instancePtrAsLong);

    @Override public native long getZebraModel(long instancePtrAsLong);

    @Override public native long getProfileModel(long instancePtrAsLong);

    @Override public native long getViewModel(long instancePtrAsLong);

    @Override public native long getTelemetryModule(long instancePtrAsLong);

    @Override public native long getPollingModel(long instancePtrAsLong);

    @Override public native long getSessionService(long instancePtrAsLong);

    @Override public native long initializeCallManagerWith(long instancePtrAsLong, long userAdapter);

    /**
     * The context parameter is typed Object, so the compiler checks nothing about what is passed.
     */
    @Override public native long getRTCHandler(Object context);

    @Override public native void setDeviceClass(long instancePtrAsLong, int type);

    @Override public native int getDeviceClass(long instancePtrAsLong);

    @Override public native void setWifiConnectionSpeed(long instancePtrAsLong, int state);

    @Override public native int getWifiConnectionSpeed(long instancePtrAsLong);

    @Override public native void setCellularConnectionSpeed(long instancePtrAsLong, int state);

    @Override public native int getCellularConnectionSpeed(long instancePtrAsLong);

    @Override public native int getSupportTypeForVersion(long instancePtrAsLong, String version);

    @Override public native String getServerVersion(long instancePtrAsLong);

    @Override public native String getSessionID(long instancePtrAsLong);

    @Override public native String getSessionUID(long instancePtrAsLong);

    @Override public native String getSessionDisplayName(long instancePtrAsLong);

    /**
     * The caller's own address is an int, the same type that sendMessageToParticipants takes in
     * its address array.
     */
    @Override public native int getMyAddress(long instancePtrAsLong);

    @Override public native int getMaxParticipantCount(long instancePtrAsLong);

    @Override public native int getCurrentParticipantCount(long instancePtrAsLong);

    @Override public native boolean isMe(long instancePtrAsLong, int uid);

    @Override public native void foregroundAll(long instancePtrAsLong);

    @Override public native void backgroundAll(long instancePtrAsLong);

    @Override public native void freeCaches(long instancePtrAsLong);

    @Override public native void resetPermissions(long instancePtrAsLong);

    /**
     * Takes a permission key and a flag, while resetPermissions takes only the instance and
     * resetParticipantPermissions a single uid.
     */
    @Override public native void hardResetPermission(long instancePtrAsLong, String key, boolean enabled);

    @Override public native void resetParticipantPermissions(long instancePtrAsLong, int uid);

    @Override public native int getSessionWillEndReason(long instancePtrAsLong);

    @Override public native int getSessionWillEndSecondsRemaining(long instancePtrAsLong);

    @Override public native void setPresenceAware(long instancePtrAsLong, boolean presenceAware);

    /**
     * The recording calls return booleans, which callers read to learn the outcome.
     */
    @Override public native boolean startRecording(long instancePtrAsLong);

    @Override public native boolean stopRecording(long instancePtrAsLong);

    @Override public native boolean isRecording(long instancePtrAsLong);

    @Override public native boolean mayChangeRecorderState(long instancePtrAsLong);

    @Override public native long deallocateSessionService(long instancePtrAsLong);

    /**
     * This and the deallocate calls after it take the handle alone, with no instance address, so
     * the handle itself must identify what is released.
     */
    @Override public native void deallocateChatModel(long chatModel);

    @Override public native void deallocateWhiteboardModel(long whiteboardModel);

    @Override public native void deallocateBreakoutModel(long breakoutModel);

    @Override public native void deallocateHandRaiseModule(long handRaiseModule);

    @Override public native void deallocateTelemetryModule(long telemetryModule);

    @Override public native void deallocateTelephonyModel(long telephonyModel);

    @Override public native void deallocateCaptionModel(long captionModel);

    @Override public native void deallocateZebraModel(long zebraModel);

    @Override public native void deallocateProfileModel(long profileModel);

    @Override public native void deallocatePollingModel(long pollingModel);

    @Override public native void deallocateViewModel(long viewModel);

    @Override public native void deallocateParticipant(long participant);

    @Override public native void deallocateContent(long content);

    @Override public native void deallocateChatMessage(long msg);

    @Override public native void deallocateCaptionMessage(long msg);

    @Override public native void deallocateRTCHandler(long rtcHandler);

    @Override public native void deallocateCallManager(long callManager);

    @Override public native void setDebugFlag(String path, boolean val);

    @Override public native boolean isDebugFlagSet(String path);

    /**
     * Sits apart from the other deallocate calls but likewise takes only the handle, here a room
     * from getRoom or getRoomList.
     */
    @Override public native void deallocateRoom(long ptr);
}
