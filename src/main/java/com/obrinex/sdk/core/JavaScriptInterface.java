package com.obrinex.sdk.core;

import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

public class JavaScriptInterface {
	private static JavaScriptInterface instance = null;
	private WebView webView = null;
	/**
	 * Maps each encoded file URL to the UUID used as its local file name, so repeated requests
	 * reuse the same file; created with the instance.
	 */
	private HashMap<String, String> fileNameMap;
	/**
	 * Raw queue of "javascript:" command strings waiting for a WebView, kept in the order they
	 * were sent.
	 */
	private Queue pendingMessages = new LinkedList();

	private JavaScriptInterface() {

	}

	/**
	 * Double-checked creation under the class lock; the file-name map is created together with the
	 * instance.
	 */
	public static JavaScriptInterface getInstance() {
		if (instance == null) {
			synchronized (JavaScriptInterface.class) {
				if (instance == null) {
					instance = new JavaScriptInterface();
					instance.fileNameMap = new HashMap<String, String>();
				}
			}
		}
		return instance;
	}

	/**
	 * After this call a URL seen before gets a fresh UUID, so its file is downloaded again under a
	 * new local name; nothing happens if no instance exists yet.
	 */
	static void clearFileNames() {
		if (instance != null) {
			if (instance.fileNameMap != null) {
				instance.fileNameMap.clear();
			}
		}
	}

	public void stopShare() {
		sendJavascriptCommand("javascript:top.wbZebraMessagingHandler.stopShare()");
	}

	/**
	 * Queued commands are flushed oldest first; each is removed before sending, and because
	 * webView is now set, sendJavascriptCommand posts it rather than queuing it again.
	 */
	public void initialize(WebView webView) {
		this.webView = webView;
		if (pendingMessages != null && pendingMessages.size() > 0) {
			Iterator iter = pendingMessages.iterator();
			String message;
			int count = 0;
			Logger.debug("jsMessageQueue : " + pendingMessages.size());
			while (iter.hasNext()) {
				message = (String) iter.next();
				Logger.debug("Processing JS Queue message: " + message + " count = " + count);
				iter.remove();
				sendJavascriptCommand(message);
				count++;
			}
		}
		requestLibrary();
	}

	/**
	 * Asks the server for the library contents; server_url and saturn_url are only added when
	 * non-empty.
	 */
	private void requestLibrary() {
		String userId = ConnectionManager.getInstance().getUserId();
		String roomSession = ConnectionManager.getInstance().getRoomSession();
		Zebra zebra = new Zebra(userId, roomSession, "com.melnofen.saturn.zag.zebra.Whiteboard#libraryGet");
		zebra.setZEventKeyValue("room_session_id", roomSession);
		zebra.setZEventKeyValue("content_prefix", "/collab/api/saturn/" + ConnectionManager.getInstance().getSessionServerKey());
		String serverURL = ConnectionManager.getInstance().getServerBaseUrl();
		if (serverURL.length() > 0)
			zebra.setZEventKeyValue("server_url", serverURL);

		String saturnURL = ConnectionManager.getInstance().getSaturnURL();
		if (saturnURL.length() > 0)
			zebra.setZEventKeyValue("saturn_url", saturnURL);
		WSConnectionManager.sendZebraToWS(zebra);
	}

	@JavascriptInterface
	public void whiteboardLoaded() {
		Logger.debug("whiteboardLoaded : ");
		EventManager.dispatchEvent("WHITEBOARD_LOADED", null, ConnectionManager.getCurrentContext());
	}

	@JavascriptInterface
	public String getUserId() {
		Logger.debug("Inside JavaScriptInterface#getUserId : " + ConnectionManager.getInstance().getUserId());
		return ConnectionManager.getInstance().getUserId();
	}

	@JavascriptInterface
	public String getRoomSession() {
		Logger.debug("Inside JavaScriptInterface#getRoomSession : " + ConnectionManager.getInstance().getRoomSession());
		return ConnectionManager.getInstance().getRoomSession();
	}

	/**
	 * Page scripts may pass the strings "undefined" or "null" for missing arguments, so those and
	 * empty strings are left out of the Zebra, and kept values are wrapped in CDATA; for example
	 * "draw" is sent as "<![CDATA[draw]]>".
	 */
	@JavascriptInterface
	public void sendViewUpdateZebra(String action, String value) {
		String userId = ConnectionManager.getInstance().getUserId();
		String roomSession = ConnectionManager.getInstance().getRoomSession();
		Zebra zebra = new Zebra(userId, roomSession, "com.melnofen.saturn.zag.zebra.Whiteboard#appendWhiteBoard2");
		if (!action.equals("undefined") && !action.equals("null") && action.length() != 0) {
			action = "<![CDATA[" + action + "]]>";
			zebra.setZEventKeyValue("action", action);
		}
		if (!value.equals("undefined") && !value.equals("null") && value.length() != 0) {
			value = "<![CDATA[" + value + "]]>";
			zebra.setZEventKeyValue("value", value);
		}
		zebra.setZEventKeyValue("event", "VIEWER_UPDATE");
		zebra.setZEventKeyValue("sender", userId);
		WSConnectionManager.sendZebraToWS(zebra);
	}

