/*
 * Binds SessionServiceWrapper to native code. Every method is native and the class has no fields,
 * so one instance can serve any service address.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.SessionInfo;

public class SessionServiceWrapperImpl implements SessionServiceWrapper {
    /**
     * The third argument is named postData here, while SessionServiceImpl passes its serverUrl
     * into it.
     */
    public native void requestSessionUrl(long nativePtr, String shortUrl, String postData);
    public native void requestSessionInfo(long nativePtr, String username, String password);
    public native void requestSessionGuest(long nativePtr,
                                           String username,
                                           String password,
                                           String email);
    public native void requestSessionParticipant(long nativePtr,
                                                 String joinCode,
                                                 String displayName);
    public native SessionInfo getSessionInfo(long nativePtr);
    public native int getHTTPStatusCode(long nativePtr);
    public native String getHTTPReasonPhrase(long nativePtr);

    /**
     * Releases by the address passed, separately from any shared pointer's own dispose.
     */
    public native void dispose (long nativePtr);
}
