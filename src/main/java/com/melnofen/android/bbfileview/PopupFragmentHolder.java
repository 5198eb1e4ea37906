/*
 * A WebChromeClient bound to one FileViewWebFragment that drives that fragment's progress bar,
 * toolbar title, popup windows and page retries. onProgressChanged shows and updates the bar, and
 * at 100 it posts HideProgressRunnable, which fades the bar out and lets HideProgressListener hide
 * it. onCreateWindow builds a second WebView in mWebViewPop, sets it up according to
 * mRecentCallBack, adds it to the content view and hands it to the page through the transport
 * message. onCloseWindow removes that popup again. onConsoleMessage reacts to marker strings in
 * page console output. All state lives in fields of the fragment (mRecentCallBack,
 * isReloadPending, isPendingStart, mWebViewPop), which the fragment's other code also reads.
 */
package com.melnofen.android.bbfileview;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

/**
 * The parent is an inner class of WebComponentFragment, so an instance needs an enclosing fragment
 * (see the constructor).
 */
public final class PopupFragmentHolder extends WebComponentFragment.BbKitWebChromeClientImpl {
    /**
     * Fragment whose views and flags every callback here reads and writes; it is also the
     * enclosing instance of the superclass.
     */
    public final FileViewWebFragment webFragment;

    // Fades the progress bar out once loading has finished.
    class HideProgressRunnable implements Runnable {
        final PopupFragmentHolder holder;

        HideProgressRunnable(PopupFragmentHolder popupFragmentHolder) {
            this.holder = popupFragmentHolder;
        }

        public void run() {
            // The duration is the platform's short animation time. The listener turns the bar GONE
            // once the alpha reaches 0.
            this.holder.webFragment.mProgressBar.animate().alpha(0.0F).setDuration(this.holder.webFragment.getActivity().getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(new HideProgressListener(this));
        }
    }

    class HideProgressListener implements AnimatorListener {
        final HideProgressRunnable runnable;

        HideProgressListener(HideProgressRunnable hideProgressRunnable) {
            this.runnable = hideProgressRunnable;
        }

        public void onAnimationStart(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
            // Hiding on both end and cancel means an interrupted fade still leaves the bar hidden.
            this.runnable.holder.webFragment.mProgressBar.setVisibility(View.GONE);
        }

        public void onAnimationCancel(Animator animation) {
            this.runnable.holder.webFragment.mProgressBar.setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animator animation) {
        }
    }

