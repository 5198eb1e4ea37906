/*
 * Lists the native session-service calls, each taking the service's native address first. The
 * request calls return nothing; their outcome is read through getSessionInfo and the HTTP getters.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.SessionInfo;

public interface SessionServiceWrapper {
    void requestSessionUrl(long nativePtr, String shortUrl, String postData);
    void requestSessionInfo(long nativePtr, String username, String password);
    void requestSessionGuest(long nativePtr,
                             String username,
                             String password,
                             String email);
    void requestSessionParticipant(long nativePtr, String joinCode, String displayName);

    SessionInfo getSessionInfo(long nativePtr);

    int getHTTPStatusCode(long nativePtr);
    String getHTTPReasonPhrase(long nativePtr);

    /**
     * An explicit release by address; SessionServiceImpl disposes through its shared pointer
     * instead.
     */
    void dispose(long nativePtr);
}
