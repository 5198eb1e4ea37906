/*
 * Hosts a WebView in a component fragment and wires it to chrome and view clients, an optional
 * controller layout, an HTTP auth handler, file choosing and page permission requests. The view
 * tree is built once in onCreateView and kept in mContentView. A later onCreateView only registers
 * a new full-screen listener on the existing chrome client. Chooser results come through a
 * launcher registered in onCreate; on success, file URIs are extracted on an IO thread under
 * mCompositeSubscription, which onDestroyView clears. A page permission request is stored and
 * settled when the fragment's permission callbacks report grant or denial.
 */
package com.melnofen.android.appkit.navigation.tools.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ExtractFileUrisCallable;
import unnamed.RootGlobalLayoutListener;
import unnamed.SubscriberDispatcher;
import unnamed.WebViewTouchListener;
import unnamed.FileChooserResultCallback;
import unnamed.ToolbarInteractionListenerImpl;

public class WebComponentFragment extends ComponentFragment {

    /**
     * Inflated root kept for the fragment's lifetime; it is not cleared in onDestroyView, so the
     * WebView and its clients are reused when the view is recreated.
     */
    protected View mContentView;
    /**
     * Holds the background URI extraction; clear() in onDestroyView cancels it yet leaves the
     * composite usable for a later view, unlike unsubscribe().
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private static final String TAG_HTTP_AUTH_HANDLER= "tag_http_auth_handler";
    /**
     * Loading dialog built lazily on the first successful chooser result and reused afterwards.
     */
    private BbKitAlertDialog bbKitAlertDialog;
    private BbToolbar.ToolbarInteractionListenerAdapter mToolbarInteractionListener;

    private WebView mWebView;
    private BbKitWebChromeClientImpl mWebChromeClient;
    private BbKitWebViewClientImpl mWebViewClient;
    private BbKitWebViewHttpAuthHandler mWebViewHttpAuthHandler;

    private ActivityResultLauncher<Intent> mFileChooserLauncher;
    private WebViewFileChooserUtil mFileChooserUtil;
    /**
     * Only the latest page permission request is kept; a newer one replaces an unanswered older
     * one.
     */
    private PermissionRequest mPermissionRequest;

    private FrameLayout mWebViewContainer;
    private WebViewControllerLayout mWebViewController;
    private BbKitWebChromeClient.OnFullScreenChangeListenerAdapter mOnFullScreenChangeListenerAdapter;

    private boolean mDisableAutoTitle;

    /**
     * Precondition: mFileChooserUtil must already be set by onShowFileChooser or
     * setFileChooserUtil.
     */
    public static Uri[] extractFileUris(WebComponentFragment fragment, Intent intent) {
        return fragment.mFileChooserUtil.extractFileUrisFromIntent(intent);
    }

