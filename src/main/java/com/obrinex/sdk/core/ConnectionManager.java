/*
 * Keeps one conference session's connection state in a singleton and opens the websocket that
 * carries it. joinSession is the entry point: it copies session values out of a received Zebra and
 * sets a fixed MCU port, video resolution and STUN/TURN settings. It then reduces the server
 * address to a bare host and opens the websocket with the values as query parameters. Static
 * fields hold the current Context, the AppInfo provider, the call id and the p2p flag, shared by
 * every caller. Other methods send status messages, generate random ids and delete downloaded
 * content.
 */
package com.obrinex.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.util.AppInfo;
import com.obrinex.sdk.util.ObrinexUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Random;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ConnectionManager {
	
	private static ConnectionManager instance = null;
	private static Context appContext = null;
	/**
	 * It starts as a weak reference to null, so getAppInfoProvider never returns null, though its
	 * get() may.
	 */
	private static WeakReference<AppInfo> appInfoProvider = new WeakReference<AppInfo>(null);
	
	private String serverURL = null;
	private String saturnURL = null;
	private String userId = null;
	private String roomSession = null;
	private static String callId = null;
	private String mcuPort;
	private String mcuURL;
	private String sessionId;
	private String authToken;
	private String baseUrl;
	private String videoResolution;
	private String stunTurnAddress;
	private String bbCollabClientUUID;
	private String sessionServerKey;
	public static ObrinexStateHandler obrinexStateHandler = null;
	/**
	 * No code shown assigns this field, so it stays true and getZSZebraHandler returns the newer
	 * handler name.
	 */
	private static boolean useZsZebraHandler = true;
	/**
	 * Created on first use inside generateSessionId.
	 */
	private static Random random = null;
	private static String legacyZebraHandlerName = "org.obrinex.server.zebra.ZebraHandler";
	private static String sessionIdAlphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static boolean p2pPlaced = false;
	
	private ConnectionManager() {
	}
	
	public static ConnectionManager getInstance() {
		if(instance == null) {
			// The second null check inside the lock stops two racing threads from each creating an
			// instance.
			synchronized(ConnectionManager.class) {
			    if (instance == null) {
			    	instance = new ConnectionManager();
			    }
			}    
			
		}
		return instance;
	}
	
	public static void launchWeb(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The intent starts from whatever Context setCurrentContext stored last.
		getCurrentContext().startActivity(intent);
	}

	public static void setCurrentContext (Context context){
		// The context is kept even when it does not implement AppInfo; in that case only the
		// provider keeps its previous value.
		appContext = context;
		try {
			AppInfo appInfo = (AppInfo) context;
			appInfoProvider = new WeakReference<AppInfo>(appInfo);
		} catch (ClassCastException e) {
			Logger.error(context.toString()
					+ " should implement AppInfo ");		
		}
	}
	
	public void setSaturnURL(String saturnURL){
		this.saturnURL = saturnURL;
	}
		
	public String getSaturnURL(){
		return saturnURL;
	}
	
	public void setServerURL(String serverURL){
		this.serverURL = serverURL;
	}
	
	public String getServerURL(){
		return serverURL;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}
	
	public String getUserId(){
		return userId;
	}
	
	public void setRoomSession(String roomSession){
		this.roomSession = roomSession;
	}
	
	public String getRoomSession(){
		return roomSession;
	}
	
	public String getMcuPort() {
		return mcuPort;
	}

	public void setMcuPort(String mcuPort) {
		this.mcuPort = mcuPort;
	}

	public String getMcuURL() {
		return mcuURL;
	}

	public void setMcuURL(String mcuURL) {
		this.mcuURL = mcuURL;
	}
	
	public String getVideoResolution() {
		return videoResolution;
	}

	public String getStunTurnAddress() {
		return stunTurnAddress;
	}

	public String getServerBaseUrl() {
		return baseUrl;
	}

	public void setStunTurnAddress(String stunTurnAddress) {
		this.stunTurnAddress = stunTurnAddress;
	}

	public String getGetBbCollabClientUUID() {
		return bbCollabClientUUID;
	}

	public static Context getCurrentContext (){
		return appContext;
	}
	
	public static WeakReference<AppInfo> getAppInfoProvider () {
		return appInfoProvider;
	}
	
	/**
	 * Only downloaded files are removed here; session values stay until clearSessionValues runs.
	 */
	public void leaveSession() {
		clearDownloadedContent();
	}
	
	public void clearSessionValues() {
		// The websocket is closed before the values are blanked, and they become empty strings
		// rather than null.
		WSConnectionManager.getInstance().disconnectWebSocket();
		setUserId("");
		setRoomSession("");
		setServerURL("");
	}
	
	public void joinSession(Zebra zebraObj){
		// Shared sequence and call state are reset first, so the new session starts from no call.
		ObrinexUtils.resetZebraSeqValue();
		CallManager.getInstance().setCallState(ObrinexSDKConstants.CallState.NO_CALL);
		Logger.debug("CM: joinSession : "+zebraObj);	
		this.userId = zebraObj.getZEventKeyValue("USER_ID_KEY");
		setRoomSession(zebraObj.getZEventKeyValue("ROOM_SESSION_KEY"));
		serverURL = zebraObj.getZEventKeyValue("SERVER_KEY");
		sessionId = zebraObj.getZEventKeyValue("SESSION_ID_KEY");
	    authToken = zebraObj.getZEventKeyValue("AUTH_TOKEN");
	    baseUrl = zebraObj.getZEventKeyValue("BASE_URL_KEY");
	    bbCollabClientUUID = zebraObj.getZEventKeyValue("BBCOLLAB_CLIENT_UUID");
	    sessionServerKey = zebraObj.getZEventKeyValue("SESSION_SERVER_KEY");
	    
	    // These three values are fixed here rather than read from the Zebra, and they replace
	    // whatever an earlier session set.
	    mcuPort = "2131";
	    videoResolution = "mobilertcshadow_size_320_240";
	    stunTurnAddress = "{\"username\": \"mcu\", \"password\": \"YOUR_TURN_PASSWORD\", \"uris\": [\"stun:stun.l.google.com:19302\"]}"; 
	    // The websocket address keeps the original URL; serverURL is reduced to the bare host
	    String saturnAddress = serverURL;
	    if (serverURL.indexOf("ws://") != 0 && serverURL.indexOf("wss://") != 0) {
	    	saturnAddress = "wss://" + serverURL;
	    } else {
	    	if (serverURL.indexOf("ws://") == 0) {
	    		serverURL = serverURL.substring(5);
	    	} else if (serverURL.indexOf("wss://") == 0) {
	    		serverURL = serverURL.substring(6);
	    	} 
	    	if (serverURL.indexOf(":") > 0) {
	    		serverURL = serverURL.substring(0, serverURL.indexOf(":"));
	    	}
	    }
	    // A path remains only for an address with no prefix or with no port; "h/ws/zebra", for
	    // example, becomes "h".
	    if (serverURL.contains("ws/zebra")) {
			serverURL = serverURL.substring(0,serverURL.indexOf("/ws/zebra"));
		}
	    this.saturnURL = saturnAddress;
	    
	    // The values are joined in as they are, and a null one appears as the text "null".
	    // creationTime makes each URL differ per call.
	    String wsURL = this.saturnURL + "?sessionId=" + sessionId + "&roomSession=" + roomSession + "&userId=" + userId + "&auth=" + authToken  + "&creationTime=" + System.currentTimeMillis();
	    WSConnectionManager.getInstance().connetWebSocket(wsURL);
	}
	
	public static ObrinexStateHandler getObrinexStateHandler () {
		return obrinexStateHandler;
	}

	/**
	 * Always true in the code shown.
	 */
	public static boolean isWebSocket() {
		return true;
	}

	public static String getCallId() {
		return callId;
	}
	
	// generates a new value for callID and sets the callId as well 
	public static String generateCallId() {
		// The id is the current time in milliseconds followed by two 12-character ids, each "VB"
		// plus ten random characters, so its length is the time's digit count plus 24.
		String newCallId = System.currentTimeMillis() + generateSessionId(10) + generateSessionId(10);
		callId = newCallId;
		return newCallId;
	}

	public static String generateRandonId(int i) {
		return generateSessionId(i);
	}
	
	public static void setCallId(String callId) {
		ConnectionManager.callId = callId;
	}
	
	public static String getZSZebraHandler() {
		return ((useZsZebraHandler) ? "com.melnofen.zs.zebra.ZebraHandler" : legacyZebraHandlerName);
	}

	/**
	 * Builds "VB" plus length characters drawn uniformly from the 62-character alphabet and
	 * upper-cases the result. Lower- and upper-case picks therefore collapse, and each letter
	 * comes out twice as often as each digit. generateSessionId(3) could give "VBA7Q", and a
	 * length of zero or less gives just "VB".
	 */
	public static String generateSessionId(int length) {
        String prefix = "VB";
        String newAccessCode = "";
        if (ConnectionManager.random == null) {
                ConnectionManager.random = new Random();
        }
        int alphabetLength = ConnectionManager.sessionIdAlphabet.length();
        String tmpString = prefix ;
        for (int i = 0; i < length; i++) {
                tmpString = tmpString + ConnectionManager.sessionIdAlphabet.charAt(ConnectionManager.random.nextInt(alphabetLength));
        }
        newAccessCode = tmpString;
        return newAccessCode.toUpperCase();
    }
	
	public static boolean isp2pPlaced() {
		return p2pPlaced;
	}

	public static void p2pPlaced(boolean p2pPlaced) {
		ConnectionManager.p2pPlaced = p2pPlaced;
	}
	
	public String getMcuUserId() {
		// For user 7 in room r1 this gives "VB7_SAT_r1". Before joinSession both parts read
		// "null".
		return "VB" + ConnectionManager.getInstance().getUserId() + "_SAT_" + ConnectionManager.getInstance().getRoomSession();
	}
	
	public void sendVADScoreToSaturn(int vadScore) {
		Zebra clienttoMCUUserProps = new Zebra(ConnectionManager.getInstance().getMcuUserId(), ConnectionManager.getInstance().getRoomSession(), "ClientToZMCUUserProps");	
		// The score is sent as decimal text, and silence is always "0".
		clienttoMCUUserProps.setZEventKeyValue("isSpeaking", vadScore +"");
		clienttoMCUUserProps.setZEventKeyValue("silence", "0");
		WSConnectionManager.sendVADZebraToSaturn(clienttoMCUUserProps.toString());
	}
	
	public void sendClientToSaturnUserPropsZebra() {
		boolean isCamMuted = CallManager.getInstance().isCamMuted();
		boolean isMicMuted = CallManager.getInstance().isMicMuted();
		
		Zebra clienttoSaturnUserProps = new Zebra("com.melnofen.saturn.zag.zebra.VideoConference#ClientToSaturnUserProps");
		clienttoSaturnUserProps.setZEventKeyValue("camPresent", "true");
		clienttoSaturnUserProps.setZEventKeyValue("micPresent", "true");
		// Camera and microphone are always reported present, and each enabled flag is the inverse
		// of its muted state, sent as "true" or "false".
		clienttoSaturnUserProps.setZEventKeyValue("camEnabled", (isCamMuted ? "" + false : "" + true));
		clienttoSaturnUserProps.setZEventKeyValue("micEnabled", (isMicMuted ? "" + false : "" + true));
		
		//Send Cam and Mic Enabled status
		WSConnectionManager.sendZebraToWS(clienttoSaturnUserProps);
		
		JSONObject mcuObj = new JSONObject();
		
		try {
			mcuObj.put("command", "setwebcamactive");
			// The MCU gets a separate command carrying "yes" or "no" for the camera only. A failed
			// put is swallowed, so a partly filled object can still be sent.
			mcuObj.put("value", (isCamMuted ? "no" : "yes"));
		} catch(Exception ignore){}
		
		//Send Cam Enabled status
		WSConnectionManager.sendParamsToMCU(mcuObj);
	}


	private void clearDownloadedContent(){
		try{
			String downloadPath = getContentDownloadPath();
			File downloadFolder = new File(downloadPath);
			// Deletion runs only if the folder exists, and any exception is logged rather than
			// thrown, so leaving a session does not fail on it.
			if(downloadFolder.exists()){
				deleteRecursively(downloadFolder);
			}
		}catch(Exception ex){
			Logger.error(ex);
		}	
	}
	
	  /**
	   * Children are deleted before their parent because File.delete fails on a non-empty
	   * directory. listFiles returns null for a plain file, which ends the recursion. The results
	   * of delete are ignored.
	   */
	  private void deleteRecursively(File file) {
	      File[] childs = file.listFiles();

	      if (childs != null)
	          for (File child : childs)
	              deleteRecursively(child);

	      file.delete();
	  }

	public String getContentDownloadPath(){
			
			return Environment.getExternalStorageDirectory().getAbsolutePath() +"/downloads";		

	}
	
	public String getFileUploadBaseUrl(){
		
		String fileupload = getServerBaseUrl();
		
		if ( fileupload.indexOf("http") != 0){
			fileupload = "https://" + fileupload;
		}
		
		return fileupload;
	}

	public String getSessionServerKey() {
		return sessionServerKey;
	}
	
}
