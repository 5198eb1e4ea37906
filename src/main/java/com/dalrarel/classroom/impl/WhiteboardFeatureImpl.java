/*
 * Connects a whiteboard page shown in a WebView to a native whiteboard model. setView installs the
 * clients, the settings and the shared WhiteboardJavaScriptInterface on the UI thread. The page
 * then calls back into that interface, which forwards strokes and pointer moves here; they are
 * checked and passed to WhiteboardModelWrapper together with the native address. In the other
 * direction, a "whiteboard.messageArrived" notification, or the second of the two ready flags to
 * be set, pulls every pending native message. Each message is replayed into the page as an escaped
 * adapter.* JavaScript call, and the batch ends with adapter.updatesComplete(). Tool and colour
 * changes go straight to the page as controller.* calls.
 */
package com.dalrarel.classroom.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrarel.classroom.APIConstants.WhiteboardUpdateCommand;
import com.dalrarel.classroom.APIConstants.WhiteboardUpdateType;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NativeNotifier;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.UIRunner;
import com.dalrarel.classroom.WhiteboardFeature;
import com.dalrarel.classroom.WhiteboardNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers setJavaScriptEnabled(true) in setView, which the page needs to run
 * its controller and adapter objects.
 */
@SuppressLint("SetJavaScriptEnabled") 
public class WhiteboardFeatureImpl implements NotificationListener,WhiteboardFeature {
	
	/**
	 * Used to queue the whiteboardReady notification and, in dispose, to remove this listener.
	 */
	private final NativeNotifier notifier;
	private final String logTag = "WhiteboardFeature";
	/**
	 * Performs every model operation; nativePtr supplies the address passed as the first argument
	 * and is released in dispose.
	 */
	private final WhiteboardModelWrapper modelWrapper;
	private final NativeSharedPtr nativePtr;
	/**
	 * Set on the calling thread in setView, before the UI-thread setup runs; null until then.
	 */
	private WebView webView = null;
	
	/**
	 * viewReady comes from setUIViewReady and whiteboardReady comes from the page via
	 * setWhiteboardReady; messages are replayed only while both are true.
	 */
	private boolean viewReady = false;
	private boolean whiteboardReady = false;
	/**
	 * Stays null until setView's UI-thread runnable runs, so setModeTool and setColor do nothing
	 * before then rather than queuing.
	 */
	private WhiteboardJavaScriptInterface jsInterface = null;
	/**
	 * Must be supplied through setDisplayMetrics before isDeviceHdpi is called, since that method
	 * reads it without a null check.
	 */
	private DisplayMetrics displayMetrics = null;
	final private UIRunner uiRunner;

	public WhiteboardFeatureImpl(WhiteboardModelWrapper modelWrapper, UIRunner uiRunner, NativeSharedPtr nativePtr, NativeNotifier notifier) {
        this.modelWrapper = modelWrapper;
        this.nativePtr = nativePtr;
        this.notifier = notifier;
        this.uiRunner = uiRunner;
		webView = null;
		viewReady = false;
		whiteboardReady = false;
		// Each message-arrived notification on the shared classroom triggers onNotification.
		Classroom.getSharedClassroom().addNotificationListener("whiteboard.messageArrived", this);
	}

	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardFeature#setView(android.webkit.WebView)
	 */
	@Override
	public void setView(final WebView view) {
		// A null view is ignored and passing the same view again does nothing, so clients and the
		// JavaScript interface are installed once per view.
		if(view == null){
			Log.d("WhiteboardFeature", "Not setting webView because it is null");
			return;
		} else if(view == webView) {
			return;
		}
		// Assigned before allowUniversalFileAccess, which reads this field rather than the
		// parameter.
		webView = view;
		
		allowUniversalFileAccess();

		// Captured for the runnable, which hands it to the interface so that callbacks from the
		// page reach this instance.
		final WhiteboardFeature feature = (WhiteboardFeature)this;
		Runnable runOnUIThread = new Runnable() {

			@Override
			public void run() {
				view.setWebChromeClient(new WhiteboardChromeClient());
				view.setWebViewClient(new WhiteboardWebViewClient());
				
				WebSettings webSettings = view.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setMinimumFontSize(1);
				
				// The interface is a process-wide singleton; initialize rebinds it to this view
				// and feature and runs any commands queued while it had no view.
				jsInterface = WhiteboardJavaScriptInterface.getInstance();
				jsInterface.initialize(view, uiRunner, (WhiteboardFeatureImpl) feature);
				
				// JS interface is exposed to the page as jsInterfaceObj
				try
				{
				    view.addJavascriptInterface(jsInterface, "jsInterfaceObj");
				}
				catch(Exception e)
				{
				    // A failure here is only logged, and the page is then left without its
				    // callbacks.
				    Log.e(logTag, "Unable to add Javascript interface" + e.getMessage());
				}
			}
		};
		
		// Settings and clients are changed on the UI thread through uiRunner; this method returns
		// before that work runs.
		uiRunner.invokeLater(runOnUIThread);
	}
	
