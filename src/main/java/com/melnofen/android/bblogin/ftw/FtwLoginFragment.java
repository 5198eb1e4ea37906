/*
 * Hosts a web login page in the fragment's main WebView and reports the signed-in user to the
 * hosting activity once a URL carrying "customAuthSuccess" and a user id appears. When enabled, an
 * off-screen polling WebView reloads the start URL on every page start and finish in the main view
 * or the popup. Its client blocks all requests except the custom-auth ones and extracts the user
 * id from them. The pages talk to native code through the "FTWLogin" JavaScript bridge, which
 * saves typed credentials to shared prefs and forwards biometric clicks and username changes.
 * Those stored credentials drive autofill, biometric fill and the access buttons. A chrome client
 * opens page popups in a second WebView laid over the content area.
 */
package com.melnofen.android.bblogin.ftw;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.base.util.BiometricUtils;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricBuilder;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.FtwLoginDataProvider;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BbPresenterImpl;

/**
 * Login screen fragment that combines the inherited web component with the polling view, popup
 * view, JavaScript bridge and keyboard-driven button bar; the hosting activity must be an
 * FtwLoginActivity for success reporting to work.
 */
@Instrumented
public class FtwLoginFragment extends WebComponentFragment implements Viewer, View.OnClickListener {

    /**
     * Path segment that marks a custom-auth request for the polling view; onViewCreated also
     * strips it from an SSO start URL before loading.
     */
    private static final String FTW_CUSTOM_AUTH_DEVICE = "/customAuthDevice";
    /**
     * Marker in a URL that carries the authenticated user id, which
     * UriBuilderUtil.getUserIdFromCustomAuthSuccess extracts.
     */
    private static final String FTW_CUSTOM_AUTH_SUCCESS = "customAuthSuccess";
    /**
     * Fragment manager tag under which the HTTP auth dialog is shown when the parent supplies no
     * handler.
     */
    private static final String FTW_HTTP_AUTH_DIALOG = "ftw_http_auth_dialog";
    /**
     * SSO URL fragment: the polling view lets matching requests through, and an SSO start URL
     * loses its custom-auth-device segment.
     */
    private static final String SENAC_SSO_URL = "sso.university-a.example/lms-sso-mobile";

    /**
     * Bar holding the access and remove buttons, visible only while the soft keyboard is judged
     * open.
     */
    private LinearLayout mPasswordLayout;
    /**
     * Off-screen WebView that reloads mUrl so its client can spot the success URL; it stays null
     * when skipPollingWebview is true.
     */
    private WebView pollingWebView;

    /**
     * Set true by handleLoginPageState once a visible login form is found; nothing in this class
     * sets it back, and it selects the analytics event and goes to the activity.
     */
    private boolean isBlackboardLoginPage = false;

    /**
     * Set when a biometric prompt succeeds on the login origin, so success is logged as a
     * biometric login.
     */
    private boolean hasBiometricSuccessTriggered = false;

    /**
     * Makes the polling path report success at most once, since intercept, start and finish
     * callbacks can all see the same success URL.
     */
    private boolean pollingLoginDelivered = false;

    /**
     * Start URL from arguments or saved state; it is also the reference origin for
     * isLoginPageOrigin and the URL the polling view reloads.
     */
    private String mUrl;

    private String mTitle;
    /**
     * Only carried through arguments and saved state here; no other code in this class reads it.
     */
    private boolean mIsPollingLogin;
    /**
     * Passed to the HTTP auth dialog to prefill its username.
     */
    private String mUsernameHint;

    /**
     * Last credential captured from the page by saveCreds, or null after a removal; handed to the
     * activity on success.
     */
    private Credential credential;
    /**
     * The same 200 dip figure appears as a literal in softKeyboardHeightThrottle.
     */
    private static final int SOFT_KEYBOARD_HEIGHT_THROTTLE_IN_DIP = 200;
    private ViewGroup rootLayout;
    /**
     * loadingFinished and redirect track whether a navigation started before the previous page
     * finished, so onPageFinished can tell a redirect hop from a real finish.
     */
    boolean loadingFinished = true;
    boolean redirect = false;

    /**
     * Keys of the credential map stored in prefs through setCredentialsFTW.
     */
    private String FTW_LOGIN_USER_ID = "ftw_login_user_id";
    private String FTW_LOGIN_USER_PASSWORD = "ftw_login_user_password";

