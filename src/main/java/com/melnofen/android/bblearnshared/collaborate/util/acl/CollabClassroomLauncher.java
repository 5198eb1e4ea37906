package com.melnofen.android.bblearnshared.collaborate.util.acl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Roster;
import com.dalrarel.classroom.ZebraFeature;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.core.EventManager;
import com.obrinex.sdk.core.Zebra;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DisconnectThread;
import unnamed.ZebraLaunchThread;

/**
 * Drives the classroom connection flow: retrieves the session details (join or guest flow),
 * logs in to the Saturn service and then connects the classroom with the returned jinx url
 * and auth token.
 */
public class CollabClassroomLauncher {

    public static final String KEY_SESSION_NAME = "sessionName";
    public static final String KEY_RECONNECT_URL = "reconnectUrl";
    public static final String KEY_JINX_URL = "jinxUrl";
    public static final String KEY_AUTH_TOKEN = "authToken";
    public static final String KEY_ZEBRA_URL = "zebraUrl";
    public static final String KEY_LAUNCH_TOKEN = "launchToken";
    public static final String KEY_SATURN_DETAILS = "saturn";
    public static final String KEY_SESSION_SERVER_KEY = "sessionServerKey";
    public static final String KEY_SESSION_DETAILS = "sessionDetails";
    public static final String KEY_USERNAME = "username";
    public static final String SATURN_API_PATH = "/collab/api/saturn/";
    private APIConstants.ClassroomConnectionState connectionState = null;
    private boolean connecting = false;


    private final AtomicBoolean disconnectPending = new AtomicBoolean(false);
    public Classroom classroom;
    private CollabNotificationRegistry notificationRegistry;
    private WeakReference<Context> contextRef;
    private CollabSessionInfo sessionInfo;

    /**
     * Primary Constructor
     * @param context the context used to determine the network type
     */
    public CollabClassroomLauncher(Context context) {
        // Installs a process-wide cookie store, replacing any default handler, so cookies from one
        // response (for example the Saturn login) go out on later URL connections made anywhere in
        // the process.
        CookieHandler.setDefault(new CookieManager());
        // Held weakly so the launcher does not keep the context alive; a cleared reference makes
        // getNetworkClass report NETWORK_NONE.
        contextRef = new WeakReference<>(context);
    }

    /**
     * @return whether a reconnect with the auth token applies, which is only the case for sessions
     * joined through the JOIN flow.
     */
    public boolean shouldReconnectWithAuthToken() {
        // Null-safe: false before any session has been started.
        return sessionInfo != null && sessionInfo.shouldReconnectWithAuthToken() &&
            sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.JOIN;
    }

    /**
     * Precondition: a session has been started, since sessionInfo is dereferenced here. Does
     * nothing for GUEST sessions. Clearing the flags first means an earlier disconnect request no
     * longer cancels this connect.
     */
    public void reconnectWithAuthToken() {
        if (sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.JOIN) {
            resetConnectionFlags();
            connectWithTokens(sessionInfo.getJinxUrl(), sessionInfo.getAuthToken());
        }
    }

    /**
     * utility function to get the session name for the session to be displayed in the welcome screen
     *
     * @param hostname    server url
     * @param loginType   join/guest/launch
     * @param accessToken invite token /guest token/launch token
     * @return session name which needs to be displayed
     */
    public static String getSessionName(@NonNull String hostname, @NonNull CollabSessionInfo.LaunchType loginType, @NonNull String accessToken) {

        String requestUrl;
        String sessionName = null;

        if (!hostname.startsWith("https://") && !hostname.startsWith("http://")) {
            hostname = "https://" + hostname;
        }

        // Every type other than GUEST, including JOIN, uses the launch endpoint here.
        if (loginType == CollabSessionInfo.LaunchType.GUEST) {
            requestUrl = hostname + "/collab/api/guest/" + accessToken;
        } else /*require launch or join*/ {
            requestUrl = hostname + "/collab/api/launch/" + accessToken;
        }

        try {
            // Blocking call; a null response or empty body leaves the name null.
            CollabClassroomNetworkUtil.Response response = CollabClassroomNetworkUtil.sendHttpRequest(requestUrl, "GET", null, null, null);
            JSONObject sessionDetailsJson;
            if (response != null && !StringUtil.isEmpty(response.json)) {
                sessionDetailsJson = new JSONObject(response.json);
                // A missing key throws and is caught, so every failure path returns null.
                sessionName = sessionDetailsJson.getString(KEY_SESSION_NAME);
            }
        } catch (JSONException e) {
            Logr.error("Cannot parse session name", e);
        }
        return sessionName;
    }

