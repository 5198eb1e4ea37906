/*
 * Shows an Ally alternative-formats page in a WebView and passes JSON messages between that page
 * and the app. onCreate copies the Ally, course, content and file-name extras into fields.
 * onViewCreated then either loads a given view_url directly, or registers the MobileApp JavaScript
 * bridge and posts a DispatchRunnable to the UI thread. The presenter from createPresenter
 * delivers AllyData to getDataFromAlly, which injects it into the page as a window.postMessage
 * script. Messages from the page come back through MobileApp.sendMessageToMobile and are
 * dispatched by their "type" field to config replies, nested file views, closing, or format
 * handling.
 */
package com.melnofen.android.bbfileview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AllyChromeClient;
import unnamed.DispatchRunnable;
import unnamed.FileViewAllyRunnable;
import unnamed.FileViewToolbarListener2;
import unnamed.FragmentWebViewClient;
import unnamed.MultiTaskRunnable2;
import unnamed.ResetHandledRunnable;

@Instrumented
public class FileViewAllyFragment extends ComponentFragment implements FileViewAllyViewer {
    /**
     * Type value of the reply to a config request; the page pairs the reply with its request
     * through requestId.
     */
    private static final String RESPONSE_ALTERNATIVE_FORMATS_CONFIG_B = "response:ally.alternativeformats.config";
    private static final String RESPONSE_REQUEST_ID = "requestId";
    private static final String TAG = "FileViewAllyFragment";
    public String contentId;
    public String courseId;
    public String allyBaseUrl;
    public String allyClientId;
    public String allyFileId;
    public String fileName;
    public WebView webView;
    /**
     * Static, so one flag is shared by every instance; while it is true, further handleFormat
     * events from the page are ignored.
     */
    public static boolean formatHandled;
    /**
     * Bound to the main looper so that delayed tasks posted from the JavaScript bridge thread run
     * on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds a reply such as {"type":"response:ally.alternativeformats.config","requestId":42}
     * from requestId "42"; a null or empty id sends nothing. A non-numeric id throws
     * NumberFormatException from parseInt, which is not caught here and goes back to the caller.
     */
    public final void sendAlternativeFormatsConfig(String requestId) {
        if (requestId != null && !requestId.isEmpty()) {
            try {
                JSONObject response = new JSONObject();
                response.put("type", RESPONSE_ALTERNATIVE_FORMATS_CONFIG_B);
                response.put(RESPONSE_REQUEST_ID, Integer.parseInt(requestId));
                final String finalResponse = JSONObjectInstrumentation.toString(response);
                try {
                    // requireActivity throws if the fragment is detached; that is caught and
                    // logged so the call returns normally.
                    this.requireActivity().runOnUiThread(new FileViewAllyRunnable(this, finalResponse, 1));
                } catch (Throwable ex) {
                    Logr.error(TAG, "Exception caught", ex);
                }
            } catch (JSONException ex) {
                Logr.error(TAG, "Exception caught", ex);
            }
        }

    }