    /**
     * Treats the keyboard as open when the gap between screen height and the visible frame bottom
     * reaches the threshold; at density 2 the threshold is 400 px, so a 2000 px screen with the
     * frame ending at 1500 gives 500 and shows the bar.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private Rect mFrame = new Rect();

        public void onGlobalLayout() {
            // Layout passes can run when the fragment holds no view, so the measurement is skipped
            // then.
            if (getView() != null) {
                getView().getWindowVisibleDisplayFrame(this.mFrame);
                if (DeviceUtil.getScreenHeight(requireContext()) - this.mFrame.bottom >= softKeyboardHeightThrottle()) {
                    onShowKeyboard();
                } else {
                    onHideKeyboard();
                }
            }
        }
    };
    /**
     * Keeps the global layout listener from being registered twice on the root layout.
     */
    private boolean keyboardListenersAttached = false;
    /**
     * Popup WebView created by onCreateWindow; while non-null, navigation closes it first and
     * hiding the keyboard leaves the controller bar hidden.
     */
    protected WebView mWebViewPop;
    private View WebViewControllerLayout;
    /**
     * True for the start host that gets no polling view; every polling reload checks it first.
     */
    private boolean skipPollingWebview = false;

    /**
     * Shape of the JSON built by the page-check script; Gson fills the fields by name through the
     * private constructor.
     */
    public static class LoginPageState {
        private boolean isBioExists;
        private boolean isBlackboardLoginPage;

        private LoginPageState() {
        }
    }