    public PopupFragmentHolder(FileViewWebFragment fileViewWebFragment) {
        // Qualified super call: the fragment passed in becomes the enclosing instance that the
        // inner superclass requires.
        fileViewWebFragment.super();
        this.webFragment = fileViewWebFragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title is applied only if it is non-empty, assist is supported and no reload is
        // pending.
        if (!StringUtil.isEmpty(title) && this.webFragment.bbAssistSupported && !this.webFragment.isReloadPending) {
            this.webFragment.setCustomToolbarTitle(title);
        }
        // The flag is cleared on every title, so only the first title after a reload request is
        // skipped.
        this.webFragment.isReloadPending = false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logr.warn("ProgressWebView", "load : " + newProgress + "%");
        // Without a progress bar, progress is only logged.
        if (this.webFragment.mProgressBar != null) {
            if (newProgress == 100) {
                // The fade-out is posted only while the fragment is visible and attached to an
                // activity, because it reads resources from the activity.
                if (this.webFragment.isVisible() && this.webFragment.getActivity() != null) {
                    this.webFragment.getActivity().runOnUiThread(new HideProgressRunnable(this));
                }
            } else if (this.webFragment.mProgressBar.getVisibility() != View.VISIBLE && this.webFragment.isVisible() && this.webFragment.getActivity() != null) {
                // Below 100, a bar left hidden by an earlier fade is made visible and faded back
                // to alpha 1. For example, progress 10 after a finished load turns a GONE bar at
                // alpha 0 back on.
                this.webFragment.mProgressBar.setVisibility(View.VISIBLE);
                this.webFragment.mProgressBar.animate().alpha(1.0F).setDuration(this.webFragment.getActivity().getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
            }
            // Runs for every value, 100 included, so the bar shows full just before it fades.
            this.webFragment.mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message msg) {
        // The popup is built on the application's context rather than the activity's.
        this.webFragment.mWebViewPop = new WebView(BbAppKitApplication.getInstance().getMutableContext());
        this.webFragment.mWebViewPop.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // An LTI launch is recorded when the last callback pair is COURSE_CONTENT_CLOSED after
        // LEARNING_MODULE_OPENED, or when the opener's URL contains "/lti/".
        if ((StringUtil.equals(this.webFragment.mRecentCallBack, "COURSE_CONTENT_CLOSED") && StringUtil.equals(this.webFragment.mOldCallback, "LEARNING_MODULE_OPENED")) || webView.getUrl().contains("/lti/")) {
            this.webFragment.mRecentCallBack = "LTI_LAUNCHED";
        }
        this.webFragment.mWebViewPop.getSettings().setSupportZoom(true);
        this.webFragment.mWebViewPop.getSettings().setBuiltInZoomControls(true);
        this.webFragment.mWebViewPop.setInitialScale(100);
        this.webFragment.mWebViewPop.setWebViewClient(new BbKitWebViewClient());
        this.webFragment.mWebViewPop.setWebChromeClient(new BbKitWebChromeClient());
        BbKitWebViewHelper.applyCommonWebSettings(this.webFragment.mWebViewPop);
        // True only for a non-Ultra course with no recorded callback. For example, mRecentCallBack
        // null and a non-Ultra course gives true, so file-URL access is turned off below.
        boolean isTabOrToolsLaunch = (CommonUtil.isUltra(this.webFragment.mCourseId) || !StringUtil.equals(this.webFragment.mRecentCallBack, null)) ? false : true;
        boolean isLTILaunch = StringUtil.equals(this.webFragment.mRecentCallBack, "LTI_LAUNCHED");
        // Universal access from file URLs is off on both paths. File access from file URLs is
        // enabled only for launches that are neither tab/tools nor LTI.
        if (isTabOrToolsLaunch || isLTILaunch) {
            this.webFragment.mWebViewPop.getSettings().setAllowFileAccessFromFileURLs(false);
            this.webFragment.mWebViewPop.getSettings().setAllowUniversalAccessFromFileURLs(false);
            if (isLTILaunch) {
                this.webFragment.showLoading();
            }
        } else {
            this.webFragment.mWebViewPop.getSettings().setAllowFileAccessFromFileURLs(true);
            this.webFragment.mWebViewPop.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // The same MobileApp instance is exposed to page scripts as "MobileApp" and given to the
        // download listener, so both share its state.
        FileViewWebFragment.MobileApp mobileApp = this.webFragment.new MobileApp();
        this.webFragment.mWebViewPop.addJavascriptInterface(mobileApp, "MobileApp");
        this.webFragment.mWebViewPop.setDownloadListener(new PopupDownloadListener(this, mobileApp));
        this.webFragment.mWebViewPop.setWebViewClient(new PopupWebViewClient(this));
        // Copies the main web view's layout params so the popup covers the same area; those params
        // must be RelativeLayout.LayoutParams for the cast.
        this.webFragment.mWebViewPop.setLayoutParams(new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) this.webFragment.getWebView().getLayoutParams()));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.webFragment.mWebViewPop.getLayoutParams();
        TypedValue tv = new TypedValue();
        int height;
        // Only for LINK_OPENED, and only if the theme defines actionBarSize, is the popup pushed
        // below the action bar. For example, 56dp at density 2 gives a top margin of 112px, also
        // stored in counter.
        if (StringUtil.equals(this.webFragment.mRecentCallBack, "LINK_OPENED") && this.webFragment.getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            height = TypedValue.complexToDimensionPixelSize(tv.data, this.webFragment.getResources().getDisplayMetrics());
            FileViewWebFragment fileViewWebFragment = this.webFragment;
            fileViewWebFragment.counter = height;
            params.topMargin = fileViewWebFragment.counter;
            this.webFragment.mWebViewPop.setLayoutParams(params);
        }
        this.webFragment.showToolBarArrowTitle(true);
        // Any of these callback states, or a pending zoom click, triggers the fragment's UI-thread
        // dispatch before the popup is attached.
        if (StringUtil.equals(this.webFragment.mRecentCallBack, "COLLAB_ROOM_SETTINGS_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "COLLAB_ROOM_VIEW_REPORT_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "COLLAB_MANAGE_SESSION_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "COLLAB_RECORDING_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "GRADES_BULK_DOWNLOAD_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "TOOL_LINK_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "GRADEBOOK_UPLOAD_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "BLACKBOARD_SUPPORT_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "LTI_LAUNCHED") || StringUtil.equals(this.webFragment.mRecentCallBack, "COURSE_CONTENT_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "PREVIEW_SCORM_OPENED") || StringUtil.equals(this.webFragment.mRecentCallBack, "FILE_OPENED") || this.webFragment.mZoomClicked) {
            FileViewWebFragment.runDispatchOnUiThread(this.webFragment);
        }
        ((ViewGroup) FileViewWebFragment.getContentViewOf(this.webFragment)).addView(this.webFragment.mWebViewPop);
        ((WebView.WebViewTransport) msg.obj).setWebView(this.webFragment.mWebViewPop);
        // The transport in msg.obj must receive the popup before the message is sent, so the
        // opener's page loads into it. Returning true reports that a window was created.
        msg.sendToTarget();
        // Set only after the handover, replacing the default chrome client installed earlier.
        this.webFragment.mWebViewPop.setWebChromeClient(new PopupChromeClient(this));
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        // Nothing is removed when no popup exists.
        if (this.webFragment.mWebViewPop != null) {
            this.webFragment.removePopupWebView();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The close marker pops one page of history in the main web view, or finishes the fragment
        // when there is nothing to go back to.
        if (consoleMessage.message().contains("Ultra RWD CloseCurrentPanel")) {
            Logr.debug("WebComponentFragmentCloseCurrentPanel console filter", consoleMessage.message());
            if (this.webFragment.getWebView() == null || !this.webFragment.getWebView().canGoBack()) {
                this.webFragment.finish();
            } else {
                this.webFragment.getWebView().goBack();
            }
        }
        if (consoleMessage.message().contains("Ultra RWD blob data")) {
            Logr.debug("WebComponentFragmentUltra RWD blob data ", consoleMessage.message());
        }
        // Any message without the peak-state marker resets isPendingStart, so only a message that
        // carries the marker triggers the retry below.
        if (consoleMessage.message().contains("Ultra RWD Peak state error")) {
            this.webFragment.isPendingStart = true;
            Logr.debug("WebComponentFragmentpeek console filter", "" + this.webFragment.isPendingStart + consoleMessage.message());
        } else {
            this.webFragment.isPendingStart = false;
            Logr.debug("WebComponentFragmentpeek console filter", "" + this.webFragment.isPendingStart + consoleMessage.message());
        }
        if (this.webFragment.isPendingStart) {
            // The flag is cleared before retrying, so one error message causes one reload.
            this.webFragment.isPendingStart = false;
            // With no stored URL, an analytics event is logged and about:blank is loaded instead.
            if (StringUtil.isEmpty(this.webFragment.mUrl)) {
                Logr.warn("FileViewWebFragment: Cannot retry page load, mUrl is empty");
                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewWebFragment#onConsoleMessage", "mUrl is null/empty in onConsoleMessage error retry");
                WebView webView = this.webFragment.getWebView();
                String url = "about:blank";
                // The instrumentation callback is reported before each loadUrl.
                WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                webView.loadUrl(url);
            } else {
                WebView webView = this.webFragment.getWebView();
                String url = this.webFragment.mUrl;
                WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                webView.loadUrl(url);
            }
        }
        // Every console message is reported as handled.
        return true;
    }
}
