/*
 * Shows course content in a WebView: either the fragment's own, or an app-wide global WebView that
 * it moves into its layout. onViewCreated reads its arguments or saved state, picks the WebView,
 * builds the presenter and then routes the URL. Collab URLs go to a browser, downloadable files go
 * to the file view, and anything else loads in the WebView with an adjusted user agent, a
 * MobileApp JavaScript bridge and a download listener. Bridge calls arrive off the main thread and
 * are posted through mainHandler, either to set callbackInAction and the toolbar title or to save
 * fetched blob data through sendBase64ToMobile. Instructors with settings support get a toolbar
 * settings icon that starts content settings for a result, and onActivityResult acts on that
 * result.
 */
package com.melnofen.android.bbfileview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.data.CallbackInAction;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.RwdCallbackResponse;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;
import com.melnofen.android.download.FileDownloader;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.melnofen.mobile.android.bbkit.data.HostBean;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.ContentSettingsCallback;
import unnamed.FileViewWebClient;
import unnamed.MapUtil;
import unnamed.WebFragmentDownloadListener;

@Instrumented
public class FileViewWebFragment extends WebComponentFragment implements FileViewWebFragmentViewer, View.OnClickListener {
    /**
     * Argument keys. onViewCreated checks only whether from_messages and from_push are present,
     * never their values.
     */
    public static final String KEY_FROM_MESSAGES = "from_messages";
    public static final String KEY_FROM_PUSH = "from_push";
    /**
     * Read with Boolean.parseBoolean, so only a value of "true", ignoring case, sets isActionView.
     */
    public static final String PARAM_ACTION_VIEW = "param_action_view";
    protected String courseName;
    public String courseworkId;
    /**
     * Id of the global WebView's parent at attach time, recorded only when that WebView exists and
     * has a parent.
     */
    protected int mCurrentParentId;
    /**
     * Built in onViewCreated when still null. onActivityResult, onBackEvent and the host-cookie
     * step all dereference it, so they rely on onViewCreated having run.
     */
    protected FileViewWebPresenter mFileViewPresenter;
    public String pageTitle;
    /**
     * Replaced on the main thread each time the page sends a recognised callback through
     * MobileApp.sendMessageToMobile.
     */
    public CallbackInAction callbackInAction = null;
    /**
     * Holds -1 when neither the arguments nor the saved state carry content_type. It is compared
     * against ContentType.SCORM and ContentType.OTHER values.
     */
    public int contentType;
    /**
     * Last URL passed to openExternalBrowser. onResume checks it to decide whether to drop the
     * popup WebView.
     */
    protected String externalUrl;
    /**
     * Recreated on every onViewCreated. onRequestPermissionsResult uses it with downloadUrl,
     * downloadName and downloadPath, so those must be set before permission request 1001
     * completes.
     */
    public FileDownloader fileDownloader;
    protected String mFileExtension;
    public boolean settingsSupported;
    public String displayIndex;
    public String downloadName = "";
    public String downloadPath = "";
    public String downloadUrl = "";
    public String fullTitle;
    protected String mCourseId;

    /**
     * Popup WebView while one is shown. removePopupWebView destroys it and sets this back to null,
     * and onBackEvent and onResume test it for null.
     */
    protected WebView mWebViewPop;

    protected boolean mIsTeamsClicked;
    protected boolean mIsTeamsLogin;
    protected boolean mLtiClicked;
    protected String mUrl;
    protected View mView;
    protected FrameLayout mWebViewGlobalContainer;

    protected boolean mZoomClicked;

    public int counter = 0;
    protected FrameLayout mInvisibleContainer;
    protected FrameLayout mInvisibleOverlay;
    public boolean fromMessages = false;
    public boolean fromPush = false;
    public boolean isActionView;
    protected boolean isRwdCourse;
    protected String mIsOrganization;
    protected boolean mIsStudPreClearData;
    protected boolean mIsStudPreview;
    /**
     * Main-looper handler used to move bridge work onto the UI thread. hideRunnable is removed
     * from it on pause and on view destruction.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashMap<String, String> mCallBackHasMap = new HashMap<>();
    public JSONObject mCallbackJsonData;
    protected ProgressBar mProgressBar;
    /**
     * Pending runnable on mainHandler. onPause and onDestroyView cancel it and clear the reference
     * so it cannot run against a paused or destroyed view.
     */
    public FileViewRunnable hideRunnable;
    /**
     * Set to mUrl when the URL is on the same domain and contains an xid- or _xy- segment.
     */
    public String xidUrl;
    public RoleMembershipType roleType;
    public boolean bbAssistSupported;
    public String mCurrentPageCallback;
    public boolean isPendingStart;
    public String mOldCallback;
    public String mRecentCallBack;
    /**
     * True only when the arguments hold load_in_global_web_view with a non-null string.
     * getGlobalWebView returns null while this is false.
     */
    protected boolean mShouldLoadInGlobalWebView;
    public boolean isReloadPending;

    /**
     * The base fragment's client. For SCORM content, onViewCreated later replaces it on the
     * WebView with a FileViewWebClient.
     */
    @Override
    public WebComponentFragment.BbKitWebViewClientImpl createWebViewClient() {
        return new FileViewWebViewClient(this);
    }

    public class MobileApp {

