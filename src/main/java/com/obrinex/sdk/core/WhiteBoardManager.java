/*
 * Drives the whiteboard page shown in an app-supplied WebView. initWhiteBoard configures the view
 * and, on the main thread through a Handler, attaches the JavaScript bridge and loads the page;
 * afterwards drawing commands and incoming whiteboard zebra events reach the page through that
 * bridge. Until that posted step runs, the bridge field is null and every command is silently
 * skipped. The page client keeps navigation inside the page's own scheme and authority.
 */
package com.obrinex.sdk.core;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WhiteBoardManager {

	static private WhiteBoardManager instance = null;
	private WebView webView = null;
	private String url = null;
	private boolean alignTop;
	private JavaScriptInterface javaScriptInterface = null;
	/**
	 * Bound to the main looper of the context current at the first getInstance call; it stays null
	 * if no context was set then.
	 */
	Handler handler;
	
	private WhiteBoardManager() {
		if (null != ConnectionManager.getCurrentContext()) {
			handler = new Handler(ConnectionManager.getCurrentContext().getMainLooper());
		}
	}

	public static boolean isInitialized() {
		return instance != null;
	}

	/**
	 * Returns the WhiteBoardManager singleton instance
	 */
	public static WhiteBoardManager getInstance() {
		if (instance == null) {
			synchronized (WhiteBoardManager.class) {
				if (instance == null) {
					instance = new WhiteBoardManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Package-private; clears the file names held by the JavaScriptInterface class without
	 * touching this singleton.
	 */
	static void releaseJavaScriptInterface() {
		JavaScriptInterface.clearFileNames();
	}

	public void handleZebraEvent(String eventType, Zebra zeb) {

		// Both update kinds are forwarded unchanged to the page; any other event type is ignored.
		if (eventType.equals("VIEWER_UPDATE")) {
			Logger.debug("VIEWER_UPDATE RECEIVED: " + zeb + " : " + this.javaScriptInterface);
			if (this.javaScriptInterface != null) {
				this.javaScriptInterface.sendZebraToZJS(zeb);

			}
		} else if (eventType.equals("WHITEBOARD2_UPDATE")) {
			Logger.debug("EVENT_WHITEBOARD2_UPDATE RECEIVED: " + zeb + ": " + this.javaScriptInterface);
			if (this.javaScriptInterface != null) {
				this.javaScriptInterface.sendZebraToZJS(zeb);
			}
		}
	}

	/**
	 * Adds the given WebView and loads the default whiteboard URL
	 */
	public void initWhiteBoard(WebView webView) {
		// Loads the bundled page with alignTop true.
		initWhiteBoard(webView, "file:///android_asset/whiteboard/wb_android.html", true);
	}

	public boolean isDeviceHdpi() {
		float density = ConnectionManager.getCurrentContext().getResources().getDisplayMetrics().density;
		int densityDpi = ConnectionManager.getCurrentContext().getResources().getDisplayMetrics().densityDpi;
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		Logger.debug("Device density = " + density + " : " + densityDpi + " : " + sdkVersion + " : " + Build.VERSION_CODES.KITKAT);
		// Both tests are strict: density 3.0 on API 21 gives true, while density 2.0, or any
		// density on KitKat, gives false.
		return density > 2 && sdkVersion > Build.VERSION_CODES.KITKAT;
	}

	/**
	 * Assigns the webView and url and initialize 
	 */
	public void initWhiteBoard(WebView webView, String url, Boolean isTop) {
		// isTop is auto-unboxed below, so it must not be null.
		Logger.debug("initWhiteBoard : URL ======> " + url);
		this.webView = webView;
		this.url = url;
		this.alignTop = isTop;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}

		String hdpiStr = isDeviceHdpi() ? "true" : "false";

		String suffix = "?alignTop=" + (isTop ? "true" : "false") + "&isDeviceHdpi=" + hdpiStr;
		this.url += suffix;

		// WebView calls must run on the thread that owns the view, so setup and loading are posted
		// to the main-looper handler and happen after this method returns.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				WhiteBoardManager.this.webView.setWebChromeClient(new ChromeEventClient());
				WhiteBoardManager.this.webView.setWebViewClient(new PageEventClient());

				WebSettings ws = WhiteBoardManager.this.webView.getSettings();
				ws.setJavaScriptEnabled(true);
				ws.setMinimumFontSize(1);
				// The bridge field is set here, on the main thread, which is when commands and
				// zebra events start reaching the page.
				javaScriptInterface = JavaScriptInterface
						.getInstance();
				javaScriptInterface.initialize(WhiteBoardManager.this.webView);
				try {
					// Exposed to page scripts as the global object ZSip.
					WhiteBoardManager.this.webView.addJavascriptInterface(javaScriptInterface, "ZSip");
				} catch (Exception exc) {
					Logger.error("Unable to add Javascript interface" + exc.getMessage());
				}

				WhiteBoardManager.this.webView.loadUrl(WhiteBoardManager.this.url);

			}
		};
		// The LibraryManager upload data below is cleared at once, before the posted setup has
		// run.
		handler.post(runnable);
		
		// Clear LibraryManager UploadURL data
		LibraryManager.getInstance().clearLibraryUploadURL();
	}

	final class ChromeEventClient extends WebChromeClient {

	}

	class PageEventClient extends WebViewClient {

		private PageEventClient() {
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			// After each load the view is redrawn and scrolled back to its top-left corner.
			webView.invalidate();
			webView.scrollTo(0, 0);
			
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			// Returns true, so the WebView does not load it, for any target whose scheme or
			// authority differs from the whiteboard URL, and for a target with no scheme; with a
			// file: base an https address is refused while another file: path loads.
			Uri target = Uri.parse(url);
			Uri base = Uri.parse(WhiteBoardManager.this.url);
			boolean sameOrigin = target.getScheme() != null
					&& TextUtils.equals(target.getScheme(), base.getScheme())
					&& TextUtils.equals(target.getAuthority(), base.getAuthority());
			return !sameOrigin;
		}
	}

	public boolean getAlignTop() {
		return alignTop;
	}

	public void setAlignTop(boolean isTop) {
		alignTop = isTop;

		// The flag is stored even before the page is ready; the command reaches the page only once
		// the bridge exists.
		String cmd = "javascript:top.wbZebraMessagingHandler.setAlignTop('" + (isTop ? "true" : "false") + "');";

		if (this.javaScriptInterface != null) {
			this.javaScriptInterface.sendJavascriptCommand(cmd);
		}
	}

	public void closeWhiteBoard() {
		try {
			if (webView != null) {
				// The null test is repeated inside the runnable because it runs later on the main
				// thread.
				Runnable runnable =new Runnable() {
					
					@Override
					public void run() {
						if (webView != null) {
							// for API lower than 18 clear WebView
							if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
								webView.clearView();
							} else {
								// for higher versions load a blank page
								webView.loadUrl("about:blank");
							}
						}
					}
				};
				handler.post(runnable);
			}

		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public void clearWhiteboard() {
		// Goes to the JavaScriptInterface singleton directly, so it does not depend on
		// initWhiteBoard having run.
		JavaScriptInterface.getInstance().stopShare();
	}

	public void reloadWhiteBoard() {

	}

	public void getTitle() {
		if (this.javaScriptInterface != null) {
			// Only asks the page to run getTitle(); this method returns nothing.
			this.javaScriptInterface.sendJavascriptCommand("javascript:top.wbZebraMessagingHandler.getTitle();");
		}
	}

	public void setPenColor(String color) {
		// The colour text is placed between single quotes unchanged.
		String penCmd = "javascript:top.wbZebraMessagingHandler.setPenColor('" + color + "');";
		Logger.debug("WhiteBoardManager: setPenColor : " + penCmd + " : " + this.javaScriptInterface);
		if (this.javaScriptInterface != null) {
			this.javaScriptInterface.sendJavascriptCommand(penCmd);
		}
	}

	public enum WhiteBoardTool {
		none, pen, eraser, rectangle, ellipse, line, pointer
	}

	public void setTool(WhiteBoardTool tool) {
		if (this.javaScriptInterface != null) {
			// The none tool turns on pinch zoom without on-screen controls and every drawing tool
			// turns zoom off; zoom settings change only when the bridge exists.
			if (tool == WhiteBoardTool.none) {
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setDisplayZoomControls(false);
				webView.getSettings().setSupportZoom(true);
			} else {
				webView.getSettings().setBuiltInZoomControls(false);
				webView.getSettings().setDisplayZoomControls(false);
				webView.getSettings().setSupportZoom(false);
			}

			// The enum constant name is sent as the tool name, for example setTool('eraser').
			String cmd = "javascript:top.wbZebraMessagingHandler.setTool('" + tool.toString() + "');";
			Logger.debug("WhiteBoardManager: setTool : "+cmd);
			this.javaScriptInterface.sendJavascriptCommand(cmd);
		}
	}

	public void clearAll() {
		String cmd = "javascript:top.wbZebraMessagingHandler.clearAll();";
		Logger.debug("WhiteBoardManager: clearAll : " + cmd+" : " + this.javaScriptInterface);
		if (this.javaScriptInterface != null) {
			this.javaScriptInterface.sendJavascriptCommand(cmd);
		}
	}
	public void undoWhiteboard() {
		String cmd = "javascript:top.wbZebraMessagingHandler.undo();";
		Logger.debug("WhiteBoardManager: undo : " + cmd);
		if (this.javaScriptInterface != null) {
			this.javaScriptInterface.sendJavascriptCommand(cmd);
		}
	}

	public void redoWhiteboard() {
		String cmd = "javascript:top.wbZebraMessagingHandler.redo();";
		Logger.debug("WhiteBoardManager: redo : " + cmd);
		if (this.javaScriptInterface != null) {
			this.javaScriptInterface.sendJavascriptCommand(cmd);
		}
	}

	public Handler getWhiteboardHandler() {
		// May be null; see the constructor.
		return handler;
	}
}
