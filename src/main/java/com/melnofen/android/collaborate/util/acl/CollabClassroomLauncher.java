/*
 * Runs a blocking connect sequence to a collaborative classroom. connectToClassroom checks the
 * session parameters and adds a scheme to the host. fetchSessionDetails and loginToSaturn then use
 * CollabClassroomNetworkUtil to fill the shared CollabSessionInfo with the server key, launch
 * token, client UUID cookie and the Jinx, Zebra and auth values. connectClassroom registers two
 * listeners on the shared Classroom and connects it: the session-UID listener joins the Zebra
 * session once per connection, and the connection-state listener tracks connectionState.
 * disconnectPending lets a disconnect asked for before the connection is up take effect later.
 * Failures in the connect steps are dispatched as a CONNECTION_FAILED event with a code.
 */
package com.melnofen.android.collaborate.util.acl;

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
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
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

/**
 * Managing classroom connection using ACL
 * Encapsulates reconnect flow
 */
public class CollabClassroomLauncher {
	/**
	 * Keys read from or written to the JSON bodies of the session, guest and Saturn requests;
	 * SATURN_API_PATH is joined with the session server key to build the login URL.
	 */
	public static final String KEY_SESSION_NAME = "sessionName";
	public static final String KEY_RECONNECT_URL = "reconnectUrl";
	public static final String KEY_SESSION_SERVER_KEY = "sessionServerKey";
	public static final String KEY_LARGE_SESSION = "largeSessionEnabled";
	public static final String KEY_LAUNCH_TOKEN = "launchToken";
	public static final String KEY_USERNAME = "username";
	public static final String KEY_SESSION_DETAILS = "sessionDetails";
	public static final String KEY_SATURN_DETAILS = "saturn";
	public static final String KEY_ZEBRA_URL = "zebraUrl";
	public static final String KEY_JINX_URL = "jinxUrl";
	public static final String KEY_AUTH_TOKEN = "authToken";
	public static final String SATURN_API_PATH = "/collab/api/saturn/";

	/**
	 * Last state reported by ConnectionStateListener, null until the first notification;
	 * disconnectClassroom reads it to choose between disconnecting now and deferring.
	 */
	private APIConstants.ClassroomConnectionState connectionState = null;
	/**
	 * Assigned only in connectToClassroom after both HTTP steps succeed; while it is null,
	 * connectClassroom does nothing and disconnect requests are deferred.
	 */
	private Classroom classroom;

	private CollabSessionInfo sessionInfo;
	/**
	 * Set when the Zebra session is joined, so repeated session-UID notifications join only once;
	 * cleared by resetState and after a disconnect.
	 */
	private boolean joinedSession = false;
	/**
	 * Records a disconnect asked for while not connected or connecting; it is consumed by
	 * compareAndSet, either in connectClassroom to skip the connect or on CONNECTED_STATE to
	 * disconnect then, so only one of them acts on it.
	 */
	private final AtomicBoolean disconnectPending = new AtomicBoolean(false);
	/**
	 * Held weakly, so getNetworkClass receives null once the context is collected and then reports
	 * NETWORK_NONE.
	 */
	private WeakReference<Context> contextRef;

	public CollabClassroomLauncher(Context context) {
		// Installs a process-wide cookie store so URL connections keep cookies across the session,
		// guest and Saturn requests; each new launcher replaces the previous default handler.
		CookieHandler.setDefault(new CookieManager());
		contextRef = new WeakReference<>(context);
	}

	/**
	 * Does the reconnect flow need to be attempted
	 * @return true is reconnect with authToken is required
	 */
	public boolean shouldReconnectWithAuthToken() {
		// All three conditions must hold, and a null sessionInfo (no connect yet) yields false
		// rather than throwing.
		return sessionInfo != null
				&& sessionInfo.shouldReconnectWithAuthToken()
				&& sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.JOIN;
	}

	/**
	 * Reconnect with authToken
	 */
	public void reconnectWithAuthToken() {
		// Only JOIN launches are reconnected; connectToClassroom must have run first, since
		// sessionInfo is dereferenced unchecked.
		if (sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.JOIN) {
			// Clears both flags so a stale pending disconnect does not skip this connect and the
			// new connection can join Zebra again.
			resetState();
			connectClassroom(sessionInfo.getJinxUrl(), sessionInfo.getAuthToken());
		}
	}