        /**
         * inputResponse is dereferenced directly, so it must be non-null. The JSON is parsed with
         * Gson into RwdCallbackResponse, and a Gson parse exception from malformed JSON is not
         * caught here.
         */
        @JavascriptInterface
        public void sendMessageToMobile(String inputResponse) {
            if (!inputResponse.isEmpty()) {
                FileViewWebFragment fragment = FileViewWebFragment.this;
                Logr.debug("CALLBACK ==> FileViewWebFragment ", "Input response  => " + inputResponse);
                // JavaScript interface calls arrive off the main thread, so callbackInAction and
                // the toolbar title are set on the main thread. Only callback types known to
                // RwdCallbacksUtil change them; others and empty input are ignored.
                RwdCallbackResponse callbackResponse = GsonInstrumentation.fromJson(new Gson(), inputResponse, RwdCallbackResponse.class);
                // A response whose type is null is dropped before any lookup.
                if (callbackResponse.getType() != null) {
                    String callback = callbackResponse.getType();
                    if (RwdCallbacksUtil.INSTANCE.containsCallback(callback)) {
                        // The lambda captures the parsed response and its type string, so the main
                        // thread builds the action from the values parsed on the bridge thread.
                        fragment.mainHandler.post(() -> {
                            // The toolbar title set next comes from the action built here, which
                            // is given the looked-up callback and courseName as well as the
                            // response.
                            fragment.callbackInAction = RwdCallbacksUtil.INSTANCE.constructCallbackInAction(callbackResponse, RwdCallbacksUtil.INSTANCE.getCallback(callback), fragment.courseName);
                            fragment.setCustomToolbarTitle(fragment.callbackInAction.getTitle());
                        });
                    }
                }
            }
        }

        /**
         * Returns a javascript: URL to run in the page, chosen by prefix. "blob…" gets a blob
         * fetch. "data:application/octet-stream…" gets a text fetch, but only right after an
         * ATTEMPT_OPENED or DOWNLOAD_LINK_OPENED callback. Any other input gets a script that only
         * logs to the console.
         */
        public String getBase64StringFromBlobUrl(String blobUrl) {
            if (blobUrl.startsWith("blob")) {
                // The fetch runs inside the page, because a blob URL resolves only in the document
                // that made it. FileReader turns the response into a data URL, which goes back
                // through the bridge with type "blob".
                return MapUtil.concat("javascript: try {var xhr = new XMLHttpRequest();xhr.open('GET', '", blobUrl, "', true);xhr.setRequestHeader('Content-type','text/plain');xhr.responseType = 'blob';xhr.onload = function(e) {" + "    if (this.status == 200) {" + "        var blobPdf = this.response;" + "        var reader = new FileReader();" + "        reader.readAsDataURL(blobPdf);" + "        reader.onloadend = function() {" + "            base64data = reader.result;" + "            window.MobileApp.getBase64FromBlobData(base64data, \"blob\");" + "        }" + "    }" + "};" + "xhr.send();" + "} catch(error){console.error('Ultra RWD blob data ' + error.message);}");
            }
            // Reads as: use the fallback unless mRecentCallBack is one of the two download
            // callbacks and the URL is octet-stream data. For example, octet-stream data after
            // COURSE_CONTENT_OPENED still gets the console-log script.
            if (!StringUtil.equals(FileViewWebFragment.this.mRecentCallBack, "ATTEMPT_OPENED") && !StringUtil.equals(FileViewWebFragment.this.mRecentCallBack, "DOWNLOAD_LINK_OPENED") || !blobUrl.startsWith("data:application/octet-stream")) {
                return "javascript: console.log('Ultra RWD blob data  => It is not a Blob URL');";
            }
            // The response is taken as plain text and sent back with type "text", which
            // sendBase64ToMobile saves as a .txt file without decoding.
            return MapUtil.concat("javascript: try {var xhr = new XMLHttpRequest();xhr.open('GET', '", blobUrl, "', true);xhr.setRequestHeader('Content-type','text/plain');xhr.responseType = 'text';xhr.onload = function(e) {" + "    if (this.status == 200) {" + "        var textToSave = this.response;" + "        window.MobileApp.getBase64FromBlobData(textToSave, \"text\");" + "    }" + "};" + "xhr.send();" + "} catch(error){console.error('Ultra RWD octet-stream data ' + error.message);}");
        }

        /**
         * Called by the scripts of getBase64StringFromBlobUrl, off the main thread, with what they
         * fetched; the fragment's sendBase64ToMobile takes it on the main thread.
         */
        @JavascriptInterface
        public void getBase64FromBlobData(String data, String type) {
            FileViewWebFragment fragment = FileViewWebFragment.this;
            fragment.mainHandler.post(() -> fragment.sendBase64ToMobile(data, type));
        }
    }

    /**
     * Static helper for code that holds only the fragment. It does nothing when there is no
     * loading helper or the offline bar is not showing.
     */
    public static void dismissOfflineBar(FileViewWebFragment fileViewWebFragment) {
        if (fileViewWebFragment.mBbKitLoadingHelper != null && fileViewWebFragment.mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            fileViewWebFragment.mBbKitLoadingHelper.dismissOfflineMsgBar();
        }
    }

    /**
     * Posts a DispatchRunnable built with 2 and this fragment to the activity's UI thread. It is
     * skipped when getActivity is null, for example after detach.
     */
    public static void runDispatchOnUiThread(FileViewWebFragment fileViewWebFragment) {
        if (fileViewWebFragment.getActivity() != null) {
            fileViewWebFragment.getActivity().runOnUiThread(new DispatchRunnable(2, fileViewWebFragment));
        }
    }