	@JavascriptInterface
	public void sendRequestStateZebra() {
		String userId = ConnectionManager.getInstance().getUserId();
		String roomSession = ConnectionManager.getInstance().getRoomSession();
		Zebra zebra = new Zebra(userId, roomSession, "com.melnofen.saturn.zag.zebra.Whiteboard#whiteboard2Get");
		zebra.setZEventKeyValue("room_session_id", roomSession);
		WSConnectionManager.sendZebraToWS(zebra);
	}

	@JavascriptInterface
	public void downloadFileFromServer(String filePath, String whiteBoardId, String uid) {
		// Only spaces are percent-encoded; getLocalPath turns %20 back into spaces for the local
		// name.
		String encodedPath = filePath.replaceAll(" ", "%20");
		// Stays true only when a download is started, so DOWNLOAD_FINISHED or DOWNLOAD_FAILED
		// follow only a DOWNLOAD_STARTED.
		boolean isEvent = true;
		Logger.debug("downloadFileFromServer : " + filePath);

		// Note the difference if its external url(https or http)
		boolean isExternalUrl = false;
		if (URLUtil.isHttpsUrl(encodedPath) || URLUtil.isHttpUrl(encodedPath)) {
			isExternalUrl = true;
		}

		String fileUrlLocalPath = getLocalPath(encodedPath, isExternalUrl);
		// A null local path comes from getLocalPath rejecting ".." segments or having no file
		// name.
		if (fileUrlLocalPath == null) {
			Logger.error("NOT downloading file for " + filePath + " because the localPath is null");
			return;
		} else {
			File f = new File(fileUrlLocalPath);
			if (!f.exists()) {
				EventManager.dispatchEvent("DOWNLOAD_STARTED", null, ConnectionManager.getCurrentContext());
				// Server-relative paths are resolved against the server base URL; http and https
				// URLs are fetched as given.
				if (!isExternalUrl) {
					encodedPath = ConnectionManager.getInstance().getServerBaseUrl() + encodedPath;
				}
				NetworkInterface.downloadFile(encodedPath, fileUrlLocalPath, uid);
			} else {
				isEvent = false;
			}
			// The existence check reads the file system after downloadFile returns; the page is
			// only told about the file if it is present at that point.
			f = new File(fileUrlLocalPath);
			Logger.debug("isDownloaded = : isFileExist : " + f.exists() + " : " + f.canRead() + " : " + f.isHidden());
			if (f.exists()) {
				fileUrlLocalPath = "file://" + fileUrlLocalPath;
				String callingString = "javascript:top.wbZebraMessagingHandler.whiteBoardFileDownloaded('" + escapeJsString(fileUrlLocalPath) + "','" + escapeJsString(whiteBoardId) + "')";
				Logger.debug("Going to call callback = " + callingString);
				sendJavascriptCommand(callingString);

				if (isEvent)
					EventManager.dispatchEvent("DOWNLOAD_FINISHED", null, ConnectionManager.getCurrentContext());
			} else {
				if (isEvent)
					EventManager.dispatchEvent("DOWNLOAD_FAILED", null, ConnectionManager.getCurrentContext());
			}
		}
	}

	/**
	 * All four arguments are escaped into single-quoted JS literals; a missing key reaches
	 * escapeJsString as null and arrives in the page as the text "null".
	 */
	public void sendZebraToZJS(Zebra zebra) {
		String callingString = "javascript:top.wbZebraMessagingHandler.receivedZebraWithEvent('" + escapeJsString(zebra.getEvent()) + "','" + escapeJsString(zebra.getZEventKeyValue("action")) + "','" + escapeJsString(zebra.getZEventKeyValue("value")) + "','" + escapeJsString(zebra.getZEventKeyValue("sender")) + "')";
		Logger.debug("callingString = " + callingString);
		sendJavascriptCommand(callingString);
	}