    /**
     * Public interface for the class which performs the full flow to open a session. Behavior of the function for different input parameters is as follows:
     * 1. Join flow: If a valid host url, token, and "join" type are passed in, the function will attempt to retrieve the session details using the given token.
     * 2. Guest flow: if a valid host url, token, and "guest" type are passed in, the function will attempt to retrieve the session details using the guest token.
     * <p/>
     * Upon successful retrieval of session details and login to Saturn, a connection to the classroom will be established.
     *
     * @param sessionInfo A container for all the session-related parameters.
     * @param userId      The username sent with the guest request.
     */
    public void connectToClassroom(CollabSessionInfo sessionInfo, String userId) {
        // Only warns and then carries on; the flow below makes up to three blocking HTTP requests.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // This shouldn't be run on the main thread (UI thread)
            Logr.warn(CollabClassroomLauncher.class.getSimpleName(), "#connectToClassroom(CollabSessionInfo, String) is blocking and should not be run on the main thread!");
        }
        // check for empty parameters
        if (StringUtil.isEmpty(sessionInfo.getHost())
                || sessionInfo.getLaunchType() == null
                || (StringUtil.isEmpty(sessionInfo.getInviteToken())
                && StringUtil.isEmpty(sessionInfo.getGuestToken())
                && StringUtil.isEmpty(sessionInfo.getLaunchToken()))) {
            // Rejected before sessionInfo is stored, so a previous session's info is kept.
            notifyConnectionFailed("CONNECTION_FAILED", "Session params missing!");
            return;
        }
        //If we got here, that means we will attempt a connection
        resetConnectionFlags();

        // Normalises the caller's object in place, so every URL built from getHost() below carries
        // a scheme.
        if (!sessionInfo.getHost().startsWith("https://") && !sessionInfo.getHost().startsWith("http://")) {
            sessionInfo.setHost("https://" + sessionInfo.getHost());
        }