    public static View getContentViewOf(FileViewWebFragment fileViewWebFragment) {
        return fileViewWebFragment.mContentView;
    }

    @Override
    public WebComponentFragment.BbKitWebChromeClientImpl createWebChromeClient() {
        return new PopupFragmentHolder(this);
    }

    /**
     * Outside global mode this returns null, and callers must handle that. Otherwise it prefers
     * the application's static reference and falls back to the application instance, which needs a
     * non-null context.
     */
    @Override
    public WebView getGlobalWebView() {
        if (!this.mShouldLoadInGlobalWebView) {
            return null;
        }
        WebView webView = BbAppKitApplication.getWebViewGlobalRef();
        if (webView == null) {
            webView = ((BbAppKitApplication) getContext().getApplicationContext()).getGlobalWebView();
        }
        // The tag is set again on each call, so the view carries it whichever path supplied it.
        webView.setTag("GLOBAL_WEB_VIEW");
        return webView;
    }

    /**
     * Takes the data provider from this fragment, whereas buildPresenter takes it from the
     * activity. Both pass mCourseId and mIsOrganization as they stand at the moment of the call.
     */
    @Override
    public FileViewWebPresenter createPresenter() {
        return new FileViewWebPresenter(this, (FileViewDataProvider) getDataProvider(), this.mCourseId, this.mIsOrganization);
    }

    /**
     * arguments must be non-null. Bundle.clone makes a shallow copy, so later puts or removes on
     * the caller's bundle do not reach this fragment.
     */
    public static FileViewWebFragment newInstance(Bundle arguments) {
        FileViewWebFragment fileViewWebFragment = new FileViewWebFragment();
        fileViewWebFragment.setArguments((Bundle) arguments.clone());
        return fileViewWebFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.file_view_component_webview;
    }

    /**
     * Needs mView, which is assigned only in onViewCreated.
     */
    public View getOfflineRootView() {
        return this.mView.findViewById(R.id.file_view_offline_bar_fl);
    }

    /**
     * Returns the base toolbar directly, without the view lookup that getToolbar falls back to.
     */
    public BbToolbar getParentToolBar() {
        return super.getToolbar();
    }

    @Override
    public String getScreenTag() {
        return "content_viewer";
    }

    /**
     * Also sets the toolbar title as a side effect. Only SCORM content with a positive
     * displayIndex, and a pageTitle different from fullTitle, gets the attempt suffix. A
     * non-numeric displayIndex makes Integer.parseInt throw.
     */
    @Override
    public CharSequence getTitle() {
        if (this.contentType != ContentType.SCORM.getValue() || StringUtil.equals(this.pageTitle, this.fullTitle) || TextUtils.isEmpty(this.displayIndex) || Integer.parseInt(this.displayIndex) <= 0) {
            if (getToolbar() != null) {
                getToolbar().setTitle(this.pageTitle);
            }
            return this.pageTitle;
        }
        // For example, pageTitle "Unit 1" and displayIndex "2" give "Unit 1" followed by the
        // scorm_attempt_title string formatted with "2".
        this.fullTitle = this.pageTitle + getString(R.string.bbfileview_scorm_attempt_title, new Object[]{this.displayIndex});
        if (getToolbar() != null) {
            getToolbar().setTitle(this.fullTitle);
        }
        return this.fullTitle;
    }

    /**
     * Before the view exists, or without a base toolbar and without R.id.bb_toolbar in the view,
     * this returns null.
     */
    @Override
    public BbToolbar getToolbar() {
        if (super.getToolbar() == null) {
            return getView() != null ? (BbToolbar) getView().findViewById(R.id.bb_toolbar) : null;
        }
        return super.getToolbar();
    }