	/**
	 * Fetches only the session name with a GET; returns null when the request fails, the body is
	 * empty, or the JSON lacks sessionName.
	 */
	public static String getSessionName(@NonNull String baseUrl, @NonNull CollabSessionInfo.LaunchType launchType,
	                                    @NonNull String token) {
		String sessionName = null;
		String url = baseUrl.startsWith("https://") || baseUrl.startsWith("http://") ? baseUrl : "https://" + baseUrl;
		// GUEST uses the guest endpoint; every other launch type uses the launch endpoint.
		url += launchType == CollabSessionInfo.LaunchType.GUEST ? "/collab/api/guest/" : "/collab/api/launch/"; //join
		url += token;

		try {
			CollabClassroomNetworkUtil.Response res = CollabClassroomNetworkUtil.sendHttpRequest(url, "GET", null, null, null);
			// getString throws JSONException when the key is absent; it is caught below and
			// logged, leaving null.
			sessionName = res != null && !StringUtil.isEmpty(res.json) ? new JSONObject(res.json).getString(KEY_SESSION_NAME) : null;
		} catch (JSONException e) {
			Logr.error("Cannot parse session name", e);
		}
		return sessionName;
	}

	/**
	 * Connect to the classroom
	 * @param sessionInfo session parameters
	 * @param userName display name entered by user
	 */
	public synchronized void connectToClassroom(CollabSessionInfo sessionInfo, String userName) {
		// Only a warning: the call still proceeds and blocks the main thread through all the HTTP
		// requests.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			Logr.warn(CollabClassroomLauncher.class.getSimpleName(),
					"#connectToClassroom(CollabSessionInfo, String) is blocking and should not be run on the main thread!");
		}

		// Host and launch type are required, plus at least one of the invite, guest or launch
		// tokens; otherwise a failure event is sent and no state changes.
		if (StringUtil.isEmpty(sessionInfo.getHost()) || sessionInfo.getLaunchType() == null ||
				    (StringUtil.isEmpty(sessionInfo.getInviteToken()) && StringUtil.isEmpty(sessionInfo.getGuestToken()) &&
						     StringUtil.isEmpty(sessionInfo.getLaunchToken()))) {
			reportConnectionFailed("CONNECTION_FAILED", "Session params missing!");
			return;
		}

		resetState();

		// Mutates the caller's CollabSessionInfo in place.
		if (!sessionInfo.getHost().startsWith("https://") && !sessionInfo.getHost().startsWith("http://")) {
			sessionInfo.setHost("https://" + sessionInfo.getHost());
		}

		// Stored before the HTTP steps because fetchSessionDetails and loginToSaturn read and fill
		// this field.
		this.sessionInfo = sessionInfo;

		// Short-circuits, so the Saturn login runs only after session details succeed, since it
		// needs the server key and launch token they set; each step reports its own failure.
		if (fetchSessionDetails(userName) && loginToSaturn()) {
			classroom = Classroom.getSharedClassroom();

			classroom.setDeviceClass(APIConstants.ClassroomDeviceClass.DEVICE_PHONE);
			connectClassroom(this.sessionInfo.getJinxUrl(), this.sessionInfo.getAuthToken());
		}
	}

	/**
	 * Picks the endpoint by launch type: GUEST posts the user name as JSON to the guest endpoint,
	 * and JOIN posts to the invite endpoint when an invite token exists or else GETs the launch
	 * endpoint. It copies the server key, session name, reconnect URL, large-session flag and any
	 * launch token into sessionInfo, and returns false after reporting a failure.
	 */
	private boolean fetchSessionDetails(String userName) {
		CollabClassroomNetworkUtil.Response res = null;
		if (sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.GUEST) {
			String url = sessionInfo.getHost() + "/collab/api/guest/" + sessionInfo.getGuestToken();
			try {
				Map<String, String> map = new HashMap<>();
				map.put(CollabClassroomNetworkUtil.REQUEST_HEADER_CONTENT_TYPE, "application/json");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(KEY_USERNAME, userName);
				res = CollabClassroomNetworkUtil.sendHttpRequest(url, "POST", map,
						jsonObject.toString().getBytes("UTF-8"), null);
			} catch (JSONException e) {
				reportConnectionFailed("CONNECTION_FAILED", "Connection attempt fail - Cannot create JSON request");
				return false;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				reportConnectionFailed("CONNECTION_FAILED", "Connection attempt fail - Cannot create JSON request");
				return false;
			}

		} else if (sessionInfo.getLaunchType() == CollabSessionInfo.LaunchType.JOIN) {
			if (!StringUtil.isEmpty(sessionInfo.getInviteToken())) { //invite
				res = CollabClassroomNetworkUtil.sendHttpRequest(
						sessionInfo.getHost() + "/collab/api/invite/" + sessionInfo.getInviteToken(), "POST", null, null, null);
			} else { //join -> launch
				res = CollabClassroomNetworkUtil.sendHttpRequest(
						sessionInfo.getHost() + "/collab/api/launch/" + sessionInfo.getLaunchToken(), "GET", null, null, null);
			}
		} else {
			reportConnectionFailed("CONNECTION_FAILED", "Unknown launch type");
			return false;
		}

		// A null response (network error) and an empty body both count as failure; the HTTP status
		// is not checked here.
		if (res == null || StringUtil.isEmpty(res.json)) {
			reportConnectionFailed("CONNECTION_FAILED", "Unable to retrieve server key");
			return false;
		}

		try {
			JSONObject jsonObject = new JSONObject(res.json);
			Logr.debug("session details " + sessionInfo.getLaunchType() + ": " + jsonObject.toString(4));
			// optString gives an empty string when the key is absent, so the existing launch token
			// is kept unless the response supplies one.
			String launchToken = jsonObject.optString(KEY_LAUNCH_TOKEN);
			if (!StringUtil.isEmpty(launchToken)) {
				//launch token is available from the invite response
				sessionInfo.setLaunchToken(launchToken);
			}
			// sessionServerKey, sessionDetails, sessionName and reconnectUrl are mandatory; a
			// missing one throws and fails the step, possibly after earlier fields were already
			// set.
			sessionInfo.setSessionServerKey(jsonObject.getString(KEY_SESSION_SERVER_KEY));
			JSONObject sessionDetails = jsonObject.getJSONObject(KEY_SESSION_DETAILS);
			sessionInfo.setSessionName(sessionDetails.getString(KEY_SESSION_NAME));
			sessionInfo.setReconnectUrl(sessionDetails.getString(KEY_RECONNECT_URL));
			// optBoolean yields false when the key is absent.
			sessionInfo.setLargeSession(sessionDetails.optBoolean(KEY_LARGE_SESSION));
			return true;

		} catch (JSONException e) {
			reportConnectionFailed("CONNECTION_FAILED", "Unable to retrieve session details - Cannot parse JSON response");
			return false;
		}
	}

	/**
	 * PUTs to the host plus SATURN_API_PATH, server key and /login, with the launch token in a
	 * header, then reads the client UUID cookie and the saturn settings that give the Zebra URL,
	 * Jinx URL and auth token.
	 */
	private boolean loginToSaturn() {
		String baseUrl = sessionInfo.getHost() + SATURN_API_PATH + sessionInfo.getSessionServerKey() + "/login";

		// request the saturn details
		Map<String, String> headers = new HashMap<>();

		headers.put(CollabClassroomNetworkUtil.REQUEST_HEADER_LOGIN_TOKEN, sessionInfo.getLaunchToken());

		// extract cookie from header
		Map<String, List<String>> responseHeaders = new HashMap<>();
		CollabClassroomNetworkUtil.Response saturnRes = CollabClassroomNetworkUtil.sendHttpRequest(baseUrl, "PUT", headers, null, responseHeaders);

		if (saturnRes == null || StringUtil.isEmpty(saturnRes.json)) {
			reportConnectionFailed("CONNECTION_FAILED", "Unable to login to the saturn - empty response");
			return false;
		}

		// Parsed only for the debug log; a parse failure is printed and does not stop the login.
		try {
			JSONObject jsonObject = new JSONObject(saturnRes.json);
			Logr.debug("login sas response: " + jsonObject.toString(4));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 409 is checked before the generic 400-and-above branch, so a full session reports
		// SESSION_FULL instead of CONNECTION_FAILED.
		if (saturnRes.code == 409) {
			reportConnectionFailed("SESSION_FULL", "Session is full.");
			return false;
		}
		if (saturnRes.code >= 400) {
			reportConnectionFailed("CONNECTION_FAILED", "Unable to login to the saturn - error status " + saturnRes.code);
			return false;
		}
		List<String> setCookies = responseHeaders.get("Set-Cookie");
		// A missing cookie is not an error: the UUID stays unset and getRequiredContentUrlHeaders
		// omits it.
		if (CollectionUtil.isEmpty(setCookies)) {
			Logr.info("Set-Cookie not found in returned response header");
		} else {
			// The first Set-Cookie value carrying the "BbCollabClientUUID=" prefix is read. The
			// UUID is what follows the prefix, up to the first ';'.
			String hasCookiePrefix = "BbCollabClientUUID=";
			for (String cookieValue : setCookies) {
				if (cookieValue != null && cookieValue.contains(hasCookiePrefix)) {
					// For a value such as "BbCollabClientUUID=abc; Path=/" this stores "abc".
					sessionInfo.setBbCollabClientUUID(cookieValue.substring(
							cookieValue.indexOf(hasCookiePrefix) + hasCookiePrefix.length()).split(";")[0].trim());
					break;
				}
			}
		}

		//Discover what the server details are
		String saturnSettingsJson = CollabClassroomNetworkUtil.jsonStringToMap(saturnRes.json).get(CollabClassroomLauncher.KEY_SATURN_DETAILS);
		// jsonStringToMap returns an empty map for null or malformed JSON, so a missing saturn
		// object leaves the Zebra URL, Jinx URL and auth token null while the method still returns
		// true.
		Map<String, String> map = CollabClassroomNetworkUtil.jsonStringToMap(saturnSettingsJson);
		sessionInfo.setZebraUrl(map.get(CollabClassroomLauncher.KEY_ZEBRA_URL));
		sessionInfo.setJinxUrl(map.get(CollabClassroomLauncher.KEY_JINX_URL));
		sessionInfo.setAuthToken(map.get(CollabClassroomLauncher.KEY_AUTH_TOKEN));

		return true;
	}

	/**
	 * A pending disconnect is consumed here and the connect is skipped; otherwise listeners are
	 * registered before connect so notifications from this attempt are received.
	 */
	private void connectClassroom(String jinxUrl, String authToken) {
		if (classroom != null) {
			if (disconnectPending.compareAndSet(true, false)) {
				Logr.debug("Pending disconnection -> do not attempt to connect");
			} else {
				// Removing the old listeners first keeps a reconnect from leaving two sets
				// registered.
				if (this.notificationRegistry != null) {
					this.notificationRegistry.removeAll();
					this.notificationRegistry = null;
				}

				this.notificationRegistry = new CollabNotificationRegistry(classroom);
				notificationRegistry.add("classroom.connectionStateChanged", new ConnectionStateListener());

				this.notificationRegistry.add("classroom.sessionUidChanged", new SessionUidChangeListener());

				// A collected context gives NETWORK_NONE.
				classroom.connect(jinxUrl, authToken, getNetworkClass(contextRef.get()));
			}
		}
	}

	/**
	 * Disconnects at once only while connecting or connected; in any other state, including before
	 * a Classroom exists, it sets disconnectPending so the next connect is skipped or the next
	 * CONNECTED_STATE triggers the disconnect.
	 */
	public void disconnectClassroom() {
		if (classroom == null || (connectionState != APIConstants.ClassroomConnectionState.CONNECTED_STATE
				                          && connectionState != APIConstants.ClassroomConnectionState.CONNECTING_STATE)) {
			disconnectPending.set(true);
		} else {
			disconnectInBackground();
		}
	}

	/**
	 * Runs the disconnect on a new thread and clears joinedSession so a later connection may join
	 * Zebra again.
	 */
	private void disconnectInBackground() {
		new Thread() {
			@Override
			public void run() {
				if (classroom != null) {
					Logr.debug("Going to disconnect classroom");
					classroom.disconnect();
					joinedSession = false;
				}
			}
		}.start();
	}


	/**
	 * Requires sessionInfo to be set; the content URL comes from the session info itself.
	 */
	public String getBaseContentUrl() {
		return sessionInfo.getSaturnContentUrl();
	}

	/**
	 * Headers WebView needs to load content for Collaborate
	 * @return headers
	 */
	public Map<String, String> getRequiredContentUrlHeaders() {
		// Lets WebView content requests carry the client UUID from the Saturn login cookie and the
		// user id.
		Map<String, String> headers = new HashMap<>();
		String uuid = sessionInfo.getBbCollabClientUUID();
		//UUID is nullable as Set-Cookie might not exist in the response header
		if (uuid != null) {
			headers.put("BbCollabClientUUID", uuid);
		} else {
			Logr.debug("Not setting KEY_REQUEST_CLIENT_UUID in collabHeader because uuid value is null");
		}
		// In this class userId is set only by SessionUidChangeListener from the roster address.
		headers.put("zjsdk.username.saturn", sessionInfo.getUserId());
		return headers;
	}

	/**
	 * Keeps classroom, sessionInfo and connectionState; only the two flags that gate connecting
	 * and joining are cleared.
	 */
	private void resetState() {
		disconnectPending.set(false);
		joinedSession = false;
	}

	/**
	 * The event name is always CONNECTION_FAILED; the code argument distinguishes cases such as
	 * SESSION_FULL.
	 */
	private void reportConnectionFailed(String code, String message) {
		Logr.error("Login Failed: " + message);
		EventManager.dispatchEvent("CONNECTION_FAILED", code, ConnectionManager.getCurrentContext());
	}

	/**
	 * A null context, no active network, or any type other than mobile or Wi-Fi gives
	 * NETWORK_NONE.
	 */
	private static APIConstants.ClassroomNetworkClass getNetworkClass(Context context) {
		if (context != null) {
			ConnectivityManager connMgr = (ConnectivityManager) context.
					getSystemService(Context.CONNECTIVITY_SERVICE);

			// Get details on the currently active default data network
			//noinspection ConstantConditions
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null) {
				//No distinction between 3G/4G at the moment
				switch (networkInfo.getType()) {
					case ConnectivityManager.TYPE_MOBILE:
						return APIConstants.ClassroomNetworkClass.NETWORK_CELLULAR;
					case ConnectivityManager.TYPE_WIFI:
						return APIConstants.ClassroomNetworkClass.NETWORK_WIFI;
					default:
						break;
				}
			}
		}
		return APIConstants.ClassroomNetworkClass.NETWORK_NONE;
	}

	/**
	 * Once we know our Jinx address, we can join the Zebra session.
	 */
	class SessionUidChangeListener implements NotificationListener {
		private SessionUidChangeListener() {
		}

		@Override
		public void onNotification(NotificationListener.Notification notification) {
			// Reads this client's address from the roster and disposes it after use; with no
			// roster the address stays 0, which does not pass the check below.
			int myJinxId = 0;
			Roster roster;
			roster = CollabClassroomLauncher.this.classroom.getRoster();
			if (roster != null) {
				myJinxId = roster.getMyAddress();
				roster.dispose();
			}
			Logr.debug("SessionUidChangeListener : myJinxId = " + myJinxId);

			// Only a real client address (not a special one) can join the Zebra session, and only once
			if (myJinxId >= APIConstants.SpecialAddressIds.FIRST_CLIENT.getValue()) {
				if (!CollabClassroomLauncher.this.joinedSession) {
					CollabClassroomLauncher.this.joinedSession = true;
					// The roster address becomes the user id used for the Zebra join and the
					// content headers.
					sessionInfo.setUserId(String.valueOf(myJinxId));
					CollabClassroomLauncher.this.joinZebraSession();
				}
			}
		}
	}

	/**
	 * Keeps connectionState current: a drop to DISCONNECTED while still CONNECTING is reported as
	 * a failed connection, and reaching CONNECTED while a disconnect is pending triggers it.
	 */
	class ConnectionStateListener implements NotificationListener {
		private ConnectionStateListener() {
		}

		@Override
		public void onNotification(NotificationListener.Notification notification) {
			APIConstants.ClassroomConnectionState state = APIConstants.ClassroomConnectionState.valueOf(notification.intValue());

			Logr.info("Inside State: " + state);

			switch (state) {
				case DISCONNECTED_STATE:
					Logr.info("Inside State: DISCONNECTED_STATE ");
					Logr.debug("onNotification DISCONNECTED_STATE" + classroom.getConnectAttemptError());
					// Compares with the previous state, which is overwritten only below, so only a
					// failed attempt, not a later drop, sends CONNECTION_FAILED.
					if (connectionState == APIConstants.ClassroomConnectionState.CONNECTING_STATE) {
						EventManager.dispatchEvent("CONNECTION_FAILED", "CONNECTION_FAILED", ConnectionManager.getCurrentContext());
					}
					// Listeners are removed on disconnect; connectClassroom registers new ones for
					// the next attempt.
					if (notificationRegistry != null) {
						notificationRegistry.removeAll();
						notificationRegistry = null;
					}
					break;
				case CONNECTED_STATE:
					Logr.info("Inside State: CONNECTED_STATE ");
					if (disconnectPending.compareAndSet(true, false)) {
						disconnectInBackground();
					}
					break;
				default:
					break;
			}
			// Updated after the switch so the cases above still see the previous state.
			connectionState = state;
		}
	}

	/**
	 * Reads the room session UID from the Zebra feature, disposing it, and builds the Zebra
	 * parameters from sessionInfo; with no user id or session UID it dispatches CONNECTION_FAILED
	 * instead of joining.
	 */
	private void joinZebraSession() {
		String SessionUID = null;
		ZebraFeature zebraFeature = this.classroom.getZebraFeature();
		if (zebraFeature != null) {
			SessionUID = zebraFeature.getSessionUID();
			zebraFeature.dispose();
		}

		if (this.sessionInfo.getUserId() != null && SessionUID != null) {
			//code below starts the ZebraService
			Zebra zebraParams = new Zebra("");
			zebraParams.setZEventKeyValue("USER_ID_KEY", sessionInfo.getUserId());
			zebraParams.setZEventKeyValue("SESSION_ID_KEY", "");
			zebraParams.setZEventKeyValue("SERVER_KEY", sessionInfo.getZebraUrl());
			zebraParams.setZEventKeyValue("ROOM_SESSION_KEY", SessionUID);
			zebraParams.setZEventKeyValue("AUTH_TOKEN", sessionInfo.getAuthToken());
			zebraParams.setZEventKeyValue("BASE_URL_KEY", sessionInfo.getHost());
			zebraParams.setZEventKeyValue("SESSION_SERVER_KEY", sessionInfo.getSessionServerKey());
			zebraParams.setZEventKeyValue("BBCOLLAB_CLIENT_UUID", sessionInfo.getBbCollabClientUUID());

			joinSession2(zebraParams);
		} else {
			EventManager.dispatchEvent("CONNECTION_FAILED", "CONNECTION_FAILED", ConnectionManager.getCurrentContext());
		}

	}

	/**
	 * Hands the parameters to ConnectionManager on a new thread so the notification callback
	 * returns without waiting for the join.
	 */
	private void joinSession2(final Zebra zebraParams) {
		new Thread() {
			@Override
			public void run() {
				ConnectionManager.getInstance().joinSession(zebraParams);
			}
		}.start();
	}

	public CollabSessionInfo getSessionInfo() {
		return sessionInfo;
	}

	/**
	 * Holds the two classroom listeners; replaced on each connect and cleared on
	 * DISCONNECTED_STATE.
	 */
	private CollabNotificationRegistry notificationRegistry;
}
