package com.dalrarel.classroom;

/**
 * This exists to provide a means of making requests about meeting specifications
 * and obtain information about the current meeting.
 */
public interface SessionService {
    int getHTTPStatusCode();

    String getHTTPReasonPhrase();

    SessionInfo getSessionInfo();

    /**
     * The request methods return nothing. Read results afterwards through getSessionInfo,
     * getHTTPStatusCode and getHTTPReasonPhrase.
     */
    void requestSessionInfo(final String sessionName, final String sessionAgent);
    void requestSessionParticipant(final String sessionName, final String userName);
    void requestSessionUrl(final String sessionName, final String password);
    void requestSessionGuest(final String sessionName, final String guestName, final String password);
    void dispose();
};
