/*
 * Carries what is needed to launch and later reconnect a collaboration session: the host, the
 * launch type and its tokens, plus URLs, keys and credentials that setters fill in later. The
 * launch type decides which token field the constructor fills. The reconnect checks read those
 * tokens together with the jinx URL and auth token. getSaturnContentUrl builds a content URL from
 * the host and the session server key.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

import com.melnofen.android.BbFoundation.util.StringUtil;

public class CollabSessionInfo {

    public static final String SESSION_URI_PARAM_HOST = "host";

    public static final String SESSION_URI_PARAM_LAUNCH_TYPE = "launchType";

    public static final String SESSION_URI_PARAM_INVITE_TOKEN = "inviteToken";

    public static final String SESSION_URI_PARAM_LAUNCH_TOKEN = "launchToken";

    /**
     * Each type carries a fixed int code (JOIN 0, GUEST 1), so it can be stored as a number and
     * read back.
     */
    public enum LaunchType {
        JOIN (0), GUEST (1);

        private int code;

        LaunchType(int code) {
            this.code = code;
        }

        public int value() { return code; }

        /**
         * A linear search over the values; an unmatched code such as 2 gives null rather than
         * throwing.
         */
        public static LaunchType getTypeFromValue(int code) {
            for (LaunchType t : values()) {
                if (t.value() == code) return t;
            }
            return null;
        }
    }

    private String host;
    private LaunchType launchType;
    private String launchToken;
    private String inviteToken;
    private String guestToken;
    private String sessionName;

    private String reconnectUrl;
    private String zebraUrl;
    private String jinxUrl;
    private String sessionServerKey;
    private String userId;
    private String authToken;
    private String bbCollabClientUUID;

    /**
     * Same as the four-argument form with no invite token.
     */
    public CollabSessionInfo(String host, LaunchType launchType, String launchToken) {
        this(host, launchType, launchToken, null);
    }
    /**
     * The token goes into launchToken for JOIN and into guestToken for GUEST, leaving the other
     * one null. A null launchType throws NullPointerException from the enum switch.
     */
    public CollabSessionInfo(String host, LaunchType launchType, String launchToken, String inviteToken) {
        this.host = host;
        this.launchType = launchType;
        switch(launchType) {
            case JOIN:
                this.launchToken = launchToken;
                break;
            case GUEST:
                this.guestToken = launchToken;
                break;
        }
        this.inviteToken = inviteToken;
    }

    /**
     * True when a guest or invite token exists, whatever the launch type.
     */
    public boolean canReconnectInApp() {
        return guestToken != null || inviteToken != null;
    }

    /**
     * True only when in-app reconnect is unavailable and both the jinx URL and the auth token are
     * non-empty by StringUtil.isEmpty. For example, a JOIN session with no invite token qualifies
     * once both are set.
     */
    public boolean shouldReconnectWithAuthToken() {
        return !canReconnectInApp()
            && !StringUtil.isEmpty(jinxUrl)
            && !StringUtil.isEmpty(authToken);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLaunchToken() {
        return launchToken;
    }

    public void setLaunchToken(String launchToken) {
        this.launchToken = launchToken;
    }

    public LaunchType getLaunchType() {
        return launchType;
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    public String getGuestToken() {
        return guestToken;
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getReconnectUrl() {
        return reconnectUrl;
    }

    public void setReconnectUrl(String reconnectUrl) {
        this.reconnectUrl = reconnectUrl;
    }

    public String getZebraUrl() {
        return zebraUrl;
    }

    public void setZebraUrl(String zebraUrl) {
        this.zebraUrl = zebraUrl;
    }

    public String getJinxUrl() {
        return jinxUrl;
    }

    public void setJinxUrl(String jinxUrl) {
        this.jinxUrl = jinxUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getBbCollabClientUUID() {
        return this.bbCollabClientUUID;
    }

    public void setBbCollabClientUUID(String bbCollabClientUUID) {
        this.bbCollabClientUUID = bbCollabClientUUID;
    }

    /**
     * Plain concatenation: host "H" and key "K" give "H/collab/api/saturn/K". An unset host or key
     * appears as the text "null".
     */
    public String getSaturnContentUrl() {
        return this.host + "/collab/api/saturn/" + this.sessionServerKey;
    }

    public String getSessionServerKey() {
        return this.sessionServerKey;
    }

    public void setSessionServerKey(String sessionServerKey) {
        this.sessionServerKey = sessionServerKey;
    }

}