    /**
     * Reuses the parent's handler when there is one, otherwise creates one bound to the dialog
     * tag, then adds the username hint; cancelling the dialog closes the fragment.
     */
    @Nullable
    public BbKitWebViewHttpAuthHandler createWebViewHttpAuthHandler() {
        BbKitWebViewHttpAuthHandler bbKitWebViewHttpAuthHandler = super.createWebViewHttpAuthHandler();
        if (bbKitWebViewHttpAuthHandler == null) {
            bbKitWebViewHttpAuthHandler = new BbKitWebViewHttpAuthHandler(requireFragmentManager(), FTW_HTTP_AUTH_DIALOG);
        }
        bbKitWebViewHttpAuthHandler.setUsernameHint(this.mUsernameHint);
        bbKitWebViewHttpAuthHandler.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                FtwLoginFragment.this.finish();
            }
        });
        return bbKitWebViewHttpAuthHandler;
    }

    public BbPresenterImpl createPresenter() {
        return new BbPresenterImpl(this, new FtwLoginDataProvider());
    }

    /**
     * Bridge object exposed to page scripts as "FTWLogin" in both the main and polling views; its
     * annotated methods are called off the main thread.
     */
    public class MobileApp {
        public MobileApp() {
        }

        @JavascriptInterface
        public void saveCreds(String username, String password) {
            // Stores only when both values are non-empty, keeping both the in-memory Credential
            // and the prefs map in step.
            if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
                FtwLoginFragment.this.credential = new Credential.Builder(username).setPassword(password).build();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(FtwLoginFragment.this.FTW_LOGIN_USER_ID, username);
                hashMap.put(FtwLoginFragment.this.FTW_LOGIN_USER_PASSWORD, password);
                FtwLoginFragment.this.getPrefs().setCredentialsFTW(hashMap);
            }
        }

        @JavascriptInterface
        public void sendMessageToMobile(String message) {
            // Empty or JSON-null messages are dropped; real ones go to the main thread because the
            // handlers touch WebViews and views.
            if (!StringUtil.isEmpty(message) && !JsonParser.parseString(message).isJsonNull()) {
                runOnMainThread(() -> dispatchMessage(message));
            }
        }

        /**
         * Expects an object with "action"; for example
         * {"action":"on_username_changed","value":"jdoe"} calls
         * updateBiometricButtonVisibility("jdoe"), and unknown actions do nothing.
         */
        public void dispatchMessage(String message) {
            JsonObject asJsonObject = JsonParser.parseString(message).getAsJsonObject();
            String asString = asJsonObject.get("action").getAsString();
            if (asString.equals("on_biometric_click")) {
                FtwLoginFragment.this.onBiometricClick();
            } else if (asString.equals("on_username_changed")) {
                FtwLoginFragment.this.updateBiometricButtonVisibility(asJsonObject.get("value").getAsString());
            }
        }
    }

    public boolean isBlackboardLoginPage() {
        return this.isBlackboardLoginPage;
    }

    public void setBlackboardLoginPage(boolean isBlackboardLoginPage) {
        this.isBlackboardLoginPage = isBlackboardLoginPage;
    }

    /**
     * Reads the form fields as they stand when the script runs and passes them to saveCreds; a
     * missing field becomes '' and saveCreds then ignores the pair.
     */
    private void setSaveCredential() {
        getWebView().evaluateJavascript("(function() {  var u = document.getElementById('user_id');  var p = document.getElementById('password');  FTWLogin.saveCreds(u ? u.value : '', p ? p.value : '');})();",
                null);
    }

    /**
     * The script reports isBlackboardLoginPage only when the user id field, password field and
     * login button all exist with no ancestor hidden by display, visibility or zero opacity.
     * isBioExists needs only the biometric button to exist. The result is skipped once the
     * fragment is detached.
     */
    private void checkIsBlackboardLoginPage(ValueCallback<LoginPageState> callback) {
        String jsScript =
                "(function() {\n" + "  function isVisible(el) {\n" + "    if (!el) return false;\n" +
                        "    while (el) {\n" +
                        "      const style = window.getComputedStyle(el);\n" +
                        "      if (style.display === 'none' || style.visibility === 'hidden' || style.opacity === '0') {\n" +
                        "        return false;\n" + "      }\n" + "      el = el.parentElement;\n" + "    }\n" + "    return true;\n" + "  }\n" + "\n" +
                        "  const userId = document.getElementById('user_id');\n" + "  const password = document.getElementById('password');\n" +
                        "  const loginBtn = document.getElementById('entry-login');\n" +
                        "  const bioLoginBtn = document.getElementById('entry-biometric-login');\n" + "\n" + "  const mobileMsgData = {\n" +
                        "     isBioExists: bioLoginBtn !== null,\n" +
                        "     isBlackboardLoginPage: isVisible(userId) && isVisible(password) && isVisible(loginBtn)\n" + "  };\n" + "\n" +
                        "  return JSON.stringify(mobileMsgData);\n" + "})();\n";
        getWebView().evaluateJavascript(jsScript, result -> {
            if (isAdded()) {
                runOnMainThread(() -> parseLoginPageState(callback, result));
            }
        });
    }

    private void autoFillLearnPage() {
        requestCredentials();
    }

    /**
     * Fills the form from stored credentials; with no stored user id it shows the no-accounts
     * message and stops. Nothing is filled unless a presenter exists and the current page shares
     * host and scheme with mUrl.
     */
    private void requestCredentials() {
        HashMap<String, String> credentialsFTW = getPrefs().getCredentialsFTW();
        if (credentialsFTW == null || StringUtil.isEmpty(credentialsFTW.get(this.FTW_LOGIN_USER_ID))) {
            BbKitSnackBar.showFullMessage(requireActivity(), getView(), getString(R.string.bblogin_no_accounts_alert_description));
            return;
        }
        Credential build = new Credential.Builder(credentialsFTW.get(this.FTW_LOGIN_USER_ID)).
                setPassword(credentialsFTW.get(this.FTW_LOGIN_USER_PASSWORD)).build();
        BbPresenterImpl bbPresenterImpl = (BbPresenterImpl) this.mPresenter;
        if (bbPresenterImpl != null) {
            WebView webView = getWebView();
            if (build != null && isLoginPageOrigin(webView.getUrl())) {
                String userId = build.getId();
                String password = build.getPassword();
                // Fill the login form fields of the page with the stored credentials
                if (!StringUtil.isEmpty(userId)) {
                    // JSONObject.quote turns the values into escaped JavaScript string literals;
                    // the password is written only after a non-empty user id.
                    webView.evaluateJavascript("document.getElementById('user_id').value=" + JSONObject.quote(userId) + ";", null);
                    if (!StringUtil.isEmpty(password)) {
                        webView.evaluateJavascript("document.getElementById('password').value=" + JSONObject.quote(password) + ";", null);
                    }
                }
            }
        }
    }

    /**
     * Compares only host and scheme, case-insensitively, so another path on the same host matches
     * while http against an https mUrl does not; empty URLs never match.
     */
    private boolean isLoginPageOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(this.mUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri login = Uri.parse(this.mUrl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(login.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(login.getScheme());
    }

    /**
     * Replaces the stored map with an empty one instead of null, so later lookups find a map with
     * no user id; nothing happens when no account is stored.
     */
    private void requestCredentialsDelete() {
        HashMap<String, String> credentialsFTW = getPrefs().getCredentialsFTW();
        if (credentialsFTW != null && !StringUtil.isEmpty(credentialsFTW.get(this.FTW_LOGIN_USER_ID))) {
            String userName = credentialsFTW.get(this.FTW_LOGIN_USER_ID);
            getPrefs().setCredentialsFTW(new HashMap<String, String>());
            this.credential = null;
            BbKitSnackBar.showFullMessage(requireActivity(), getView(), getString(R.string.bblogin_manage_account_access_removed, userName));
        }
    }

    /**
     * Called from the polling client; the delivered flag keeps repeated callbacks from reporting
     * twice, and blanking is posted onto the polling view's queue.
     */
    private void getUserIdFromUrl(String url) {
        if (!TextUtils.isEmpty(url) && StringUtil.contains(url, FTW_CUSTOM_AUTH_SUCCESS)) {
            String userIdFromCustomAuthSuccess = UriBuilderUtil.getUserIdFromCustomAuthSuccess(url);
            if (!TextUtils.isEmpty(userIdFromCustomAuthSuccess) && !pollingLoginDelivered) {
                pollingLoginDelivered = true;
                onPollingLoginSucceed(userIdFromCustomAuthSuccess, url);
                pollingWebView.post(this::blankPollingWebView);
            }
        }
    }

    private void blankPollingWebView() {
        WebView webView = this.pollingWebView;
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl("about:blank");
    }

    /**
     * Converts the 200 dip keyboard threshold to pixels; at density 3 it is 600 px.
     */
    private float softKeyboardHeightThrottle() {
        return (((float) 200) * getResources().getDisplayMetrics().density);
    }

    /**
     * Needs the fragment's view, so it runs at the end of onViewCreated.
     */
    public void attachKeyboardListeners() {
        if (!this.keyboardListenersAttached) {
            this.rootLayout = (ViewGroup) getView().findViewById(R.id.main_layout);
            this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
            this.keyboardListenersAttached = true;
        }
    }

    public void blankWebView() {
        if (getWebView() == null) {
            return;
        }
        WebView webView = getWebView();
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl("about:blank");
    }

    /**
     * Keyboard open shows the access bar and hides the web controller bar.
     */
    public void onShowKeyboard() {
        this.mPasswordLayout.setVisibility(View.VISIBLE);
        this.WebViewControllerLayout.setVisibility(View.GONE);
    }

    /**
     * Keyboard closed hides the access bar; the controller bar returns only when no popup covers
     * the content.
     */
    public void onHideKeyboard() {
        this.mPasswordLayout.setVisibility(View.GONE);
        if (this.mWebViewPop == null) {
            this.WebViewControllerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remove access deletes the stored credentials; access account fills the form from them.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.remove_access) {
            requestCredentialsDelete();
        } else if (view.getId() == R.id.access_account) {
            autoFillLearnPage();
        }
    }

    public WebComponentFragment.BbKitWebViewClientImpl createWebViewClient() {
        return new LoginPageClient();
    }

    /**
     * Main-view client: it feeds the page check, keeps the polling view reloading and catches the
     * success URL in the main view.
     */
    public class LoginPageClient extends WebComponentFragment.BbKitWebViewClientImpl {
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // A finish that follows a redirect clears the redirect flag instead of marking
                // loading finished.
                if (!redirect) {
                    loadingFinished = true;
                } else {
                    redirect = false;
                }
                // The page check runs on every finished page, so each new page is re-tested for
                // the login form.
                FtwLoginFragment.this.checkIsBlackboardLoginPage(new LoginPageStateCallback(this));
                // CookieManager is shared by all WebViews in the process, so reloading mUrl in the
                // polling view sends the cookies the main view has just collected.
                if (!skipPollingWebview) {
                    WebView pollingView = pollingWebView;
                    WebViewInstrumentationCallbacks.loadUrlCalled(pollingView);
                    pollingView.loadUrl(mUrl);
                }

                if (url.contains(FTW_CUSTOM_AUTH_SUCCESS)) {
                    TextUtils.isEmpty(UriBuilderUtil.getUserIdFromCustomAuthSuccess(url));
                }
            }

            /**
             * Every path returns true, so the WebView never loads the URL itself; the code loads
             * it, or hands it to another app instead.
             */
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                // A new navigation before the last finish counts as a redirect.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;

                // Authenticator links open in an external app; if the VIEW intent fails, the
                // helper starter is tried.
                if (url.contains("auth.university-d.example/apps/authenticator")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        startActionViewIntent(getContext(), url);
                    }
                } else if (url.endsWith(".pdf")) {
                    try {
                        Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                        makeMainSelectorActivity.setData(Uri.parse(url));
                        Intent createChooser = Intent.createChooser(makeMainSelectorActivity, "Opening File");
                        startActivity(createChooser);
                    } catch (Exception e) {
                        Logr.debug(e.getMessage());
                        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                        webView.loadUrl(url);
                    }
                } else {
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(url);
                }
                try {
                    if (url.contains("university-d")) {
                        URI uri = new URI(url);
                        // For the identity provider host, the current cookies are saved as a
                        // one-entry JSON map of URL to cookie string under "additionalCookies",
                        // replacing any earlier value.
                        if (uri.getHost().equalsIgnoreCase("idp.university-d.example")) {
                            String cookie = CookieManager.getInstance().getCookie(url);
                            if (!(cookie == null || cookie.isEmpty())) {
                                AndroidPrefs androidPrefs = BbAppKitApplication.getInstance().getAndroidPrefs();
                                Gson gson = new Gson();
                                HashMap<String, String> cookieMap = new HashMap<>();
                                cookieMap.put(url, cookie);
                                androidPrefs.saveString("additionalCookies", GsonInstrumentation.toJson(gson, cookieMap));
                            }
                        } else {
                            return true;
                        }
                    }
                } catch (URISyntaxException e) {
                    Logr.debug("URISyntaxException ==> " + e.getMessage());
                }
                return true;
            }

            /**
             * Beside the polling reload, a success URL seen by the main view blanks it and reports
             * success directly; this path does not use the delivered flag.
             */
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                loadingFinished = false;
                if (!skipPollingWebview) {
                    WebView pollingView = pollingWebView;
                    WebViewInstrumentationCallbacks.loadUrlCalled(pollingView);
                    pollingView.loadUrl(mUrl);
                }
                if (url.contains(FTW_CUSTOM_AUTH_SUCCESS)) {
                    String userIdFromCustomAuthSuccess = UriBuilderUtil.getUserIdFromCustomAuthSuccess(url);
                    if (!TextUtils.isEmpty(userIdFromCustomAuthSuccess)) {
                        blankWebView();
                        onPollingLoginSucceed(userIdFromCustomAuthSuccess, url);
                    }
                }
            }

            /**
             * On a recognised login page the save-credentials script is injected. When the page
             * has a biometric button, the "enable_ftw_prefill" pref equals "true" in any case and
             * a credential map exists, the page's fromNativeAutoFill gets the stored username with
             * an empty password.
             */
            void handleLoginPageState(LoginPageState loginPageState) {
                if (loginPageState.isBlackboardLoginPage) {
                    setSaveCredential();
                    setBlackboardLoginPage(true);
                    String string = BbBaseApplication.getInstance().getAndroidPrefs().getString("enable_ftw_prefill", "");
                    if (loginPageState.isBioExists &&
                            string.equalsIgnoreCase("true") && getPrefs().getCredentialsFTW() != null) {
                        getWebView().evaluateJavascript("fromNativeAutoFill(" + JSONObject.quote(getPrefs().getCredentialsFTW().get(FTW_LOGIN_USER_ID)) + ", '', 'false');", null);
                    }
                }
            }
    }

    /**
     * Clones the bundle, so later changes to the caller's bundle do not reach this fragment's
     * arguments.
     */
    public static FtwLoginFragment newInstance(Bundle bundle) {
        FtwLoginFragment ftwLoginFragment = new FtwLoginFragment();
        ftwLoginFragment.setArguments((Bundle) bundle.clone());
        return ftwLoginFragment;
    }

    public void onPollingLoginFailed() {
        Logr.debug("FTW_POLLING", "polling login failed");
    }

    /**
     * Skips the report when there is no activity or it is finishing. Login page plus biometric
     * logs a biometric login, login page alone logs a plain login, and anything else logs an SSO
     * login. The credential may be null if saveCreds never ran.
     */
    public void onPollingLoginSucceed(String userId, String resultUrl) {
        FtwLoginActivity ftwLoginActivity = (FtwLoginActivity) getActivity();
        if (ftwLoginActivity != null && !ftwLoginActivity.isFinishing()) {
            if (isBlackboardLoginPage()) {
                if (hasBiometricSuccessTriggered) {
                    AnalyticsUtil.INSTANCE.logAnalyticsEventForLoginAccess(AnalyticsConstants.LoginAccessType.BIOMETRIC_FTW_LOGIN_ACCESS);
                } else {
                    AnalyticsUtil.INSTANCE.logAnalyticsEventForLoginAccess(AnalyticsConstants.LoginAccessType.FTW_LOGIN_ACCESS);
                }
            } else {
                AnalyticsUtil.INSTANCE.logAnalyticsEventForLoginAccess(AnalyticsConstants.LoginAccessType.FTW_SSO_LOGIN_ACCESS);
            }

            ftwLoginActivity.onFtwCookiesRetrieved(userId, resultUrl, this.credential, isBlackboardLoginPage());
        }
    }

    /**
     * A fresh start reads arguments and seeds cookies for mUrl, so initParams must run first; a
     * restore reads saved state without seeding.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            initParams(getArguments());
            BbKitWebViewHelper.setCookiesForWebView(getActivity(), this.mUrl);
            return;
        }
        initParams(bundle);
    }

    /**
     * Keys match those written in onSaveInstanceState.
     */
    private void initParams(Bundle bundle) {
        this.mUrl = bundle.getString("extra_web_url");
        this.mTitle = bundle.getString("extra_web_title");
        this.mIsPollingLogin = bundle.getBoolean("extra_is_polling", false);
        this.mUsernameHint = bundle.getString("extra_username_hint");
    }

    /**
     * Returns null when the fragment has no view.
     */
    public BbToolbar getToolbar() {
        if (getView() != null) {
            return (BbToolbar) getView().findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        }
        return null;
    }

    public int getLayoutRes() {
        return R.layout.bblogin_fragment_ftw_login;
    }

    /**
     * Sets up the main WebView, the optional polling view, the toolbar and the keyboard listener,
     * then starts loading mUrl.
     */
    public void onViewCreated(View view, @Nullable Bundle bundle) {

        super.onViewCreated(view, bundle);
        this.mPasswordLayout = view.findViewById(R.id.ll_password);
        this.WebViewControllerLayout = view.findViewById(R.id.fragment_web_view_controller_layout);
        view.findViewById(R.id.remove_access).setOnClickListener(this);
        view.findViewById(R.id.access_account).setOnClickListener(this);
        setTitle(this.mTitle);
        BbKitWebViewHelper.applyCommonWebSettings(getWebView());
        String userAgent = BbAppKitApplication.getInstance().getUserAgent();
        // The app name and version are appended to the base agent, e.g. "<base> App/1.2", before
        // removeWebViewKeyFromUserAgent cleans it.
        String userAgent1 = userAgent + " " + TelemetryLogUtil.appName(getContext()) + "/" + DeviceUtil.getVersionName(getContext());
        String cleanedUserAgent = BbKitWebViewHelper.removeWebViewKeyFromUserAgent(userAgent1);
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true);
        // Registered before the first loadUrl, since a bridge becomes visible to page scripts from
        // the next load on.
        getWebView().addJavascriptInterface(new MobileApp(), "FTWLogin");
        getWebView().getSettings().setUserAgentString(cleanedUserAgent);
        if (StringUtil.contains(this.mUrl, "campus.university-b.example")) {
            // Lets pages on this host open windows, which routes them to onCreateWindow and the
            // popup view.
            getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getWebView().getSettings().setSupportMultipleWindows(true);
        }
        if (StringUtil.contains(this.mUrl, SENAC_SSO_URL) && StringUtil.contains(this.mUrl, FTW_CUSTOM_AUTH_DEVICE)) {
            // mUrl is changed before it is loaded, so the main view, the polling view and saved
            // state all use the stripped URL.
            this.mUrl = this.mUrl.replace(FTW_CUSTOM_AUTH_DEVICE, "");
        }

        // ✅ Clear all cookies
        CookieManager cookieManager = CookieManager.getInstance();
        // Removal is asynchronous and affects the store shared by every WebView here; its boolean
        // result goes to a no-op.
        cookieManager.removeAllCookies(FtwLoginFragment::ignoreResult);

        WebView webView = getWebView();
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(this.mUrl);
        // Decided from the final mUrl, after the main load has started.
        this.skipPollingWebview = StringUtil.contains(this.mUrl, "lms.university-c.example");
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true);
        if (!this.skipPollingWebview) {
            // Built with the same settings, bridge and user agent as the main view so its requests
            // look alike to the server.
            this.pollingWebView = new WebView(getWebView().getContext());
            BbKitWebViewHelper.applyCommonWebSettings(this.pollingWebView);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.pollingWebView, true);
            this.pollingWebView.addJavascriptInterface(new MobileApp(), "FTWLogin");
            this.pollingWebView.getSettings().setUserAgentString(cleanedUserAgent);

            // The polling web view only lets the custom auth requests through
            this.pollingWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView webView, String url) {
                    WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
                    if (StringUtil.contains(url, FTW_CUSTOM_AUTH_DEVICE) || StringUtil.contains(url, SENAC_SSO_URL) || StringUtil.contains(url, FTW_CUSTOM_AUTH_SUCCESS)) {
                        getUserIdFromUrl(url);
                    } else {
                        webView.post(webView::stopLoading);
                    }
                    super.onPageFinished(webView, url);
                }

                public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    getUserIdFromUrl(url);
                    super.onPageStarted(webView, url, bitmap);
                }

                @Nullable
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                    // This callback runs off the main thread, hence the posted lookup; any request
                    // without a marker gets an empty text/plain body, so a stylesheet request, for
                    // example, never reaches the network.
                    String uri = webResourceRequest.getUrl().toString();
                    if (StringUtil.contains(uri, FTW_CUSTOM_AUTH_DEVICE) || StringUtil.contains(uri, SENAC_SSO_URL) || StringUtil.contains(uri, FTW_CUSTOM_AUTH_SUCCESS)) {
                        runOnMainThread(() -> getUserIdFromUrl(uri));
                        return super.shouldInterceptRequest(webView, webResourceRequest);
                    }
                    webView.post(webView::stopLoading);
                    return new WebResourceResponse("text/plain", "UTF-8",
                            new ByteArrayInputStream("".getBytes()));
                }
            });
        }
        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().setTitle(this.mTitle);
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListener() {
            public boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
                return false;
            }

            // Back navigation closes an open popup first and only closes the fragment when none is
            // shown.
            public boolean onNavigationClick() {
                if (FtwLoginFragment.this.mWebViewPop != null) {
                    removePopupWebView();
                    return true;
                }
                finish();
                return true;
            }

            public boolean onMenuClick() {
                return false;
            }
        });
        View rootView = getView();
        if (rootView != null) {
            CommonUtil.setupImeInsetListener(rootView);
        }
        // The keyboard listener needs main_layout, which exists only once the view is created.
        attachKeyboardListeners();
    }

    /**
     * Destroys the polling view along with the fragment's view; it is null when polling was
     * skipped.
     */
    public void onDestroyView() {
        if (this.pollingWebView != null) {
            this.pollingWebView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * evaluateJavascript returns its result JSON-encoded, so a returned string arrives quoted;
     * getAsString unwraps it, turning "\"{\\\"isBioExists\\\":true}\"" into {"isBioExists":true},
     * which Gson maps. A null result returns without calling back.
     */
    public static void parseLoginPageState(ValueCallback<LoginPageState> valueCallback, String json) {
        if (json == null || JsonParser.parseString(json).isJsonNull()) {
            return;
        }
        valueCallback.onReceiveValue(GsonInstrumentation.fromJson(new Gson(), JsonParser.parseString(json).getAsString(), LoginPageState.class));
    }

    /**
     * No-op callback for the asynchronous cookie removal.
     */
    private static void ignoreResult(Boolean bool) {
    }

    public CharSequence getTitle() {
        return this.mTitle;
    }

    /**
     * Overridden with an empty body, so nothing runs for this hook here.
     */
    public void initToolbarAnim(View view) {
    }

    /**
     * Stores the possibly stripped mUrl, so a restored fragment loads the same URL again.
     */
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("extra_web_url", this.mUrl);
        bundle.putString("extra_web_title", this.mTitle);
        bundle.putBoolean("extra_is_polling", this.mIsPollingLogin);
        bundle.putString("extra_username_hint", this.mUsernameHint);
    }

    /**
     * Blanks, clears and destroys the popup, restores the controller bar, removes the popup from
     * the content view and nulls the field; it does nothing when no popup exists.
     */
    public void removePopupWebView() {
        if (this.mWebViewPop != null) {
            this.mWebViewPop.clearCache(true);
            WebViewInstrumentationCallbacks.loadUrlCalled(this.mWebViewPop);
            this.mWebViewPop.loadUrl("about:blank");
            this.mWebViewPop.clearHistory();
            this.mWebViewPop.removeAllViews();
            this.mWebViewPop.destroy();
            this.WebViewControllerLayout.setVisibility(View.VISIBLE);
            ((ViewGroup) this.mContentView).removeView(this.mWebViewPop);
            this.mWebViewPop = null;
        }
    }

    public WebComponentFragment.BbKitWebChromeClientImpl createWebChromeClient() {
        return new WebComponentFragment.BbKitWebChromeClientImpl() {
            // Replaces any earlier popup, so at most one exists. The new view is sized to the
            // content height minus the toolbar, e.g. 1800 − 150 = 1650 px.
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
                FtwLoginFragment.this.removePopupWebView();
                FtwLoginFragment.this.mWebViewPop = new WebView(webView.getContext());
                FtwLoginFragment.this.WebViewControllerLayout.setVisibility(View.GONE);
                FtwLoginFragment.this.mWebViewPop.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                FtwLoginFragment.this.mWebViewPop.getSettings().setSupportZoom(false);
                FtwLoginFragment.this.mWebViewPop.getSettings().setBuiltInZoomControls(false);
                FtwLoginFragment.this.mWebViewPop.setWebViewClient(new BbKitWebViewClient());
                FtwLoginFragment.this.mWebViewPop.setWebChromeClient(new BbKitWebChromeClient());
                BbKitWebViewHelper.applyCommonWebSettings(FtwLoginFragment.this.mWebViewPop);
                FtwLoginFragment.this.mWebViewPop.getSettings().setAllowFileAccessFromFileURLs(false);
                FtwLoginFragment.this.mWebViewPop.getSettings().setAllowUniversalAccessFromFileURLs(false);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(FtwLoginFragment.this.getWebView().getLayoutParams());
                layoutParams.height = FtwLoginFragment.this.mContentView.getHeight() - (FtwLoginFragment.this.getToolbar() != null ? FtwLoginFragment.this.getToolbar().getMeasuredHeight() : 0);
                FtwLoginFragment.this.mWebViewPop.setLayoutParams(layoutParams);
                ((ViewGroup) FtwLoginFragment.this.mContentView).addView(FtwLoginFragment.this.mWebViewPop);
                ((WebView.WebViewTransport) message.obj).setWebView(FtwLoginFragment.this.mWebViewPop);
                message.sendToTarget();
                // This client replaces the one set above, so the popup's page starts also reload
                // the polling view and catch the success URL.
                FtwLoginFragment.this.mWebViewPop.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                        super.onPageStarted(webView, url, bitmap);
                        if (!skipPollingWebview) {
                            WebView pollingView = pollingWebView;
                            WebViewInstrumentationCallbacks.loadUrlCalled(pollingView);
                            pollingView.loadUrl(FtwLoginFragment.this.mUrl);
                        }
                        if (url.contains(FtwLoginFragment.FTW_CUSTOM_AUTH_SUCCESS)) {
                            String userIdFromCustomAuthSuccess = UriBuilderUtil.getUserIdFromCustomAuthSuccess(url);
                            if (!TextUtils.isEmpty(userIdFromCustomAuthSuccess)) {
                                WebView mWebViewPop = FtwLoginFragment.this.mWebViewPop;
                                WebViewInstrumentationCallbacks.loadUrlCalled(mWebViewPop);
                                mWebViewPop.loadUrl("about:blank");
                                onPollingLoginSucceed(userIdFromCustomAuthSuccess, url);
                            }
                        }
                    }
                });
                // This chrome client replaces the one set above; window.close from the popup page
                // tears the popup down.
                FtwLoginFragment.this.mWebViewPop.setWebChromeClient(new WebChromeClient() {
                    public void onCloseWindow(WebView webView) {
                        super.onCloseWindow(webView);
                        if (FtwLoginFragment.this.mWebViewPop != null) {
                            FtwLoginFragment.this.removePopupWebView();
                        }
                    }
                });
                return true;
            }

            // Also tears down the popup when the close request reaches the main chrome client.
            public void onCloseWindow(WebView webView) {
                super.onCloseWindow(webView);
                if (FtwLoginFragment.this.mWebViewPop != null) {
                    FtwLoginFragment.this.removePopupWebView();
                }
            }
        };
    }

    /**
     * Hides the keyboard before the inherited finish runs.
     */
    public void finish() {
        KeyboardUtil.hideKeyboard(getActivity(), getView());
        super.finish();
    }

    /**
     * Any showing snackbar is dismissed before back handling goes on.
     */
    public boolean onBackEvent() {
        BbKitSnackBar.dismiss();
        return super.onBackEvent();
    }

    public AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Always posts, even from the main thread, so the runnable runs later and never inline; each
     * call makes a new Handler.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Shows the biometric prompt; outcomes other than success are only logged.
     */
    public void onBiometricClick() {
        AppCompatActivity activity = this.getAppCompatActivity();
        new BiometricBuilder(activity)
                .setTitle(this.getString(R.string.bblogin_biometric_authentication_alert_title))
                .setDescription(this.getString(R.string.bblogin_biometric_unlock_alert_message))
                .setNegativeButtonText(this.getString(R.string.bblogin_btn_alert_cancel))
                .build().authenticate(new BiometricCallback() {
            public void onAuthenticationSuccessful() {
                runOnMainThread(() -> {
                    // The page may have navigated while the prompt was open, so filling happens
                    // only on the login origin.
                    if (getWebView() == null || !isLoginPageOrigin(getWebView().getUrl())) {
                        return;
                    }
                    // The flag is set before the credential check, so a success with no stored map
                    // still counts as biometric for analytics.
                    hasBiometricSuccessTriggered = true;
                    HashMap<String, String> credentials = getPrefs().getCredentialsFTW();
                    if (credentials == null) {
                        return;
                    }
                    String username = credentials.get(FTW_LOGIN_USER_ID);
                    String password = credentials.get(FTW_LOGIN_USER_PASSWORD);
                    // Passes the stored username and password as escaped literals with 'true' as
                    // the third argument.
                    getWebView().evaluateJavascript(
                            "fromNativeAutoFill(" + JSONObject.quote(username) + ", " + JSONObject.quote(password) + ", 'true');",
                            null);
                });
            }

            public void onAuthenticationCancelled() {
                Logr.debug("Navigation", "onAuthenticationCancelled");
            }

            public void onAuthenticationError(int errorCode, CharSequence charSequence) {
                Logr.debug("Navigation", "onAuthenticationError");
            }

            public void onAuthenticationFailed() {
                Logr.debug("Navigation", "onAuthenticationFailed");
            }

            public void onAuthenticationHelp(int helpCode, CharSequence charSequence) {
                Logr.debug("Navigation", "onAuthenticationHelp");
            }
        }, true);
    }

    /**
     * Shows the page's biometric button only when a credential map exists, the typed name matches
     * the stored one ignoring case, touch ID is enabled and the device can show the dialog. For
     * example, "JDoe" saved and "jdoe" typed matches. After a removal, the empty map gives no
     * stored name, so the button is hidden. Any exception is logged instead of thrown.
     */
    @MainThread
    public void updateBiometricButtonVisibility(String username) {
        try {
            HashMap<String, String> credentials = this.getPrefs().getCredentialsFTW();
            boolean hasSavedCredentials = credentials != null;
            boolean isBiometricEnabled = getPrefs().getBoolean("touch_id_authenticate");
            boolean canShowBiometric = BiometricUtils.canShowBiometricDialog(requireActivity());

            boolean isUsernameMatchingSaved = hasSavedCredentials && username != null &&
                    username.equalsIgnoreCase(this.getPrefs().getCredentialsFTW().get(FTW_LOGIN_USER_ID));


            if (hasSavedCredentials && isUsernameMatchingSaved && isBiometricEnabled && canShowBiometric) {
                getWebView().evaluateJavascript("showBiometricLoginButton();", null);
            } else {
                getWebView().evaluateJavascript("hideBiometricLoginButton();", null);
            }
        } catch (Exception e) {
            Logr.error("Navigation", "Error updating biometric button visibility: " + e.getMessage());
        }
    }

}
