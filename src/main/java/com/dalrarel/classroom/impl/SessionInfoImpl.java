/*
 * Read-only holder for the outcome of a session request: host and service URLs, server key, token,
 * client ID, session name, a large-session flag, error key and detail, the raw server response and
 * a negotiation result. The class has no constructor arguments, setters or assignments. Its
 * private fields can therefore only be filled from outside plain Java access, such as reflection
 * or native code. Any field left unfilled reads as null, or as false for largeSession.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.SessionInfo;

public class SessionInfoImpl implements SessionInfo {
    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getJinxUrl() {
        return jinxUrl;
    }

    @Override
    public String getZebraUrl() {
        return zebraUrl;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public String getServerKey() {
        return serverKey;
    }

    @Override
    public String getAuthorizationToken() {
        return authorizationToken;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getSessionName() {
        return sessionName;
    }

    @Override
    public boolean isLargeSession() {
        // False unless the field was set from outside.
        return largeSession;
    }

    @Override
    public String getErrorKey() {
        return errorKey;
    }

    @Override
    public String getErrorDetail() {
        return errorDetail;
    }

    @Override
    public String getServerResponse() {
        return serverResponse;
    }

    @Override
    public APIConstants.SessionServiceNegotiationResult getNegotiationResult() {
        // Unlike the other getters, this returns an enum value, and it is null when never set.
        return negotiationResult;
    }

    private String host;
    private String jinxUrl;
    private String zebraUrl;
    private String serverUrl;
    private String serverKey;
    private String authorizationToken;
    private String clientId;
    private String sessionName;
    private boolean largeSession;
    private String errorKey;
    private String errorDetail;
    private String serverResponse;
    private APIConstants.SessionServiceNegotiationResult negotiationResult;
}
