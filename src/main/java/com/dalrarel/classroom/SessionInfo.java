/*
 * Exposes the outcome of session negotiation through getters: server URLs, key, token, client ID,
 * error key and detail, the raw server response and the result enum.
 */
package com.dalrarel.classroom;

public interface SessionInfo {
    boolean isLargeSession();

    String getServerKey();

    String getAuthorizationToken();

    String getClientId();

    String getServerUrl();

    String getJinxUrl();

    String getZebraUrl();

    String getErrorKey();

    String getErrorDetail();

    String getHost();

    String getSessionName();

    String getServerResponse();

    APIConstants.SessionServiceNegotiationResult getNegotiationResult();
};