    /**
     * Needs an attached fragment: ContextCompat.checkSelfPermission is given getContext directly.
     */
    public boolean hasPermission(String permission) {
        if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Needs a non-null toolbar. Each call registers another FileViewToolbarListener; onViewCreated
     * calls this once per created view.
     */
    public void initToolBar() {
        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().showBackText(false);
        getToolbar().addToolbarInteractionListener(new FileViewToolbarListener(this));
    }

    public boolean isNavigationActivity() {
        return getActivity() != null && (getActivity() instanceof NavigationActivity);
    }

    /**
     * Empty here. Page callbacks reach this fragment through MobileApp.sendMessageToMobile
     * instead.
     */
    @Override
    public void loadRWDJsonData(String inputResponse) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FileViewComponent.ContentSettings.REQUEST_CODE_SETTINGS) {
            // Submit means settings changed: reload them, mark content for reload, and pass the
            // result on. Delete is passed on, and this screen closes.
            if (resultCode == FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT) {
                FileViewWebPresenter presenter = this.mFileViewPresenter;
                if (presenter.getDataProvider() != null) {
                    // The refreshed settings come back through a ContentSettingsCallback on the
                    // presenter. Without a data provider no request is made, but the reload flag
                    // below is still set.
                    presenter.subscribe(presenter.contentSettingsRepository.getContentSettings(this.mCourseId, this.courseworkId, presenter.getDataProvider(), new ContentSettingsCallback(presenter)));
                }
                // With reloadContent set, onBackEvent later reports SUBMIT too, so the caller
                // still learns of the change when the user leaves by back.
                this.mFileViewPresenter.reloadContent = true;
                getActivity().setResult(FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT);
            } else if (resultCode == FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE) {
                getActivity().setResult(resultCode);
                getActivity().finish();
            }
        }
    }

    /**
     * Runs before onCreateView sets mShouldLoadInGlobalWebView. So on a fresh fragment
     * getGlobalWebView returns null here and mCurrentParentId keeps its value.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(getGlobalWebView() == null || getGlobalWebView().getParent() == null)) {
            this.mCurrentParentId = ((View) getGlobalWebView().getParent()).getId();
        }
        // Stays null for other activity types; onViewCreated checks it before hiding it.
        if (getActivity() instanceof ComponentActivity) {
            this.mInvisibleContainer = ((ComponentActivity) getActivity()).getInvisibleWebViewContainer();
        }
    }

    /**
     * An open popup is closed and the main WebView goes back one page, then the base back handling
     * still runs. A pending settings change is reported as SUBMIT first.
     */
    @Override
    public boolean onBackEvent() {
        if (this.mWebViewPop != null) {
            removePopupWebView();
            getWebView().goBack();
        }
        if (this.mFileViewPresenter.reloadContent) {
            getActivity().setResult(FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT);
        }
        return super.onBackEvent();
    }

    /**
     * Only the toolbar action view, which showSettingsIcon turns into the settings icon, opens
     * content settings. The result returns to onActivityResult with REQUEST_CODE_SETTINGS.
     */
    @Override
    public void onClick(View v) {
        if (getToolbar() != null && v == getToolbar().getActionView()) {
            startComponentForResult(FileViewComponent.ContentSettings.componentUri(this.mCourseId, this.courseworkId, false, this.mIsOrganization), FileViewComponent.ContentSettings.REQUEST_CODE_SETTINGS);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = requireArguments();
        // Presence with any non-null string counts. For example, the value "false" still turns
        // global mode on.
        if (bundle.containsKey("load_in_global_web_view")) {
            this.mShouldLoadInGlobalWebView = bundle.getString("load_in_global_web_view") != null;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending hideRunnable before the view goes away.
        if (this.hideRunnable != null) {
            this.mainHandler.removeCallbacks(this.hideRunnable);
            this.hideRunnable = null;
        }
        // Takes the shared global WebView out of this layout's container so another screen can
        // adopt it.
        if (this.mShouldLoadInGlobalWebView) {
            if (this.mWebViewGlobalContainer != null) {
                this.mWebViewGlobalContainer.removeView(getGlobalWebView());
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Repeats the removal from onDestroyView, using the container reference kept from the last
        // created view.
        if (this.mShouldLoadInGlobalWebView) {
            if (this.mWebViewGlobalContainer != null) {
                this.mWebViewGlobalContainer.removeView(getGlobalWebView());
            }
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        if (this.hideRunnable != null) {
            this.mainHandler.removeCallbacks(this.hideRunnable);
            this.hideRunnable = null;
        }
        super.onPause();
    }

    /**
     * Request 1001 resumes a download with the URL, name and path stored beforehand. An empty
     * grantResults array, as when the request is interrupted, counts as denied and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getResources().getString(R.string.bbfileview_permission_denied), Toast.LENGTH_SHORT).show();
                return;
            }
            showLoading();
            this.fileDownloader.downloadFile(getContext(), this.downloadUrl, this.downloadName, this.downloadPath);
        }
    }

    @Override
    public void onResume() {
        // Closes the popup on return only when the last external URL was a msteams team link and a
        // popup is still held.
        if (!(this.mWebViewPop == null || this.externalUrl == null || !this.externalUrl.contains("msteams://teams.microsoft.com/l/team"))) {
            removePopupWebView();
        }
        super.onResume();
    }

    /**
     * contentType is stored as a string to match the Integer.parseInt restore in onViewCreated.
     * Fields not saved here, such as isRwdCourse, courseName, displayIndex and isActionView, keep
     * their defaults after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("view_url", this.mUrl);
        outState.putString("title", this.pageTitle);
        outState.putString("course_id", this.mCourseId);
        outState.putString("coursework_id", this.courseworkId);
        outState.putString("content_type", String.valueOf(this.contentType));
        outState.putString("is_organization", this.mIsOrganization);
        outState.putBoolean("EXTRA_SETTINGS_SUPPORT", this.settingsSupported);
        outState.putBoolean("EXTRA_BB_ASSIST_SUPPORT", this.bbAssistSupported);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // mView is kept for getOfflineRootView. The three containers are looked up before either
        // branch uses them.
        this.mView = view;
        WebViewControllerLayout webViewControllerLayout = (WebViewControllerLayout) view.findViewById(R.id.fragment_web_view_controller_layout);
        this.mWebViewGlobalContainer = (FrameLayout) this.mView.findViewById(R.id.fragment_web_component_content_wv_container);
        this.mInvisibleOverlay = (FrameLayout) this.mView.findViewById(R.id.fragment_web_component_overlay);
        // A fresh start reads everything from the arguments; a recreation reads the smaller set
        // written by onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle bundle = requireArguments();
            this.mFileExtension = bundle.getString("file_extension");
            if (StringUtil.equals(bundle.getString("file_extension"), "html")) {
                // HTML files get no controller bar.
                webViewControllerLayout.setVisibility(View.GONE);
            }
            if (bundle.containsKey("param_action_view")) {
                this.isActionView = Boolean.parseBoolean(bundle.getString("param_action_view"));
            }
            // Boolean.parseBoolean of a missing key is false, so courses are non-RWD unless the
            // argument says "true".
            this.isRwdCourse = Boolean.parseBoolean(bundle.getString("is_rwd_course"));
            this.courseName = bundle.getString("course_name", "");
            if (bundle.containsKey("content_type")) {
                // A content_type value that is not an integer makes Integer.parseInt throw here.
                this.contentType = Integer.parseInt(bundle.getString("content_type"));
            } else {
                this.contentType = -1;
            }
            this.mUrl = bundle.getString("view_url", "");
            this.pageTitle = bundle.getString("title");
            this.displayIndex = bundle.getString("display_index");
            this.mCourseId = bundle.getString("course_id");
            this.courseworkId = bundle.getString("coursework_id");
            this.mIsOrganization = bundle.getString("is_organization");
            if (bundle.containsKey("load_in_global_web_view")) {
                this.mShouldLoadInGlobalWebView = bundle.getString("load_in_global_web_view") != null;
            }
            if (bundle.containsKey("EXTRA_SETTINGS_SUPPORT")) {
                this.settingsSupported = Boolean.parseBoolean(bundle.getString("EXTRA_SETTINGS_SUPPORT"));
            }
            if (bundle.containsKey("EXTRA_BB_ASSIST_SUPPORT")) {
                this.bbAssistSupported = Boolean.parseBoolean(bundle.getString("EXTRA_BB_ASSIST_SUPPORT"));
            }
            // The role comes from CommonUtil rather than the arguments and is read again on each
            // fresh start.
            this.roleType = CommonUtil.getRoleType();
            this.fromPush = bundle.containsKey("from_push");
            this.fromMessages = bundle.containsKey("from_messages");
            // Cookies for mUrl and the stored additional cookies are set before any load below, so
            // the first request carries them.
            BbKitWebViewHelper.setCookiesForWebView(getActivity(), this.mUrl);
            setCustomCookies(getWebView());
        } else {
            if (savedInstanceState.containsKey("content_type")) {
                this.contentType = Integer.parseInt(savedInstanceState.getString("content_type"));
            } else {
                this.contentType = -1;
            }
            this.mUrl = savedInstanceState.getString("view_url", "");
            this.pageTitle = savedInstanceState.getString("title");
            this.mCourseId = savedInstanceState.getString("course_id");
            this.courseworkId = savedInstanceState.getString("coursework_id");
            this.mIsOrganization = savedInstanceState.getString("is_organization");
            this.settingsSupported = savedInstanceState.getBoolean("EXTRA_SETTINGS_SUPPORT");
            this.bbAssistSupported = savedInstanceState.getBoolean("EXTRA_BB_ASSIST_SUPPORT");
        }
        // Action-view mode hides the controller bar in both branches. After recreation
        // isActionView is not restored, so it stays at its default.
        if (this.isActionView) {
            webViewControllerLayout.setVisibility(View.GONE);
        }
        this.fileDownloader = new FileDownloader(new WebFragmentDownloadListener(this));
        // In global mode the shared WebView is moved into this fragment's container instead of
        // using the layout's own WebView.
        if (this.mShouldLoadInGlobalWebView) {
            // Reparents only when the WebView has no parent or sits in a container with a
            // different id: it is detached from the old parent and the container is emptied before
            // adding.
            if (getGlobalWebView().getParent() == null || ((View) getGlobalWebView().getParent()).getId() != this.mWebViewGlobalContainer.getId()) {
                if (getGlobalWebView().getParent() != null) {
                    ((ViewGroup) getGlobalWebView().getParent()).removeView(getGlobalWebView());
                }
                this.mWebViewGlobalContainer.removeAllViews();
                this.mWebViewGlobalContainer.addView(getGlobalWebView());
            } else {
                ((ViewGroup) getGlobalWebView().getParent()).removeView(getGlobalWebView());
                this.mWebViewGlobalContainer.addView(getGlobalWebView());
                this.mWebViewGlobalContainer.setVisibility(View.VISIBLE);
                getGlobalWebView().setVisibility(View.VISIBLE);
                if (this.mInvisibleContainer != null) {
                    this.mInvisibleContainer.setVisibility(View.GONE);
                }
            }
            // With push or message entry, or without a URL or course id, no new page is loaded.
            // The only action is a reload when an OPEN_TOOLS call meets a WebView already on
            // ultra/tools.
            if (this.fromPush || this.fromMessages || StringUtil.isEmpty(this.mUrl) || StringUtil.isEmpty(this.mCourseId)) {
                if (!StringUtil.isEmpty(this.mUrl) && StringUtil.contains(this.mUrl, "mobileApiCall?action=OPEN_TOOLS") && !StringUtil.isEmpty(getGlobalWebView().getUrl()) && getGlobalWebView().getUrl().endsWith("ultra/tools")) {
                    WebView globalWebView = getGlobalWebView();
                    WebViewInstrumentationCallbacks.loadUrlCalled(globalWebView);
                    globalWebView.loadUrl("Javascript:window.location.reload(true)");
                }
            } else if (getGlobalWebView() != null && !StringUtil.isEmpty(getGlobalWebView().getUrl()) && getGlobalWebView().getUrl().contains("/notification/settings?view=discussions") && getGlobalWebView().getUrl().contains(this.mCourseId.replace("ULTRA-", ""))) {
                getGlobalWebView().clearFormData();
                getGlobalWebView().clearHistory();
                getGlobalWebView().clearCache(true);
                WebView globalWebView = getGlobalWebView();
                String url = this.mUrl;
                WebViewInstrumentationCallbacks.loadUrlCalled(globalWebView);
                globalWebView.loadUrl(url);
            } else if (getGlobalWebView() != null && !StringUtil.isEmpty(getGlobalWebView().getUrl()) && !getGlobalWebView().getUrl().contains("/messages") && getGlobalWebView().getUrl().contains(this.mCourseId.replace("ULTRA-", ""))) {
                WebView globalWebView = getGlobalWebView();
                WebViewInstrumentationCallbacks.loadUrlCalled(globalWebView);
                globalWebView.loadUrl("Javascript:window.location.reload(true)");
            }
        } else {
            // Outside global mode the container is hidden and the layout's own WebView is shown.
            if (this.mWebViewGlobalContainer != null) {
                this.mWebViewGlobalContainer.setVisibility(View.GONE);
            }
            view.findViewById(R.id.fragment_web_component_content_wv).setVisibility(View.VISIBLE);
        }
        // The base setup runs only after the WebView choice above, and initToolBar after it, once
        // the toolbar exists.
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        if (this.mFileViewPresenter == null) {
            // The presenter's data provider comes from the host activity. Any host that is not one
            // of the first three types is cast to ComponentActivity.
            if (getActivity() != null && (getActivity() instanceof FileViewComponentActivity)) {
                this.mFileViewPresenter = buildPresenter((FileViewComponentActivity) getActivity());
            } else if (getActivity() != null && (getActivity() instanceof MultiAttachFileViewActivity)) {
                this.mFileViewPresenter = buildPresenter((MultiAttachFileViewActivity) getActivity());
            } else if (isNavigationActivity()) {
                this.mFileViewPresenter = buildPresenter((NavigationActivity) getActivity());
            } else {
                this.mFileViewPresenter = buildPresenter((ComponentActivity) getActivity());
            }
        }
        // Collab URLs open in an external app and this screen finishes. Downloadable or Ally URLs
        // go to the file view without loading in the WebView.
        if (UriBuilderUtil.isCollabUrl(this.mUrl)) {
            IntentUtil.openWebUrl(getActivity(), this.mUrl);
            finish();
        } else if (isDownloadableFile(this.mUrl) || CommonUtil.isAllyUrl(this.mUrl)) {
            toFileView(this.mUrl);
        } else {
            // For example, ".../xid-123_1&x=1" matches with "123_1" as the group; the match only
            // decides whether xidUrl is set.
            Pattern pattern = Pattern.compile("(?:xid|_xy)-([^&]*)");
            if (CommonUtil.isUrlFromSameDomain(this.mUrl) && pattern.matcher(this.mUrl).find()) {
                this.xidUrl = this.mUrl;
            }
            if (this.isRwdCourse) {
                webViewControllerLayout.setVisibility(View.GONE);
            }
            getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // SCORM content, and OTHER content on the campus.lms.example host, must stay in one
            // window; all else may open popups.
            if (this.contentType == ContentType.SCORM.getValue() || (this.mUrl.contains("campus.lms.example") && this.contentType == ContentType.OTHER.getValue())) {
                getWebView().getSettings().setSupportMultipleWindows(false);
            } else {
                getWebView().getSettings().setSupportMultipleWindows(true);
            }
            // Raise the reported Chrome version to at least 85.0.4183.81
            WebSettings settings = getWebView().getSettings();
            // Example: "Chrome/80.0.3987.99 Mobile" yields version "80.0.3987.99", which compares
            // lower and is replaced. A UA without "Chrome" makes substring throw, and the catch
            // keeps the unmodified UA, including "Version/4.0".
            String userAgent;
            try {
                userAgent = getWebView().getSettings().getUserAgentString().replace("Version/4.0", "");
                String chromeVersion = userAgent.substring(userAgent.indexOf("Chrome"));
                String version = chromeVersion.substring(chromeVersion.indexOf("/") + 1, chromeVersion.indexOf(" "));
                if (versionCompare(version, "85.0.4183.81") < 0) {
                    userAgent = userAgent.replace(version, "85.0.4183.81");
                }
            } catch (Exception e) {
                Logr.error("FileViewWebFragment", "Exception caught", e);
                userAgent = getWebView().getSettings().getUserAgentString();
            }
            settings.setUserAgentString(userAgent);
            // Lets media start without a tap.
            getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);
            // In global mode nothing is loaded here: the shared WebView already holds its page, or
            // was reloaded above.
            if (!this.mShouldLoadInGlobalWebView) {
                if (StringUtil.contains(this.mUrl, "/launchLink.jsp?")) {
                    try {
                        Uri parse = Uri.parse(this.mUrl);
                        Map<String, String> headers = Collections.singletonMap("Referer", parse.getScheme() + "://" + parse.getHost());
                        WebView webView = getWebView();
                        String url = this.mUrl;
                        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                        webView.loadUrl(url, headers);
                    } catch (Exception e) {
                        Logr.debug(getTag(), e.getMessage());
                    }
                } else if (!StringUtil.isEmpty(this.mUrl)) {
                    WebView webView = getWebView();
                    String url = this.mUrl;
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(url);
                } else {
                    // An empty URL is logged and reported to analytics, and about:blank is loaded
                    // so the WebView is not left on stale content.
                    Logr.error("FileViewWebFragment: mUrl is null or empty in setupWebView");
                    AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewWebFragment#setupWebView", "mUrl is null/empty in setupWebView else branch");
                    WebView webView = getWebView();
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("about:blank");
                }
            }
            // The same bridge object is given to the download listener so it can run the scripts
            // from getBase64StringFromBlobUrl.
            MobileApp mobileApp = new MobileApp();
            getWebView().addJavascriptInterface(mobileApp, "MobileApp");
            getWebView().setDownloadListener(new FileViewDownloadListener(this, mobileApp));
            if (this.contentType == ContentType.SCORM.getValue()) {
                getWebView().setWebViewClient(new FileViewWebClient(this));
            }
            // Only instructors, with settings supported and a course id and coursework id, fetch
            // content settings; the result reaches showSettingsIcon through the presenter.
            if (CommonUtil.isInstructorRole(this.roleType) && this.settingsSupported && !TextUtils.isEmpty(this.mCourseId)) {
                if (this.courseworkId != null) {
                    FileViewWebPresenter presenter = this.mFileViewPresenter;
                    if (presenter.getDataProvider() != null) {
                        presenter.subscribe(presenter.contentSettingsRepository.getContentSettings(this.mCourseId, this.courseworkId, presenter.getDataProvider(), new ContentSettingsCallback(presenter)));
                    }
                }
            }
            // Host cookies from the presenter are applied only when it returns a list.
            ArrayList<HostBean> hostList = this.mFileViewPresenter.getHostList();
            if (hostList != null) {
                BbKitWebViewHelper.applyCookiesToWebView(getWebView(), this.mUrl, hostList);
            }
        }
    }

    public void openExternalBrowser(String targetUrl) {
        this.externalUrl = targetUrl;
        if (targetUrl.contains("bbcollab") || targetUrl.contains("/zoom-sdk-web") || targetUrl.contains("https://uss.class.com/zoom/meeting/")) {
            this.mRecentCallBack = "COURSE_CONTENT_OPENED";
            try {
                // A main selector for the browser category opens a browser app with the URL. It
                // starts only while the fragment is added; the ACTION_VIEW fallback below has no
                // such check.
                Intent selectorIntent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                selectorIntent.setData(Uri.parse(this.externalUrl));
                if (isAdded()) {
                    startActivity(selectorIntent);
                }
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.externalUrl)));
                Logr.error("FileViewWebFragment", "ActivityNotFoundException ==> " + targetUrl);
            }
            // Meeting links also close the popup, and "/zoom-sdk-web" links reload the main page
            // as well.
            if (targetUrl.contains("/zoom-sdk-web") || targetUrl.contains("https://uss.class.com/zoom/meeting/")) {
                removePopupWebView();
                if (targetUrl.contains("/zoom-sdk-web")) {
                    WebView webView = getWebView();
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("Javascript:window.location.reload(true)");
                }
            }
        } else if (targetUrl.contains("intent://m.youtube.com/")) {
            try {
                Intent youTubeIntent = Intent.parseUri(targetUrl, 1);
                // Clearing component and selector and adding the browsable category makes
                // resolution go by action and data, not by a target named inside the URL.
                youTubeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                youTubeIntent.setComponent(null);
                youTubeIntent.setSelector(null);
                startActivity(youTubeIntent);
            } catch (ActivityNotFoundException e) {
                // When no app handles the intent, the store page is opened instead; parse and
                // other errors are only logged.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.youtube")));
            } catch (Exception e) {
                Logr.error("FileViewWebFragment", "YouTube_FoundException ==> " + targetUrl);
            }
        }
    }

    /**
     * Destroys and hides the popup, sets the main WebView's top margin to 0, and removes the popup
     * from mContentView, which must be a ViewGroup. Clearing the field lets callers test for an
     * open popup.
     */
    public void removePopupWebView() {
        if (this.mWebViewPop != null) {
            this.mWebViewPop.destroy();
            this.mWebViewPop.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getWebView().getLayoutParams();
            params.topMargin = 0;
            getWebView().setLayoutParams(params);
            ((ViewGroup) this.mContentView).removeView(this.mWebViewPop);
            this.mWebViewPop = null;
        }
    }

    public void setCustomToolbarTitle(String title) {
        if (getToolbar() != null) {
            BbToolbar toolbar = getToolbar();
            // A null title becomes "" so the toolbar shows a blank title.
            if (title == null) {
                title = "";
            }
            toolbar.setTitle(title);
        }
    }

    @Override
    public void showSettingsIcon(SettingsModal contentSettings) {
        // pageTitle is replaced even when settings are unsupported. The icon, click listener and
        // new title appear only when supported and a toolbar exists.
        this.pageTitle = contentSettings.getTitle();
        if (contentSettings.isSettingsSupported() && getToolbar() != null) {
            ImageView settingsNav = getToolbar().getActionView();
            settingsNav.setVisibility(View.VISIBLE);
            settingsNav.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_settings);
            settingsNav.setOnClickListener(this);
            setCustomToolbarTitle(this.pageTitle);
        }
    }

    /**
     * Shows the navigation icon without back text.
     */
    public void showToolBarArrowTitle(boolean sett) {
        if (getToolbar() != null) {
            getToolbar().hideNavigationIcon(false);
            getToolbar().showBackText(false);
        }
    }

    @Override
    public void toFileView(String url) {
        // A null extension makes openFileView use the one-argument toFileView.
        openFileView(url, null);
    }

    /**
     * True for a URL on a known host with a last segment containing a dot and a known non-HTML
     * extension. For example, ".../files/notes.pdf" on a host ending "lms.example" gives "pdf".
     * Null, empty or extensionless URLs give false; the file-URL test looks at mUrl.
     */
    public final boolean isDownloadableFile(String url) {
        if (!(url == null || url.isEmpty())) {
            Uri uri = Uri.parse(url);
            String fileName = uri.getLastPathSegment();
            if ((CommonUtil.isUrlFromSameDomain(url) || (uri.getHost() != null && uri.getHost().endsWith("lms.example")) || URLUtil.isFileUrl(this.mUrl)) && fileName != null && fileName.contains(".")) {
                String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                if (DocumentUtil.isFileTypeKnown(extension) && !extension.equalsIgnoreCase("html")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1, 0 or 1. It skips equal leading parts and then compares the first differing part
     * as integers: "84.0.1" vs "85.0.4183.81" gives -1 at the first part. When one list runs out,
     * the shorter is lower, e.g. "1.2" vs "1.2.0" gives -1. Non-numeric parts throw
     * NumberFormatException.
     */
    public int versionCompare(String str1, String str2) {
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int i = 0;
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        return (i >= vals1.length || i >= vals2.length) ? Integer.signum(vals1.length - vals2.length) : Integer.signum(Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i])));
    }

    public final FileViewWebPresenter buildPresenter(BaseComponentActivity activity) {
        return new FileViewWebPresenter(this, (FileViewDataProvider) activity.getDataProvider(), this.mCourseId, this.mIsOrganization);
    }

    /**
     * Acts only when the host activity is FileViewComponentActivity; in any other host the call
     * does nothing.
     */
    public final void openFileView(String url, String extension) {
        FragmentActivity activity = getActivity();
        if (activity instanceof FileViewComponentActivity) {
            if (StringUtil.isEmpty(extension)) {
                ((FileViewComponentActivity) activity).toFileView(url);
            } else {
                ((FileViewComponentActivity) activity).toFileView(url, extension);
            }
        }
    }

    /**
     * Opens what a page's blob or octet-stream download fetched: "text" is the text itself, a blob
     * a data URL ("data:application/pdf;base64,..."). It is saved as Submission/download.<extension>
     * in the app's files and opened in the file view. The RWD fragments override this.
     */
    public void sendBase64ToMobile(String data, String type) {
        boolean text = "text".equalsIgnoreCase(type);
        // For example, "data:application/pdf;base64,..." yields the MIME type "application/pdf"
        // between ':' and ';', which MimeTypeMap maps to "pdf".
        String extension = text ? "txt" : MimeTypeMap.getSingleton().getExtensionFromMimeType(data.substring(data.indexOf(':') + 1, data.indexOf(';')));
        // The name is fixed, so each download replaces the last one with the same extension.
        File file = new File(requireContext().getFilesDir(), "Submission/download." + extension);
        // mkdir creates the single Submission folder under the app files directory, which already
        // exists.
        file.getParentFile().mkdir();
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // Blob data is Base64-decoded from just after the first comma; text is written as
            // UTF-8 bytes.
            outputStream.write(text ? data.getBytes(StandardCharsets.UTF_8) : Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT));
        } catch (IOException e) {
            Logr.error("FileViewWebFragment", "Exception caught", e);
            // On a write failure nothing is opened.
            return;
        }
        // The file name is passed as the second argument, so the two-argument toFileView receives
        // it.
        openFileView(file.getAbsolutePath(), file.getName());
    }

    /**
     * The "additionalCookies" preference holds a JSON object mapping a URL key to a ';'-separated
     * cookie string. An empty preference does nothing, and any exception, such as unparsable JSON,
     * is logged and skipped.
     */
    public static void setCustomCookies(WebView webView) {
        try {
            String webCookies = BbAppKitApplication.getInstance().getAndroidPrefs().getString("additionalCookies", "");
            if (!webCookies.isEmpty()) {
                Type type = new StringMapTypeToken().getType();
                Gson gson = new Gson();
                for (Map.Entry<String, String> pairs : ((HashMap<String, String>) GsonInstrumentation.fromJson(gson, webCookies, type)).entrySet()) {
                    String key = pairs.getKey();
                    String value = pairs.getValue();
                    String cookieValue = SessionUtil.getCookie(key);
                    // An existing session cookie for the key is combined with the stored value
                    // using ";", so both sets are applied.
                    if (!StringUtil.isEmpty(cookieValue)) {
                        value = MapUtil.join(cookieValue, ";", value);
                    }
                    if (!StringUtil.isEmpty(value)) {
                        // Each ';'-separated part is set as its own cookie for the key. For
                        // example, "x=1;y=2" makes two setCookie calls.
                        String[] cookiePairs = value.split(";");
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        if (webView != null) {
                            // Third-party cookies are allowed only for the given WebView; with
                            // null this step is skipped.
                            cookieManager.setAcceptThirdPartyCookies(webView, true);
                        }
                        for (String pair : cookiePairs) {
                            cookieManager.setCookie(key, pair);
                        }
                        // flush persists the cookies set for this key to storage.
                        cookieManager.flush();
                    }
                }
            }
        } catch (Exception e) {
            Logr.debug(" setCustomCookies " + e.getMessage());
        }
    }
}