        // Stored before the fetch because both steps below read and write this.sessionInfo.
        this.sessionInfo = sessionInfo;
        // Order matters: the details give the server key and launch token, the login uses them to
        // get the jinx url and auth token, and the connect needs those two. Each step reports its
        // own failure.
        if (fetchSessionDetails(userId)) {
            if (loginToSaturn()) {
                // The only place classroom is assigned; until a login succeeds, connectWithTokens
                // and disconnectClassroom see null.
                classroom = Classroom.getSharedClassroom();
                classroom.setDeviceClass(APIConstants.ClassroomDeviceClass.DEVICE_PHONE);
                connectWithTokens(this.sessionInfo.getJinxUrl(), this.sessionInfo.getAuthToken());
            }
        }
    }

    /**
     * This retrieves session details depending on the session params specified.
     * This can be either:
     * 1. join type - where we retrieve the session details using an invite token or a launch token
     * 2. guest type - where we retrieve the session details using a guest token
     *
     * @return 'true' if the session details was retrieve successfully, 'false' otherwise.
     */
    private boolean fetchSessionDetails(String userId) {
        // retrieve the session details depending on the session params specified
        CollabClassroomNetworkUtil.Response response;
        String requestUrl;
        // guest type
        if (sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.GUEST) {
            requestUrl = sessionInfo.getHost() + "/collab/api/guest/" + sessionInfo.getGuestToken();
            try {
                // json object for the request body
                JSONObject jsonReqBody = new JSONObject();
                jsonReqBody.put(KEY_USERNAME, userId);

                // request headers
                HashMap<String, String> headers = new HashMap<>();
                headers.put(CollabClassroomNetworkUtil.REQUEST_HEADER_CONTENT_TYPE, "application/json");

                // UTF-8 is a charset every Java runtime must support, so the encoding catch below
                // is not reached in practice.
                response = CollabClassroomNetworkUtil.sendHttpRequest(requestUrl, "POST", headers, jsonReqBody.toString().getBytes("UTF-8"), null);
            } catch (JSONException e) {
                notifyConnectionFailed("CONNECTION_FAILED", "Connection attempt fail - Cannot create JSON request");
                return false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                notifyConnectionFailed("CONNECTION_FAILED", "Connection attempt fail - Cannot create JSON request");
                return false;
            }
        }
        // join type
        else if (sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.JOIN) {
            // An invite token wins over a launch token when both are set; a null or empty one
            // sends the flow to the launch path. Invite is POST, launch is GET.
            if (!StringUtil.isEmpty(sessionInfo.getInviteToken())) {
                requestUrl = sessionInfo.getHost() + "/collab/api/invite/" + sessionInfo.getInviteToken();
                response = CollabClassroomNetworkUtil.sendHttpRequest(requestUrl, "POST", null, null, null);
            } else {
                requestUrl = sessionInfo.getHost() + "/collab/api/launch/" + sessionInfo.getLaunchToken();
                response = CollabClassroomNetworkUtil.sendHttpRequest(requestUrl, "GET", null, null, null);
            }
        } else {
            // session params are invalid
            notifyConnectionFailed("CONNECTION_FAILED", "Unknown launch type");
            return false;
        }

        // Error bodies also pass this check, because sendHttpRequest returns the error stream
        // text; they then fail in the parsing below unless they carry the keys.
        if (response == null || StringUtil.isEmpty(response.json)) {
            //logr error, unable to log in
            notifyConnectionFailed("CONNECTION_FAILED", "Unable to retrieve server key");
            return false;
        }

        try {
            JSONObject sessionDetailsJson = new JSONObject(response.json);
            Logr.debug("session details " + sessionInfo.getLaunchType() + " retrieved");

            // optString gives "" when the key is absent, so an existing launch token is replaced
            // only by a non-empty one.
            String launchToken = sessionDetailsJson.optString(KEY_LAUNCH_TOKEN);
            if(!StringUtil.isEmpty(launchToken)) {
                sessionInfo.setLaunchToken(launchToken);
            }

            // Required keys: any missing one throws, yet values set before the throw stay on
            // sessionInfo.
            sessionInfo.setSessionServerKey(sessionDetailsJson.getString(KEY_SESSION_SERVER_KEY));
            sessionDetailsJson = sessionDetailsJson.getJSONObject(KEY_SESSION_DETAILS);
            sessionInfo.setSessionName(sessionDetailsJson.getString(KEY_SESSION_NAME));
            sessionInfo.setReconnectUrl(sessionDetailsJson.getString(KEY_RECONNECT_URL));
            return true;
        } catch (JSONException e) {
            notifyConnectionFailed("CONNECTION_FAILED", "Unable to retrieve session details - Cannot parse JSON response");
            return false;
        }
    }

    /**
     * This logs in to the Saturn service. It requires the session details from the previous step
     * so that we have the session server key and the launch token.
     *
     * @return 'true' if the login was successful, 'false' means otherwise.
     */
    private boolean loginToSaturn() {

        // For a server key "k1" this is host + "/collab/api/saturn/k1/login".
        String requestUrl = sessionInfo.getHost() + SATURN_API_PATH + sessionInfo.getSessionServerKey() + "/login";
        Map<String, String> headers = new HashMap<>();
        headers.put(CollabClassroomNetworkUtil.REQUEST_HEADER_LOGIN_TOKEN, sessionInfo.getLaunchToken());

        Map<String, List<String>> responseHeaders = new HashMap<>();
        CollabClassroomNetworkUtil.Response response = CollabClassroomNetworkUtil.sendHttpRequest(requestUrl, "PUT", headers, null, responseHeaders);
        if (response == null || StringUtil.isEmpty(response.json)) {
            notifyConnectionFailed("CONNECTION_FAILED", "Unable to login to the saturn - empty response");
            return false;
        }

        Logr.debug("login sas response code: " + response.code);
        // check for the session full status
        if (response.code == 409) {
            // session is full, return to the session was full state
            notifyConnectionFailed("SESSION_FULL", "Session is full.");
            return false;
        } else if (response.code >= 400) {
            notifyConnectionFailed("CONNECTION_FAILED", "Unable to login to the saturn - error status " + response.code);
            return false;
        } else {
            //Extract the uuid from the headers.
            List<String> cookieList = responseHeaders.get("Set-Cookie");
            // The first Set-Cookie value carrying the client uuid is used.
            if(CollectionUtil.isEmpty(cookieList)) {
                Logr.info("Set-Cookie not found in returned response header");
            } else {
                String uuidString = "BbCollabClientUUID=";
                String uuid = null;
                for (String cookie : cookieList) {
                    if (cookie != null && cookie.contains(uuidString)) {
                        uuid = cookie;
                        break;
                    }
                }
                if (uuid == null) {
                    Logr.info("BbCollabClientUUID cookie not found in returned response header");
                } else {
                    // Keeps everything after the marker up to the first ';' or the end of the value;
                    // "BbCollabClientUUID=abc; Path=/" gives "abc".
                    uuid = uuid.substring(uuid.indexOf(uuidString)+uuidString.length());
                    int end = uuid.indexOf(';');
                    if (end >= 0) {
                        uuid = uuid.substring(0, end);
                    }
                    sessionInfo.setBbCollabClientUUID(uuid.trim());
                }
            }
        }

        // "saturn" is a nested object, re-read from its JSON text. If either parse fails the map
        // is empty, the three values below become null, and this method still returns true.
        Map<String, String> jsonMap = CollabClassroomNetworkUtil.jsonStringToMap(response.json);
        jsonMap = CollabClassroomNetworkUtil.jsonStringToMap(jsonMap.get(KEY_SATURN_DETAILS));

        sessionInfo.setZebraUrl(jsonMap.get(KEY_ZEBRA_URL));
        sessionInfo.setJinxUrl(jsonMap.get(KEY_JINX_URL));
        sessionInfo.setAuthToken(jsonMap.get(KEY_AUTH_TOKEN));

        return true;
    }

    /**
     * A generic function to connect to the classroom.
     *
     * @param jinxUrl   The String that indicates the jinxUrl.
     * @param authToken The String that indicates the authentication token.
     */
    private void connectWithTokens(String jinxUrl, String authToken) {
        if (classroom != null) {
            // Consumes the flag: a disconnect requested before the connect cancels exactly this
            // one connect attempt.
            if (disconnectPending.compareAndSet(true, false)) {
                Logr.debug("Pending disconnection -> do not attempt to connect");
                return;
            }

            // Old listeners are dropped first so a reconnect does not handle each notification
            // twice.
            if (notificationRegistry != null) {
                notificationRegistry.removeAll();
                notificationRegistry = null;
            }

            // The notification registry helps automatically clean up any handlers that we add as notification processors.
            notificationRegistry = new CollabNotificationRegistry(classroom);

            // Allow us to detect changes to the connection state.
            notificationRegistry.add("classroom.connectionStateChanged", new ConnectionStateListener());

            // Detect if the session unique identifier has changed.
            notificationRegistry.add("classroom.sessionUidChanged", new SessionUidListener());

            classroom.connect(jinxUrl, authToken, getNetworkClass(contextRef.get()));
        }
    }

    /**
     * Attempts to disconnect the user from the current classroom session.
     */
    public void disconnectClassroom() {
        // connectionState is null until the first state notification. In any other state the
        // request is parked in disconnectPending, to be consumed by the next connectWithTokens or
        // by the CONNECTED notification.
        if (classroom != null &&
                (connectionState == APIConstants.ClassroomConnectionState.CONNECTED_STATE ||
                        connectionState == APIConstants.ClassroomConnectionState.CONNECTING_STATE)) {
            disconnectAsync();
        } else {
            // Mark the fact that there is a pending disconnect so if the connect shows up we'll skip it.
            disconnectPending.set(true);
        }
    }

    /**
     * Async disconnection from the classroom.
     */
    private void disconnectAsync() {
        DisconnectThread disconnectThread = new DisconnectThread(this);
        disconnectThread.start();
    }

    /**
     * @return A base URL for content requests to be made with
     * this launcher session. This should be used for construction
     * of full urls in requests.
     */
    public String getBaseContentUrl() {
        // Precondition: sessionInfo is set; the content URL comes from it as stored.
        return sessionInfo.getSaturnContentUrl();
    }

    /**
     * @return The headers (client uuid and user id) required for
     * content requests made with this launcher session.
     */
    public Map<String, String> getRequiredContentUrlHeaders() {
        // A new map on every call, so callers may modify it.
        Map<String, String> requestHeaders = new HashMap<>();

        String uuid = sessionInfo.getBbCollabClientUUID();
        if(uuid != null) {
            // Omitted when the login response carried no Set-Cookie header.
            requestHeaders.put("BbCollabClientUUID", uuid);
        } else {
            Logr.debug("Not setting KEY_REQUEST_CLIENT_UUID in collabHeader because uuid value is null");
        }

        // Put even when the user id is null; HashMap accepts null values.
        requestHeaders.put("zjsdk.username.saturn", sessionInfo.getUserId());

        return requestHeaders;
    }

    private void resetConnectionFlags() {
        disconnectPending.set(false);
        connecting = false;
    }

    private void notifyConnectionFailed(String errorCode, String message) {
        Logr.error("Login Failed: " + message);
        // The event name is always CONNECTION_FAILED; listeners tell causes apart by errorCode.
        EventManager.dispatchEvent("CONNECTION_FAILED", errorCode, ConnectionManager.getCurrentContext());
    }

    /**
     * An active network of any type other than WIFI or MOBILE, or no active network, maps to
     * NETWORK_NONE.
     */
    private static APIConstants.ClassroomNetworkClass getNetworkClass(Context context) {
        APIConstants.ClassroomNetworkClass nwClass = APIConstants.ClassroomNetworkClass.NETWORK_NONE;

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        nwClass = APIConstants.ClassroomNetworkClass.NETWORK_WIFI;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        nwClass = APIConstants.ClassroomNetworkClass.NETWORK_CELLULAR;
                        break;
                }
            }
        }

        return nwClass;
    }

    private void launchZebra() {
        // The event stream's user id is the student's client address in the classroom, which the
        // roster gives once the classroom has assigned it.
        Roster roster = classroom.getRoster();
        if (roster != null) {
            if (roster.getMyAddress() >= APIConstants.SpecialAddressIds.FIRST_CLIENT.getValue()) {
                sessionInfo.setUserId(String.valueOf(roster.getMyAddress()));
            }
            roster.dispose();
        }
        // The session UID is read before the feature is disposed.
        ZebraFeature zebraFeature = classroom.getZebraFeature();
        String sessionUid = null;

        if (zebraFeature != null) {
            sessionUid = zebraFeature.getSessionUID();
            zebraFeature.dispose();
        }

        // Both the connect and the UID-change notifications call this, so a UID that is not yet
        // available when connected dispatches a failure here. Each successful pass starts a new
        // launch thread.
        if (sessionInfo.getUserId() == null || sessionUid == null) {
            EventManager.dispatchEvent("CONNECTION_FAILED", "CONNECTION_FAILED", ConnectionManager.getCurrentContext());
            return;
        }

        Zebra zebra = new Zebra("");
        zebra.setZEventKeyValue("USER_ID_KEY", sessionInfo.getUserId());
        zebra.setZEventKeyValue("SESSION_ID_KEY", "");
        zebra.setZEventKeyValue("SERVER_KEY", sessionInfo.getZebraUrl());
        zebra.setZEventKeyValue("ROOM_SESSION_KEY", sessionUid);
        zebra.setZEventKeyValue("AUTH_TOKEN", sessionInfo.getAuthToken());
        zebra.setZEventKeyValue("BASE_URL_KEY", sessionInfo.getHost());
        zebra.setZEventKeyValue("SESSION_SERVER_KEY", sessionInfo.getSessionServerKey());
        zebra.setZEventKeyValue("BBCOLLAB_CLIENT_UUID", sessionInfo.getBbCollabClientUUID());

        startZebraThread(zebra);
    }

    // Launches zebra on a separate thread.
    private void startZebraThread(Zebra zebra) {
        // Create the zebra thread and kick it off
        ZebraLaunchThread zebraThread = new ZebraLaunchThread(this, zebra);
        zebraThread.start();
    }

    public CollabSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    private class ConnectionStateListener implements NotificationListener {
        @Override
        public void onNotification(NotificationListener.Notification notification) {
            // Cached so disconnectClassroom can decide between disconnecting now and parking the
            // request.
            connectionState = APIConstants.ClassroomConnectionState.valueOf(notification.intValue());

            if (connectionState == APIConstants.ClassroomConnectionState.CONNECTED_STATE) {
                connecting = false;
            }

            // If we were attempting to connect and the connection succeeded, see if we were told to disconnect
            // in the meantime.  If so, we'll avoid sending an open window command and just immediately disconnect.
            // No need to notify anyone since we told them to disconnect.
            if (connectionState == APIConstants.ClassroomConnectionState.CONNECTED_STATE &&
                    disconnectPending.compareAndSet(true, false)) {
                // The state is CONNECTED here, so this goes straight to disconnectAsync.
                disconnectClassroom();
            }
            // Open the window when the connection is complete.
            else if (connectionState == APIConstants.ClassroomConnectionState.CONNECTED_STATE) {
                launchZebra();
            }
            else if (connectionState == APIConstants.ClassroomConnectionState.DISCONNECTED_STATE) {
                // After a successful disconnect, we don't want to see any more notifications.
                // Note that we want to be careful when calling removeAll since it is a batch request
                // and once we've called it we lose our ability to remove specific listeners later on.
                // We're staying somewhat safe because disconnectClassroom should only ever move
                // the state to DISCONNECTING_STATE and then when that finishes it moves to DISCONNECTED_STATE.
                // So we can safely do this removeAll here.  But if we ever move to issuing the disconnect and
                // then immediately trying to reconnect, we'll need to have safer logic here.
                notificationRegistry.removeAll();
                // Nulled so the next connectWithTokens builds a fresh registry.
                notificationRegistry = null;
            }
        }
    }

    private class SessionUidListener implements NotificationListener {
        @Override
        public void onNotification(NotificationListener.Notification notification) {
            // Update the session status and if it is now valid, then open the window.
            if (connectionState == APIConstants.ClassroomConnectionState.CONNECTED_STATE) {
                // Covers the session UID arriving after the connection completed.
                launchZebra();
            }
        }
    }
}