	@JavascriptInterface
	public void slideUpdated(String uid, String totalSlides, String fallbackTotalSlides, String currentSlide) {
		Logger.debug("slideUpdated Received : " + uid + " : " + totalSlides + " : " + currentSlide);
		boolean isFileShare = true;
		if (uid == null || uid.equals("null") || uid.equals("") || uid.equals("undefined")) {
			isFileShare = false;
			uid = "";
		}
		if (totalSlides == null || totalSlides.equals("null") || totalSlides.equals("") || totalSlides.equals("undefined")) {
			if (fallbackTotalSlides == null || fallbackTotalSlides.equals("null") || fallbackTotalSlides.equals("") || fallbackTotalSlides.equals("undefined")) {
				totalSlides = "";
			} else {
				// fallback to setting fallbackTotalSlides as totalSlides when totalSlides is invalid
				totalSlides = fallbackTotalSlides;
			}
		}
		if (currentSlide == null || currentSlide.equals("null") || currentSlide.equals("") || currentSlide.equals("undefined")) {
			currentSlide = "";
		}
		// This Zebra is only dispatched as a local VIEWER_UPDATE event, not sent over the
		// WebSocket.
		Zebra zebra = new Zebra("VIEWER_UPDATE");

		zebra.setZEventKeyValue("ZEBRA_KEY_UID", uid);
		zebra.setZEventKeyValue("ZEBRA_KEY_TOTAL_SLIDES", totalSlides);
		zebra.setZEventKeyValue("ZEBRA_KEY_CURRENT_SLIDE", currentSlide);
		zebra.setZEventKeyValue("ZEBRA_KEY_IS_FILE_SHARE", "" + isFileShare);

		EventManager.dispatchEvent("VIEWER_UPDATE", zebra, ConnectionManager.getCurrentContext());
	}

	/*
	 * Returns the local path for file path and url
	 */
	private String getLocalPath(String fileUrl, boolean isExternalUrl) {
		String localPath = null;

		URL url = null;

		// Only http and https paths are parsed as URLs; a parse failure leaves url null, which
		// gives an empty urlPath and extension below.
		if (isExternalUrl) {
			try {
				url = new URL(fileUrl);
			} catch (Exception ex) {
				Logger.error("Exception while creating local file Path." + ex);
				url = null;
			}
		}

		String urlPath = "";
		String extensionPath = "";

		if (isExternalUrl == true) {
			if (url != null) {
				String tempString = url.getHost() + url.getPath();
				urlPath = tempString.substring(0, tempString.lastIndexOf("/"));
				extensionPath = tempString.substring(tempString.lastIndexOf("."));
			} else {
				Logger.error("File Sharing wont work because url is null for filePath : " + fileUrl);
			}
		} else {
			// Math.max turns a missing slash (-1) into 0, giving an empty urlPath; a missing dot
			// likewise gives an empty extension.
			urlPath = fileUrl.substring(0, Math.max(fileUrl.lastIndexOf("/"), 0));
			extensionPath = fileUrl.lastIndexOf(".") >= 0 ? fileUrl.substring(fileUrl.lastIndexOf(".")) : "";
		}

		// Wrapping both parts in slashes lets a ".." at the start or end match too; for example
		// "a/.." becomes "/a/../". The extension is checked because it is taken from the last dot
		// and can contain slashes.
		if (("/" + urlPath + "/").contains("/../") || ("/" + extensionPath + "/").contains("/../")) {
			Logger.error("Invalid file path : " + fileUrl);
			return null;
		}

		String saturnDownloadFolder = ConnectionManager.getInstance().getContentDownloadPath();

		// The folder for urlPath is created under the download folder even for external URLs,
		// whose local file is then placed directly in the download folder.
		File folder = new File(saturnDownloadFolder + urlPath);
		if (!folder.exists())
			folder.mkdirs();

		// A null or empty URL gives no file name, and the method then returns null.
		String fileName = getFileId(fileUrl);
		if (fileName == null) {
			Logger.error("fileName is null for " + fileUrl + ".");
		} else {
			if (isExternalUrl) {
				localPath = saturnDownloadFolder + fileName + extensionPath;
			} else {
				localPath = saturnDownloadFolder + urlPath + fileName + extensionPath;
			}

			// Reverses the %20 encoding done by the caller, so local names contain real spaces.
			localPath = localPath.replaceAll("%20", " ");
		}

		return localPath;

	}

	private static String escapeJsString(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ' || c == '.' || c == '_' || c == '-' || c == '/' || c == ':') {
				sb.append(c);
			} else {
				sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
			}
		}
		return sb.toString();
	}

	/**
	 * Gives the same UUID for the same URL until clearFileNames runs; null or empty input returns
	 * null.
	 */
	private String getFileId(String fileUrl) {
		String sdCardFileName = null;
		if (fileUrl != null && fileUrl.length() != 0) {
			sdCardFileName = fileNameMap.get(fileUrl);
			if (sdCardFileName == null)// means hasn't been gen yet
			{
				sdCardFileName = UUID.randomUUID().toString();
				fileNameMap.put(fileUrl, sdCardFileName);
			}
		}
		return sdCardFileName;
	}

	/**
	 * Without a WebView the command is queued for initialize; otherwise loadUrl runs on the
	 * whiteboard handler's thread, with commands posted in the order sent.
	 */
	public void sendJavascriptCommand(final String command) {
		// reusing the Whiteboard handler
		if (webView == null) {
			Logger.debug("Adding JS message to queue: " + command);
			pendingMessages.add(command);
			return;
		}
		Runnable r = new Runnable() {
			@Override
			public void run() {
				Logger.debug("Going to call top.wbZebraMessagingHandler: " + command);
				webView.loadUrl(command);
			}
		};
		WhiteBoardManager.getInstance().getWhiteboardHandler().post(r);
	}

}
