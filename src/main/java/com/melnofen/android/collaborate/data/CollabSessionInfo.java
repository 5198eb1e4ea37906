/*
 * Carries what is needed to launch and later reconnect to a collaboration session. The host and
 * the token from the launch are set in the constructor; values such as the reconnect URL, user id,
 * auth token and server key are set through setters afterwards. The LaunchType decides whether the
 * token is stored as the launch token or the guest token. The two reconnect predicates read those
 * tokens to choose between reconnecting in the app and reconnecting with the auth token.
 */
package com.melnofen.android.collaborate.data;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class CollabSessionInfo
{
    /**
     * Parameter names for reading a session launch URI.
     */
    public static final String SESSION_URI_PARAM_HOST = "host";
    public static final String SESSION_URI_PARAM_LAUNCH_TOKEN = "launchToken";
    public static final String SESSION_URI_PARAM_LAUNCH_TYPE = "launchType";
    public static final String SESSION_URI_PARAM_INVITE_TOKEN = "inviteToken";

    /**
     * Each launch type carries an int code: JOIN is 0 and GUEST is 1.
     */
    public enum LaunchType
    {
        JOIN(0),
        GUEST(1);

        private int val;

        LaunchType(int val)
        {
            this.val = val;
        }

        public int value()
        {
            return val;
        }

        /**
         * Linear search over the constants; a code with no match, e.g. 2, returns null.
         */
        public static LaunchType getTypeFromValue(int value)
        {
            for (LaunchType type : values())
            {
                if (type.value() == value)
                {
                    return type;
                }
            }

            return null;
        }
    }

    private String host;
    private String launchToken;
    private String inviteToken;
    private LaunchType launchType;
    private String guestToken;
    private String sessionName;
    private String sessionServerKey;

    /**
     * Set only through setters after construction, so each is null until then.
     */
    private String reconnectUrl;
    private String userId;
    private String authToken;
    private String jinxUrl;
    private String zebraUrl;
    private String bbCollabClientUUID;

    /**
     * Defaults to false until setLargeSession is called.
     */
    private boolean largeSession;

    /**
     * Builds the info with no invite token.
     */
    public CollabSessionInfo(String host, LaunchType launchType, String launchToken)
    {
        this(host, launchType, launchToken, null);
    }

    public CollabSessionInfo(String host, LaunchType launchType, String launchToken, String inviteToken)
    {
        this.host = host;
        this.launchType = launchType;
        // Exactly one of launchToken and guestToken receives the token; a null launchType throws
        // NullPointerException at this switch.
        switch (launchType)
        {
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
     * True for every guest launch, and for any launch that has an invite token.
     */
    public boolean canReconnectInApp()
    {
        return this.guestToken != null || this.inviteToken != null;
    }

    public boolean shouldReconnectWithAuthToken()
    {
        // E.g. a JOIN launch with no invite token, but with jinxUrl and authToken both set, gives
        // true; any guest or invite token makes it false.
        return !canReconnectInApp() && !StringUtil.isEmpty(jinxUrl) && !StringUtil.isEmpty(authToken);
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getLaunchToken()
    {
        return launchToken;
    }

    public void setLaunchToken(String launchToken)
    {
        this.launchToken = launchToken;
    }

    public LaunchType getLaunchType()
    {
        return launchType;
    }

    public String getInviteToken()
    {
        return inviteToken;
    }

    public void setInviteToken(String inviteToken)
    {
        this.inviteToken = inviteToken;
    }

    public String getGuestToken()
    {
        return guestToken;
    }

    public void setGuestToken(String guestToken)
    {
        this.guestToken = guestToken;
    }

    public String getSessionName()
    {
        return sessionName;
    }

    public void setSessionName(String sessionName)
    {
        this.sessionName = sessionName;
    }

    public String getReconnectUrl()
    {
        return reconnectUrl;
    }

    public void setReconnectUrl(String reconnectUrl)
    {
        this.reconnectUrl = reconnectUrl;
    }

    public String getZebraUrl()
    {
        return zebraUrl;
    }

    public void setZebraUrl(String zebraUrl)
    {
        this.zebraUrl = zebraUrl;
    }

    public String getJinxUrl()
    {
        return jinxUrl;
    }

    public void setJinxUrl(String jinxUrl)
    {
        this.jinxUrl = jinxUrl;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getAuthToken()
    {
        return authToken;
    }

    public void setAuthToken(String authToken)
    {
        this.authToken = authToken;
    }

    public String getBbCollabClientUUID()
    {
        return bbCollabClientUUID;
    }

    public void setBbCollabClientUUID(String bbCollabClientUUID)
    {
        this.bbCollabClientUUID = bbCollabClientUUID;
    }

    public String getSaturnContentUrl()
    {
        // Plain concatenation, e.g. host "H" and key "K" give "H/collab/api/saturn/K"; while the
        // key is unset, the literal text "null" ends up in the URL.
        return host + "/collab/api/saturn/" + sessionServerKey;
    }

    public String getSessionServerKey()
    {
        return sessionServerKey;
    }

    public void setSessionServerKey(String sessionServerKey)
    {
        this.sessionServerKey = sessionServerKey;
    }

    public void setLargeSession(boolean largeSession)
    {
        this.largeSession = largeSession;
    }

    public boolean isLargeSession()
    {
        return largeSession;
    }
}