    /**
     * A RESULT_OK result with a chooser in progress shows the loading dialog and extracts URIs off
     * the main thread, delivering them on the main thread. Any other result, such as a cancel,
     * goes straight to the utility's onActivityResult. With no utility set, nothing happens.
     */
    public static void handleFileChooserResult(WebComponentFragment fragment, ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode() && fragment.mFileChooserUtil != null) {
            Intent data = result.getData();
            if (fragment.bbKitAlertDialog == null) {
                fragment.bbKitAlertDialog = BbKitAlertDialog.createCompoundDialog(true);
                // Only PREPARE and REPEAT get content; 4 is merely the map's initial capacity.
                HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> map = new HashMap<>(4);
                map.put(BbKitAlertDialog.DialogState.PREPARE,
                        new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, null, null,
                                null, 0, 0));
                map.put(BbKitAlertDialog.DialogState.REPEAT,
                        new BbKitAlertDialog.DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, null, null,
                                null, 0, 0));
                fragment.bbKitAlertDialog.setDialogModalHashMap(map);
            }
            // DialogFragment.show commits a transaction, which throws after state is saved; the
            // dialog's isAdded check stops it being shown twice.
            if (fragment.isAdded() && !fragment.isStateSaved() && !fragment.bbKitAlertDialog.isAdded()) {
                fragment.bbKitAlertDialog.show(fragment.getParentFragmentManager(), null);
            }
            // extract the chosen files off the main thread
            fragment.mCompositeSubscription.add(Observable.fromCallable(new ExtractFileUrisCallable(4, fragment, data))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberDispatcher(23, fragment)));
            // Returning here keeps the utility's onActivityResult from also running for this
            // result.
            return;
        }
        WebViewFileChooserUtil fileChooserUtil = fragment.mFileChooserUtil;
        if (fileChooserUtil != null) {
            fileChooserUtil.onActivityResult(result.getData());
        }
    }

    public static BbKitAlertDialog getAlertDialogOf(WebComponentFragment fragment) {
        return fragment.bbKitAlertDialog;
    }

    public static boolean isAutoTitleDisabled(WebComponentFragment fragment) {
        return fragment.mDisableAutoTitle;
    }

    public static ActivityResultLauncher getFileChooserLauncherOf(WebComponentFragment fragment) {
        return fragment.mFileChooserLauncher;
    }

    public static WebViewFileChooserUtil getFileChooserUtilOf(WebComponentFragment fragment) {
        return fragment.mFileChooserUtil;
    }

    /**
     * Used by ReloadWebViewRunnable to reach the private WebView.
     */
    public static WebView getWebViewOf(WebComponentFragment fragment) {
        return fragment.mWebView;
    }

    public static WebViewControllerLayout getWebViewControllerOf(WebComponentFragment fragment) {
        return fragment.mWebViewController;
    }

    public static void setFileChooserUtil(WebComponentFragment fragment, WebViewFileChooserUtil fileChooserUtil) {
        fragment.mFileChooserUtil = fileChooserUtil;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public final BbKitWebChromeClientImpl getWebChromeClient() {
        return mWebChromeClient;
    }

    public final BbKitWebViewClientImpl getWebViewClient() {
        return mWebViewClient;
    }

    /**
     * Override this method and return web view you create
     * if you want to use a global instance.
     */
    public WebView getGlobalWebView() {
        // A non-null return makes onCreateView use that WebView instead of the layout's, and
        // onDestroy then removes it from the layout container.
        return null;
    }

    @LayoutRes
    public int getLayoutRes() {
        // onCreateView also falls back to this layout when an override returns 0.
        return com.melnofen.android.appkit.R.layout.fragment_web;
    }

    /**
     * onProgressChanged casts this result to String, so overrides must return a String or null;
     * the page title reaches the toolbar only while this is empty.
     */
    public CharSequence getTitle() {
        return null;
    }

    /**
     * Only called when a controller layout exists; the toolbar listener added here is removed
     * again in onDestroyView.
     */
    public void initToolbarAnim(View panelView) {
        // listen for layout changes of the panel view
        panelView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new RootGlobalLayoutListener(this,panelView));

        mToolbarInteractionListener = new ToolbarInteractionListenerImpl();
        getToolbar().addToolbarInteractionListener(mToolbarInteractionListener);
    }

    /**
     * Does nothing without a pending request. Otherwise each CAMERA or RECORD_AUDIO entry either
     * grants every resource the page asked for or denies the whole request.
     */
    public final void handlePermissionResult(boolean granted, String[] permissions) {
        if (mPermissionRequest == null) {
            return;
        }

        // Other permissions are ignored, so results for unrelated requests leave the pending page
        // request untouched.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)
                    || permission.equals(Manifest.permission.RECORD_AUDIO)) {
                if (granted) {
                    mPermissionRequest.grant(mPermissionRequest.getResources());
                } else {
                    mPermissionRequest.deny();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        handlePermissionResult(true, permissions);
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
        handlePermissionResult(false, permissions);
    }

    /**
     * The application context is cast to BbAppKitApplication, so the app must use that class; the
     * attaching context becomes its base context before the base attach runs.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        Context baseContext = context;
        BbAppKitApplication application = (BbAppKitApplication)getContext().getApplicationContext();
        if (application != null) {
            application.setBaseContext(baseContext);
        }

        super.onAttach(context);
    }

    @Override
    public boolean onBackEvent() {
        // Back first walks the WebView history; the base class handles the event only when there
        // is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onBackEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment starts; onShowFileChooser hands this launcher to the chooser utility.
        mFileChooserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new FileChooserResultCallback(17, this));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (null == mContentView) {
            int layoutRes = getLayoutRes();
            // A layout resource of 0 falls back to the default web layout.
            mContentView = inflater.inflate(0 == layoutRes ? com.melnofen.android.appkit.R.layout.fragment_web : layoutRes, container, false);

            // With a global WebView, the layout's WebView is not looked up; the container is kept
            // so onDestroy can detach the global view.
            if (getGlobalWebView() == null) {
                mWebView = mContentView.findViewById(com.melnofen.android.appkit.R.id.fragment_web_component_content_wv);
            } else {
                mWebView = getGlobalWebView();
                mWebViewContainer = mContentView.findViewById(com.melnofen.android.appkit.R.id.fragment_web_component_content_wv_container);
            }

            mWebView.setOnTouchListener(new WebViewTouchListener(this));

            mWebViewController = mContentView
                    .findViewById(com.melnofen.android.appkit.R.id.fragment_web_view_controller_layout);

            // The chrome client must exist before the full-screen listener and controller are set
            // on it.
            mWebChromeClient = createWebChromeClient();
            mWebChromeClient.attachWebView(mWebView);

            mOnFullScreenChangeListenerAdapter
                    = new BbKitWebChromeClient.OnFullScreenChangeListenerAdapter(this);
            mWebChromeClient.setOnFullScreenChangeListener(mOnFullScreenChangeListenerAdapter);

            mWebViewClient = createWebViewClient();
            // The controller layout is optional; without it neither client gets a controller and
            // onViewCreated skips initToolbarAnim.
            if (mWebViewController != null) {
                mWebViewController.attachWebView(mWebView);
                mWebChromeClient.setWebViewController(mWebViewController);
                mWebViewClient.setWebViewController(mWebViewController);
            }
            mWebView.setWebChromeClient(mWebChromeClient);
            mWebView.setWebViewClient(mWebViewClient);

            mWebViewHttpAuthHandler = createWebViewHttpAuthHandler();
            // Auth state is restored only on recreation, and only when an override has not
            // returned a null handler.
            if (mWebViewHttpAuthHandler != null && savedInstanceState != null) {
                mWebViewHttpAuthHandler.dismissPreviousHttpAuthDialogIfNeed();
                mWebViewHttpAuthHandler.restoreInstanceState(savedInstanceState);
            }
            // A null handler is passed on unchanged.
            mWebViewClient.setWebViewHttpAuthHandler(mWebViewHttpAuthHandler);

            BbKitWebViewHelper.applyCommonWebSettings(mWebView);
        } else {
            // Reused view: the previous adapter was detached in onDestroyView, so a new one bound
            // to this fragment is registered.
            mOnFullScreenChangeListenerAdapter
                    = new BbKitWebChromeClient.OnFullScreenChangeListenerAdapter(this);
            mWebChromeClient.setOnFullScreenChangeListener(mOnFullScreenChangeListenerAdapter);
        }

        return mContentView;
    }

    public BbKitWebChromeClientImpl createWebChromeClient() {
        return new BbKitWebChromeClientImpl();
    }

    public BbKitWebViewClientImpl createWebViewClient() {
        return new BbKitWebViewClientImpl();
    }

    @Nullable
    public BbKitWebViewHttpAuthHandler createWebViewHttpAuthHandler() {
        return new BbKitWebViewHttpAuthHandler(getFragmentManager(), TAG_HTTP_AUTH_HANDLER);
    }

    @Override
    public void onDestroy() {
        // A view can have only one parent, so the global WebView is removed from this container
        // before the fragment goes away.
        if (getGlobalWebView() != null && mWebViewContainer != null) {
            mWebViewContainer.removeView(getGlobalWebView());
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mToolbarInteractionListener != null) {
            getToolbar().removeToolbarInteractionListener(mToolbarInteractionListener);
        }

        if (mOnFullScreenChangeListenerAdapter != null) {
            mOnFullScreenChangeListenerAdapter.detachHost();
        }

        mCompositeSubscription.clear();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the WebView and asks the chrome client to hide any custom view before the base
        // resume runs.
        mWebView.onResume();
        mWebChromeClient.onHideCustomView();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mWebViewHttpAuthHandler != null) {
            mWebViewHttpAuthHandler.saveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the auth handler react to the fragment becoming visible again; the handler may be
        // null if an override returned none.
        if (mWebViewHttpAuthHandler != null) {
            mWebViewHttpAuthHandler.onEnterForeground();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mWebViewController != null) {
            initToolbarAnim(view);
        }

        CharSequence title = getTitle();
    }

    public void setDisableAutoTitle(boolean disableAutoTitle) {
        this.mDisableAutoTitle = disableAutoTitle;
    }

    /**
     * Inner class, so it shares the fragment's permission request, chooser utility, launcher and
     * auto-title flag.
     */
    public class BbKitWebChromeClientImpl extends BbKitWebChromeClient {

        public WebComponentFragment getFragment() {
            return WebComponentFragment.this;
        }

        /**
         * Audio and video capture are mapped to RECORD_AUDIO and CAMERA, and other resources are
         * dropped. The fragment's checkPermission asks for them; the request is granted once they
         * are held, or denied (handlePermissionResult).
         */
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            List<String> requestPermissionList = new ArrayList<>();
            for (String resource : request.getResources()) {
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    requestPermissionList.add(Manifest.permission.RECORD_AUDIO);
                } else if(PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    requestPermissionList.add(Manifest.permission.CAMERA);
                }
            }
            mPermissionRequest = request;
            // If checkPermission reports the permissions as held, the request is granted at once;
            // otherwise it stays pending in mPermissionRequest.
            if (checkPermission(requestPermissionList.toArray(new String[0]))) {
                request.grant(request.getResources());
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A new utility is made for each chooser, so results are always matched with the
            // latest page callback.
            mFileChooserUtil = new WebViewFileChooserUtil();
            return mFileChooserUtil.onShowFileChooser(mFileChooserLauncher, requireContext(), filePathCallback, fileChooserParams);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // With auto-title on, the page title reaches the toolbar only if getTitle() is empty
            // and the page has one; e.g. getTitle() null and a page title of "Home" sets "Home".
            if (mDisableAutoTitle) {
                return;
            }

            BbToolbar toolbar = getToolbar();
            String toolbarTitle = (String) getTitle();
            if (toolbar != null && StringUtil.isEmpty(toolbarTitle) && !StringUtil.isEmpty(view.getTitle())) {
                toolbar.setTitle(view.getTitle());
            }
        }
    }

    /**
     * Adds nothing to BbKitWebViewClient; createWebViewClient can be overridden to return a
     * subclass with its own behaviour.
     */
    public class BbKitWebViewClientImpl extends BbKitWebViewClient {

    }

}
