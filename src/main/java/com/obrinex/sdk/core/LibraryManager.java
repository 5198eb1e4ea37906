/*
 * Singleton that keeps the whiteboard file library and the uploads in progress. Library contents
 * arrive as Zebra events through handleZebraEvent and are parsed by updateItems into libraryItems,
 * keyed by id. Each change is broadcast as a LIBRARY_ADD or LIBRARY_REMOVE event, while share,
 * delete and fetch requests go out through WSConnectionManager. uploadFile starts an
 * ObrinexHttpUpload on a new thread and tracks it in uploads until a status Zebra for its uid
 * arrives, and its listener is then told FINISHED. Access to uploads is synchronized on the
 * instance. cleanUp cancels every upload, nulls both collections and drops the singleton, which is
 * why the upload methods check for a null list.
 */
package com.obrinex.sdk.core;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.data.LibraryItem;
import com.obrinex.sdk.util.ObrinexHttpUpload;
import com.obrinex.sdk.util.ObrinexProgressListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class LibraryManager {
	private static LibraryManager instance = null;

	/**
	 * Server path from the LIBRARY_UPLOAD_URL Zebra, appended to the file upload base URL in
	 * startUpload; cleared by clearLibraryUploadURL.
	 */
	private String uploadUrl;

	// Private Constructor
	private LibraryManager() {
	}

	public static LibraryManager getInstance() {
		if (instance == null) {
			synchronized (LibraryManager.class) {
				if (instance == null) {
					instance = new LibraryManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Guarded by this object's monitor; set to null by cleanUp, after which no upload is
	 * registered.
	 */
	private ArrayList<ObrinexHttpUpload> uploads = new ArrayList<ObrinexHttpUpload>();
	private HashMap<String, LibraryItem> libraryItems = new HashMap<String, LibraryItem>();

	/**
	 * The id is returned before the thread registers the upload, so a dismissUpload call made in
	 * that gap finds nothing and returns false.
	 */
	public String uploadFile(final String uri, final ObrinexProgressListener listener) {
		final String uploadId = ConnectionManager.generateRandonId(10).toLowerCase();
		Logger.debug("LibraryManager#uploadFile: uploadId = " + uploadId + " : uri = " + uri);
		new Thread() {
			public void run() {
				startUpload(uri, listener, uploadId);
			};
		}.start();
		return uploadId;
	}

	public void shareFile(String uid, Integer subSlide) {
		String userId = ConnectionManager.getInstance().getUserId();
		String roomSession = ConnectionManager.getInstance().getRoomSession();
		Zebra zebra = new Zebra(userId, roomSession, "com.melnofen.saturn.zag.zebra.Whiteboard#librarySend");
		zebra.setZEventKeyValue("uid", uid);
		// The sub_slide key is only sent for positive slide numbers; 0 means no sub-slide.
		if (subSlide > 0) {
			zebra.setZEventKeyValue("sub_slide", "" + subSlide);
		}
		WSConnectionManager.sendZebraToWS(zebra);
	}

	/**
	 * Cancels the first upload whose id matches and returns that cancel result; the upload stays
	 * in the list, which is only emptied by a status Zebra or cleanUp.
	 */
	public synchronized boolean dismissUpload(String uploadId) {
		boolean retVal = false;
		String uploadIdString = uploadId + "";
		Logger.debug("LibraryManager#dismissUpload: uploadId = " + uploadId);
		if (uploads != null && uploadId != null) {
			for (int i = 0; i < uploads.size(); i++) {
				ObrinexHttpUpload upload = uploads.get(i);
				if (uploadIdString.equals(upload.getUploadId())) {
					retVal = upload.cancelUpload(true);
					Logger.debug("dismissUpload : = Status = " + upload.getStatus() + " : Cancel status = " + retVal);
					break;
				}
			}

		}
		return retVal;
	}

	public void removeLibraryItem(String libraryItemId) {
		LibraryItem item = libraryItems.get(libraryItemId);
		// The local entry is removed first; the server delete and the LIBRARY_REMOVE event follow
		// only if the id was known.
		libraryItems.remove(libraryItemId);
		if (item != null) {
			String userId = ConnectionManager.getInstance().getUserId();
			String roomSession = ConnectionManager.getInstance().getRoomSession();
			Zebra zebra = new Zebra(userId, roomSession, "com.melnofen.saturn.zag.zebra.Whiteboard#libraryDelete");
			zebra.setZEventKeyValue("id", libraryItemId);
			WSConnectionManager.sendZebraToWS(zebra);
			EventManager.dispatchEvent("LIBRARY_REMOVE", item, ConnectionManager.getCurrentContext());
		} else {
			Logger.info("Not sending library item delete request because no library item was found with id = " + libraryItemId);
		}
	}

	public void stopShare() {
		JavaScriptInterface.getInstance().stopShare();
	}

	/**
	 * Replays the cached items as LIBRARY_ADD events without contacting the server.
	 */
	public void getLibrary() {
		Logger.debug("Inside getLibrary");
		for (LibraryItem item : libraryItems.values()) {
			EventManager.dispatchEvent("LIBRARY_ADD", item, ConnectionManager.getCurrentContext());
		}
	}

	public synchronized void libraryUploadStatus(String uid, String statusCode, String statusDescription) {
		if (uploads == null) {
			return;
		}
		Logger.debug("libraryUploadStatus : " + uid + " : " + statusCode + " : " + uploads.size());

		// && binds tighter than ||, so this accepts status "1", or status "0" described as
		// "Conversion Not Required", and in both cases needs a non-null uid; for example "0" with
		// any other description is ignored and the upload stays listed.
		if ("1".equals(statusCode) && uid != null || "0".equals(statusCode) && uid != null && statusDescription.equals("Conversion Not Required")) {
			for (int i = 0; i < uploads.size(); i++) {
				ObrinexHttpUpload upload = uploads.get(i);
				if (upload.getUploadUid() != null && upload.getUploadUid().equals(uid)) {
					ObrinexProgressListener progressListener = upload.getProgressListener();
					if (progressListener != null) {
						progressListener.onUploadStatus(ObrinexSDKConstants.LibraryUploadStatus.FINISHED);
					}
					// Lets remove this
					uploads.remove(i);
					break;
				}
			}
		}
	}

	public void handleZebraEvent(String evtName, Zebra zebra) {
		switch (evtName) {
		case "LIBRARY_UPDATE":
			updateItems(zebra);
			break;

		case "LIBRARY_UPLOAD_URL":
			// librarySetURL
			String urlString = zebra.getZEventKeyValue("whiteboardUploadPath");
			// For example a path "/up" with session server key "k1" becomes
			// "/collab/api/saturn/k1/up".
			setLibraryUploadURL("/collab/api/saturn/" + ConnectionManager.getInstance().getSessionServerKey() + urlString);
			break;
		case "LIBRARY_UPLOAD_STATUS":
			Logger.debug("Received LIBRARY_UPLOAD_STATUS Zebra");
			String statusCode = zebra.getZEventKeyValue("status_code");
			String uid = zebra.getZEventKeyValue("uid");
			String statusDescription = zebra.getZEventKeyValue("status_description");
			libraryUploadStatus(uid, statusCode, statusDescription);
			break;
		// A full library response replaces the cache: LIBRARY_CLEAR goes out before items are
		// re-added, and LIBRARY_READY after; event names not listed in this switch are ignored.
		case "com.melnofen.saturn.zag.zebra.Whiteboard#libraryGet:response":
			instance.libraryItems.clear();
			EventManager.dispatchEvent("LIBRARY_CLEAR", null, ConnectionManager.getCurrentContext());
			Logger.debug("Sent out EVENT_LIBRARY_CLEAR event.");
			updateItems(zebra);
			EventManager.dispatchEvent("LIBRARY_READY", null, ConnectionManager.getCurrentContext());
			break;
		}
	}

	/********* PRIVATE METHOD AND THREAD ***********/

	private void updateItems(Zebra zebra) {
		// item_keys is a comma-separated id list, and empty entries are skipped, so "a,,b" yields
		// a and b. Each field is read under a key suffixed with the id, such as name_a.
		String keys = zebra.getZEventKeyValue("item_keys");
		ArrayList<String> keyList = new ArrayList<String>(Arrays.asList(keys.split(",")));
		for (String key : keyList) {
			if (key.length() > 0) {
				LibraryItem item = new LibraryItem();
				item.setId(key);
				// In delete mode only the id is known, and the item is dropped from the cache.
				if (zebra.getZEventMode().equals("delete")) {
					removeItem(item);
					EventManager.dispatchEvent("LIBRARY_REMOVE", item, ConnectionManager.getCurrentContext());
				} else {
					item.setName(zebra.getZEventKeyValue("name_" + item.getId()));
					item.setPath(zebra.getZEventKeyValue("path_" + item.getId()));
					item.setDescription(zebra.getZEventKeyValue("description_" + item.getId()));
					item.setFileType(zebra.getZEventKeyValue("ftype_" + item.getId()));
					item.setUploadUid(zebra.getZEventKeyValue("upload_uid_" + item.getId()));
					String owner = zebra.getZEventKeyValue("owner_" + item.getId());
					if (owner != null)
						item.setOwnerJinxId(Integer.parseInt(owner));
					putItem(item);
					EventManager.dispatchEvent("LIBRARY_ADD", item, ConnectionManager.getCurrentContext());
				}
			}
		}
	}

	private void putItem(LibraryItem item) {
		libraryItems.put(item.getId(), item);
	}

	private void removeItem(LibraryItem item) {
		libraryItems.remove(item.getId());
	}

	public void setLibraryUploadURL(String urlString) {
		uploadUrl = urlString;
	}

	public void clearLibraryUploadURL() {
		uploadUrl = null;
	}

	/**
	 * The upload is registered under the lock before execute, so status and dismiss calls can find
	 * it; if cleanUp has already nulled the list, it returns without starting.
	 */
	private void startUpload(final String uri, final ObrinexProgressListener listener, String uploadId) {
		Logger.debug("uploadFileAsync : " + uri);
		ObrinexHttpUpload upload = new ObrinexHttpUpload(uri, ConnectionManager.getInstance().getFileUploadBaseUrl() + uploadUrl, listener);
		upload.setUploadId(uploadId);
		synchronized (this) {
			if (uploads == null) {
				return;
			}
			uploads.add(upload);
		}
		upload.execute();
	}

	/**
	 * Cancels and clears uploads under the instance lock, then empties the library. Nulling the
	 * instance makes the next getInstance build a fresh manager with an empty library and no
	 * upload URL.
	 */
	public static void cleanUp() {
		Logger.debug("Cleaning up Library Manager");
		if (instance != null) {
			synchronized (instance) {
				if (instance.uploads != null) {
					for (int i = 0; i < instance.uploads.size(); i++) {
						ObrinexHttpUpload upload = instance.uploads.get(i);
						upload.cancelUpload(true);
					}
					instance.uploads.clear();
					instance.uploads = null;
				}
			}
			Logger.debug("After cancelling all upload tasks");
			if (instance.libraryItems != null) {
				instance.libraryItems.clear();
				instance.libraryItems = null;
			}
			instance = null;
		}
	}
}