	/**
	 * Universal file-URL access exists only from API 16 (Jelly Bean), hence the version check;
	 * older devices keep the default.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void allowUniversalFileAccess() {
	    // Allows JavaScript in file URLs to access content from any origin
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
    }

	/**
	 * Returns true only when the density factor is above 2.0 and the API level is above 19. For
	 * example, density 3.0 on API 21 gives true, while density exactly 2.0 gives false at any
	 * level. The page calls this through the JavaScript interface.
	 */
	public boolean isDeviceHdpi() {
	    float density = displayMetrics.density;
	    int densityDpi = displayMetrics.densityDpi;
	    int sdkInt = Build.VERSION.SDK_INT;
	    
	    Log.d("WhiteboardFeature", "Device density = " + density  + " : " + densityDpi + " : " + sdkInt + " : " + 19);
	    
	    return ((density > 2.0f) && (sdkInt > 19));
	}
	
	@Override
	public void setUIViewReady(boolean ready) {
		// Records the native view's readiness; if the page has already reported ready, this call
		// replays pending messages at once.
		viewReady = ready;

		if(viewReady && whiteboardReady) {
			onNotification(null);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardFeature#setModeTool(java.lang.String, java.lang.String)
	 */
	@Override
	public void setModeTool(String mode, String color) {
		if(jsInterface != null){
			if("none".equals(mode)) {
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setDisplayZoomControls(false);
				webView.getSettings().setSupportZoom(true);
			} else {
				webView.getSettings().setBuiltInZoomControls(false);
				webView.getSettings().setDisplayZoomControls(false);
				webView.getSettings().setSupportZoom(false);
			}
			String command = "controller.setTool('" + escapeJavascriptString(mode) + "','" + escapeJavascriptString(color) + "');";
			jsInterface.sendJavascriptCommand(command);
		}
	}

	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.WhiteboardFeature#setColor(java.lang.String)
	 */
	@Override
	public void setColor(String color) {
		if(jsInterface != null){
			// The assignment is wrapped in a function that returns undefined; a javascript: URL
			// whose expression yields a string would replace the page with that string.
			String command = "(function() { controller.strokeColor='" + escapeJavascriptString(color) + "'; })()";
			jsInterface.sendJavascriptCommand(command);
		}
	}

	@Override
	public void resetWhiteboard() {
		// Acts on the native model only; nothing is sent to the page here.
		modelWrapper.reset(nativePtr.getAddress());
	}
    
    @Override
    public void clearAnnotations() {
        modelWrapper.clear(nativePtr.getAddress());
    }
    
    @Override
    public void shareContent(String contentID, int contentWidth) {
        //Sending null or empty content ID is not accepted
        if(contentID == null || contentID.length() == 0)
        {
            Log.e(logTag,"Not sharing content because contentID is null or empty");
            return;
        }
        
        // contentWidth is passed on unchecked, so zero or negative values reach native code as
        // given.
        modelWrapper.shareContent(nativePtr.getAddress(), contentID, contentWidth);
    }

	/**
	 * Called from the page through the JavaScript interface. The whiteboardReady notification is
	 * queued on every call, even when ready is false, and replay happens only if the native view
	 * is ready too.
	 */
	public void setWhiteboardReady(boolean ready) {
		whiteboardReady = ready;

		notifier.queueNotification("whiteboard.whiteboardReady", 0);

		if(viewReady && whiteboardReady) {
			onNotification(null);
		}
	}

    /**
     * Only the payload is checked; the update type is forwarded as its int value, even
     * UPDATE_TYPE_UNDEFINED from an unknown string.
     */
    void sendPointerUpdate(WhiteboardUpdateType updateType, String payload) {
        if(payload == null || payload.length() == 0)
        {
            Log.e(logTag,"Not performing point action because payload is null or empty");
            return;
        }

        modelWrapper.pointer(nativePtr.getAddress(), updateType.getValue(), payload);
    }
    
    void sendDrawUpdate(WhiteboardUpdateType updateType, String payload, String objectID) {
        // Rejects any type other than add, remove or replace, which includes the undefined type
        // that parseUpdateType returns for an unrecognised string. It then requires a non-empty
        // payload and a non-empty object ID.
        if(updateType != WhiteboardUpdateType.UPDATE_TYPE_ADD && 
        		updateType != WhiteboardUpdateType.UPDATE_TYPE_REMOVE &&
        		updateType != WhiteboardUpdateType.UPDATE_TYPE_REPLACE)
        {
            Log.e(logTag, "Not performing draw operation. Invalid updateType : " + updateType.name());
            return;
        }
        if(payload == null || payload.length() == 0)
        {
            Log.e(logTag, "Not performing draw action because payload is null or empty");
            return;
        }
        
        if(objectID == null || objectID.length() == 0)
        {
            Log.e(logTag, "Not performing draw action because objectID is null or empty");
            return;
        }

        modelWrapper.draw(nativePtr.getAddress(), updateType.getValue(), payload, objectID);
    }
    
	/**
	 * Returns whatever the native model holds; onNotification treats null and empty lists alike.
	 */
	public ArrayList<WhiteboardMessageImpl> getAllMessages() {
	    return modelWrapper.getAllMessages(nativePtr.getAddress());
	}
	
    @Override
    public WhiteboardNotification getNextNotification() {
        return modelWrapper.getNextNotification(nativePtr.getAddress());
    }
    
	/**
	 * Refreshes the view after each page load and keeps navigation within the current page's
	 * origin.
	 */
	class WhiteboardWebViewClient extends WebViewClient {

	    private WhiteboardWebViewClient() {}

	    @Override
	    public void onPageFinished(WebView view, String url) {
	        
	        // Uses the feature's webView field, which setView set to the view this client was
	        // installed on.
	        webView.invalidate();
	        webView.scrollTo(0, 0);
	    }

	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {

	        String current = view.getUrl();
	        // When nothing has loaded yet the current URL is null, and returning true then stops
	        // the load. Otherwise a load stays in the WebView only when scheme, host and port all
	        // match; a different host or port makes this return true.
	        if (current == null) {
	            return true;
	        }
	        Uri from = Uri.parse(current);
	        Uri to = Uri.parse(url);
	        return !(TextUtils.equals(from.getScheme(), to.getScheme())
	                && TextUtils.equals(from.getHost(), to.getHost())
	                && from.getPort() == to.getPort());
	    }
	}
	
	/**
	 * Declares no overrides, so it keeps the default WebChromeClient behaviour.
	 */
	class WhiteboardChromeClient extends WebChromeClient {		

	    private WhiteboardChromeClient() {}
	}

	/* (non-Javadoc)
	 * @see com.dalrarel.classroom.NotificationListener#onNotification(com.dalrarel.classroom.NotificationListener.Notification)
	 */
	@Override
	public void onNotification(Notification notification) {
	    // The argument is not read, which is why the ready setters can call this with null.
	    if(viewReady && whiteboardReady)
	    {
	        ArrayList<WhiteboardMessageImpl> messages = getAllMessages();
	        
	        // Null or empty batches skip processMessages, so updatesComplete is not sent for them.
	        if ((messages != null) && (messages.size() > 0)) {
	            processMessages(messages);
	        } 	
	    }
	}

	@Override
	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	@Override
	public void dispose() {
		// Removes the message listener and releases the native handle that every model call in
		// this class passes on.
		notifier.removeListener("whiteboard.messageArrived", this);
		nativePtr.dispose();
	}

    /**
     * Sends one adapter call per message in list order, then a single adapter.updatesComplete().
     * Payloads are escaped and single-quoted, CLEAR takes no payload, and every call passes false
     * as its last argument.
     */
    private void processMessages(List<WhiteboardMessageImpl> messages)
    {
        for(WhiteboardMessageImpl message : messages)
        {
        	WhiteboardUpdateCommand updateCommand = message.getUpdateCommand();
        	String payload = message.getPayload();
        	
            String commandToRun = null;
            switch (updateCommand) {
                case UPDATE_COMMAND_RESET:
                    commandToRun = "adapter.processReset('" + escapeJavascriptString(payload) + "', false)";
                    break;
                case UPDATE_COMMAND_CLEAR:
                    commandToRun = "adapter.processClear(false)";
                    break;
                case UPDATE_COMMAND_POINTER:
                    commandToRun = "adapter.processPoint('" + escapeJavascriptString(payload) + "', false)";
                    break;
                case UPDATE_COMMAND_DRAW:
                    commandToRun = "adapter.processDraw('" + escapeJavascriptString(payload) + "', false)";
                    break;
                default:
                    // An unmatched command is logged here and again below, then skipped without
                    // stopping the batch.
                    Log.e(logTag, "Unknown whiteboard command : " + updateCommand.name());
                    break;
            }

            if(commandToRun == null)
            {
                Log.e(logTag, "Invalid whiteboard command : " + updateCommand.name());
                continue;
            }
            runJavascript(commandToRun);
        }
        //Notify Javascript that updates are complete
        runJavascript("adapter.updatesComplete()");
    }
    
    private void runJavascript(final String jsCode) {

    	// Goes through the interface, which queues commands while it has no WebView.
    	jsInterface.sendJavascriptCommand(jsCode);
    }

    private static String escapeJavascriptString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || " ,.:;_-(){}[]\"=*!?@$".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads to four hex digits; a char is at most FFFF, so the result never has more
                // than four.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
}