    /**
     * An empty URL is reported to analytics and replaced by "", so a file_view component is still
     * started, with request code 101.
     */
    public final void startFileViewForUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewAllyFragment#startHelp", "Ally JSON data returned null/empty url", "");
            url = "";
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("view_url", url);
        paramsMap.put("load_ally", Boolean.TRUE.toString());
        this.startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", paramsMap), 101);
    }

    @Override
    public FileViewAllyPresenter createPresenter() {
        FileViewDataProvider dataProvider = (FileViewDataProvider) this.getDataProvider();
        return new FileViewAllyPresenter(this, dataProvider);
    }

    /**
     * The bundle is cloned, a shallow copy, so that later changes the caller makes to its own
     * bundle do not reach this fragment's arguments.
     */
    public static FileViewAllyFragment newInstance(Bundle bundle) {
        FileViewAllyFragment fragment = new FileViewAllyFragment();
        fragment.setArguments((Bundle) bundle.clone());
        return fragment;
    }

    /**
     * JSONObject.quote turns the raw response into a quoted and escaped JavaScript string literal,
     * e.g. data {"a":1} gives window.postMessage("{\"a\":1}"). The script is handed to the UI
     * thread because WebView calls must run there.
     */
    @Override
    public void getDataFromAlly(AllyData allyData) {
        final String response;
        String data = allyData.getResponseData();
        response = "window.postMessage(" + JSONObject.quote(data) + ")";
        this.requireActivity().runOnUiThread(new FileViewAllyRunnable(this, response, 0));
    }

    // Falls back to the toolbar inside this fragment's own layout.
    @Override
    public BbToolbar getToolbar() {
        if (super.getToolbar() == null) {
            if (getView() != null) {
                return (BbToolbar) getView().findViewById(R.id.bb_toolbar);
            }
            return null;
        }
        return super.getToolbar();
    }

    /**
     * Needs getToolbar to return a toolbar; the navigation icon uses the modal style.
     */
    public void initToolBar() {
        this.getToolbar().setNavIconStyle(Component.Mode.MODAL);
        this.getToolbar().addToolbarInteractionListener(new FileViewToolbarListener2(this));
    }

    /**
     * Missing extras leave the matching fields null; fileName is later split on its last dot when
     * a format is handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.requireArguments();
        allyBaseUrl = args.getString("ally_base_url");
        allyClientId = args.getString("ally_client_id");
        allyFileId = args.getString("ally_file_id");
        courseId = args.getString("course_id");
        contentId = args.getString("content_id");
        fileName = args.getString("file_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup fileLayout = (ViewGroup) inflater.inflate(R.layout.file_view_content_ally_layout, container, false);
        webView = fileLayout.findViewById(R.id.wv_content_ally);
        return fileLayout;
    }

    /**
     * The WebView is detached from its parent and destroyed before the superclass teardown; with
     * no WebView, only the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        if (webView == null) {
            super.onDestroy();
            return;
        }
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.setFocusable(true);
        webView.removeAllViews();
        webView.clearHistory();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * The WebView is paused before the superclass; pauseTimers affects the JavaScript timers of
     * all WebViews in the process.
     */
    @Override
    public void onPause() {
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    /**
     * Mirrors onPause in reverse order: the superclass resumes first, then timers and the WebView.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    /**
     * Registered under the name "MobileApp", so page script calls it as window.MobileApp.
     * JavascriptInterface methods run on a WebView background thread, so UI work inside is posted
     * to the UI thread.
     */
    public class MobileApp {
        @JavascriptInterface
        public void sendMessageToMobile(String response) {
            if (!response.isEmpty()) {
                //Continue with processing only if response is not empty.
                FileViewAllyFragment fragment = FileViewAllyFragment.this;
                try {
                    JSONObject responseJson = new JSONObject(response);
                    String responseType = responseJson.getString("type");
                    // The switch narrows by the string's hashCode, and each case confirms the
                    // exact type with equals. Types that match no case fall through and are
                    // ignored.
                    switch (responseType.hashCode()) {
                        case -1683758424:
                            if (responseType.equals("event:ally.alternativeformats.handleFormat")) {
                                // The flag is set before the work is posted, so a second event
                                // that arrives while it is still set does nothing.
                                if (!formatHandled) {
                                    formatHandled = true;
                                    JSONObject data = responseJson.getJSONObject("data");
                                    String downloadUrl = data.getString("url");
                                    String extension = data.getString("extension");
                                    String alternativeFormat = data.getString("format");
                                    // Strips only the last extension: "notes.v2.pdf" gives
                                    // "notes.v2", and "readme" (no dot) stays "readme".
                                    int dotIndex = fileName.lastIndexOf(".");
                                    String justName = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);
                                    requireActivity().runOnUiThread(new MultiTaskRunnable2(fragment, downloadUrl, justName, extension, alternativeFormat));
                                    // A ResetHandledRunnable is posted to the main thread after
                                    // 3000 ms.
                                    mainHandler.postDelayed(new ResetHandledRunnable(1), 3000L);
                                }
                                return;
                            }
                            break;
                        case -940354090:
                            if (responseType.equals("request:ally.alternativeformats.config")) {
                                fragment.sendAlternativeFormatsConfig(responseJson.getString("requestId"));
                                return;
                            }
                            break;
                        case -251952209:
                            if (responseType.equals("event:ally.alternativeformats.close")) {
                                fragment.finish();
                                return;
                            }
                            break;
                        case 557326012:
                            if (responseType.equals("event:ally.alternativeformats.openUrl")) {
                                JSONObject data = responseJson.getJSONObject("data");
                                fragment.startFileViewForUrl(data.getString("url"));
                                return;
                            }
                    }
                } catch (Throwable ex) {
                    Logr.error(TAG, "Exception caught", ex);
                }
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        this.getToolbar().setTitle(getResources().getString(R.string.bbfileview_alternative_formats_title));
        this.showLoading();
        WebSettings webSettings = this.webView.getSettings();
        String url;
        Bundle bundle = this.requireArguments();
        // A non-empty view_url is loaded as a plain page with its own clients; only the other
        // branch exposes the MobileApp bridge.
        if (bundle.containsKey("view_url") && !StringUtil.isEmpty(bundle.getString("view_url"))) {
            BbKitWebViewHelper.applyCommonWebSettings(this.webView);
            this.webView.setWebViewClient(new FragmentWebViewClient(5, this));
            this.webView.setWebChromeClient(new AllyChromeClient(this));
            url = bundle.getString("view_url");
            WebView webView = this.webView;
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(url);
        } else {
            BbKitWebViewHelper.applyCommonWebSettings(this.webView);
            // Zoom controls and wide viewport are turned off after the common settings, so these
            // two values override whatever the helper set.
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(false);
            this.webView.addJavascriptInterface(new FileViewAllyFragment.MobileApp(), "MobileApp");
            this.requireActivity().runOnUiThread(new DispatchRunnable(23, this));
        }

    }

}
