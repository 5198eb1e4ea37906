/*
 * Frame that hosts an inflated BbWebView under a centered progress spinner and listens to the web
 * view's events itself. It shows the spinner when a page starts and hides it when the page
 * finishes or fails, passing each event on to an optional outer listener. loadUrl copies session
 * cookies into the platform CookieManager before each load. An optional TouchDelegate decides
 * interception and handles touches.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.AndroidUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbFoundation.util.UriBuilderUtil;
import com.melnofen.android.BbKit.R;

public class BbWebViewContainer extends FrameLayout implements WebViewListener{
    /**
     * interceptWebTouch decides whether the container takes events from the web view; processTouch
     * handles the container's own touches, and the web view gets those it declines.
     */
    public interface TouchDelegate {
        boolean processTouch(MotionEvent evt);
        boolean interceptWebTouch(MotionEvent evt);
    }

    protected BbWebView mWebView;
    protected ProgressBar mProgressBar;
    public WebViewListener webViewListener;
    public TouchDelegate touchDelegate;
    /**
     * Stored last in initViews, for the cookie setup in loadUrl.
     */
    public Context context;

    public BbWebViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public BbWebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbWebViewContainer(Context context) {
        super(context);
        initViews(context);
    }

    public static void debugCookiesFromUrl(String url, String extraMsg) {
        // Cookies are looked up by the parsed domain, not the full URL, and only logged.
        String domain = UriBuilderUtil.parseDomainFromHostString(url);
        CookieManager cookieManager = CookieManager
                .getInstance();
        String cookie = cookieManager.getCookie(domain);
        Logr.info(extraMsg + " <" + url + "> " + cookie);
    }

    public static void setCookiesForWebView(Context context, String url) {
        String cookie = SessionUtil.getCookie(url);
        if (StringUtil.isNotEmpty(cookie)) {
            // Each ";" piece is set separately and keeps its leading space; for example, "a=1;
            // b=2" gives "a=1" and " b=2".
            String[] cookies = cookie.split(";");

            // Below API 21, CookieSyncManager must be created before use and sync persists the
            // cookies; from 21 on, flush does that.
            if (AndroidUtil.getAndroidVersion() < 21) {
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                for (String singleCookie : cookies) {
                    cookieManager.setCookie(url, singleCookie);
                }

                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                for (String singleCookie : cookies) {
                    cookieManager.setCookie(url, singleCookie);
                }

                cookieManager.flush();
            }


        }
    }

    public final void initViews(Context context) {
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's params are ignored and addView supplies
        // them; the root must be a BbWebView for the cast.
        mWebView = (BbWebView) inflater.inflate(R.layout.bb_webview, null);
        // Registering the container routes every web event through it first.
        mWebView.setWebViewListener(this);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(context);
        LayoutParams progressBarLayout =  new LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.web_view_progress_bar_large_width),
                context.getResources().getDimensionPixelSize(R.dimen.web_view_progress_bar_large_width));
        progressBarLayout.gravity = Gravity.CENTER;
        // Added after the web view, so it draws above it; it is square, using the large-width
        // dimension for both sides.
        addView(mProgressBar, progressBarLayout);
        this.context = context;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public WebViewListener getWebViewListener() {
        return webViewListener;
    }

    @Override
    public boolean isForceLoadSslPage() {
        // Without an outer listener, this is false.
        return webViewListener != null && webViewListener.isForceLoadSslPage();
    }

    public void loadUrl(String url) {
        if (mWebView != null) {
            setCookiesForWebView(context, url);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With a delegate present, it alone decides interception and super is not consulted.
        if(touchDelegate != null) {
            return touchDelegate.interceptWebTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onPageFinished(WebView view, String title) {
        mProgressBar.setVisibility(View.GONE);
        if(webViewListener != null) {
            webViewListener.onPageFinished(view, title);
        }
    }

    @Override
    public void onPageStarted(WebView view, String title, Bitmap favicon) {
        mProgressBar.setVisibility(View.VISIBLE);
        if(webViewListener != null) {
            webViewListener.onPageStarted(view, title, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // Loading is stopped on any reported error before the spinner is hidden.
        view.stopLoading();
        mProgressBar.setVisibility(View.GONE);
        if(webViewListener != null) {
            webViewListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if(touchDelegate != null) {
            // The web view gets the event only if the delegate did not consume it.
            return touchDelegate.processTouch(event) || getWebView().onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setTouchCallback(TouchDelegate delegate) {
        this.touchDelegate = delegate;
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }
}
