/*
 * Forwards session requests and queries to a native session service through SessionServiceWrapper,
 * passing the address held by its shared pointer on each call. The four request methods return
 * void. Any result has to be read back afterwards through getSessionInfo and the two HTTP getters.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.SessionInfo;
import com.dalrarel.classroom.SessionService;

public class SessionServiceImpl implements SessionService {
    public SessionServiceImpl(final SessionServiceWrapper wrapper,
                              final NativeSharedPtr nativePtr) {
        wrapper_ = wrapper;
        nativePtr_ = nativePtr;
    }

    @Override
    public void requestSessionUrl(final String shortUrl, final String serverUrl) {
        // serverUrl is passed into the wrapper parameter named postData, unchanged.
        wrapper_.requestSessionUrl(nativePtr_.getAddress(), shortUrl, serverUrl);
    }

    @Override
    public void requestSessionInfo(final String username, final String password) {
        wrapper_.requestSessionInfo(nativePtr_.getAddress(), username, password);
    }

    @Override
    public void requestSessionGuest(final String username,
                                    final String password,
                                    final String email) {
        wrapper_.requestSessionGuest(nativePtr_.getAddress(), username, password, email);
    }

    @Override
    public void requestSessionParticipant(final String joinCode, final String displayName) {
        wrapper_.requestSessionParticipant(nativePtr_.getAddress(), joinCode, displayName);
    }

    @Override
    public SessionInfo getSessionInfo() {
        return wrapper_.getSessionInfo(nativePtr_.getAddress());
    }

    @Override
    public int getHTTPStatusCode() {
        return wrapper_.getHTTPStatusCode(nativePtr_.getAddress());
    }

    @Override
    public String getHTTPReasonPhrase() {
        return wrapper_.getHTTPReasonPhrase(nativePtr_.getAddress());
    }

    /**
     * Releases through the shared pointer. The wrapper's own dispose(long) is never called from
     * this class.
     */
    @Override
    public void dispose() {
        nativePtr_.dispose();
    }

    private final SessionServiceWrapper wrapper_;
    private final NativeSharedPtr nativePtr_;
}
