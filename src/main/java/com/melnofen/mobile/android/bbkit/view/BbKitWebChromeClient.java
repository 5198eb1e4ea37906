/*
 * A WebChromeClient that logs JavaScript dialogs, passes load progress to a controller, and
 * supports full-screen video by adding the page's custom view on top of the WebView's root view.
 * The show and hide paths share mCustomView, mCallback and the saved background. Showing a view
 * while another is already up hides the old one first. Each change is reported to an
 * OnFullScreenChangeListener. The nested adapter saves the window flags, system UI visibility,
 * action bar visibility, accessibility importance and requested orientation on enter, and restores
 * them on exit. A WebView must be attached, through the constructor or attachWebView, before full
 * screen can start.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * WebChromeClient to handle some special events from WebView
 * include Full Screen Player Support
 */

public class BbKitWebChromeClient extends WebChromeClient
{
    private static final String TAG = "BbKitWebChromeClient";

    /**
     * Gets true after the custom view is added and false after it is hidden.
     */
    private OnFullScreenChangeListener mOnFullScreenChangeListener;
    /**
     * Optional; while it is null, progress updates are dropped.
     */
    private BbKitWebViewController mWebViewController;

    private WebView mWebView;

    @Nullable
    private View mCustomView;
    @Nullable
    private CustomViewCallback mCallback;
    /**
     * True only between show and hide, so the background is put back only when it was replaced,
     * and only once.
     */
    private boolean mCustomViewBackgroundChanged;
    @Nullable
    private Drawable mCustomViewBackground;

    public BbKitWebChromeClient()
    {
    }

    public BbKitWebChromeClient(WebView webView)
    {
        mWebView = webView;
    }

    public void attachWebView(WebView webView)
    {
        mWebView = webView;
    }

    @Override
    public void onHideCustomView()
    {
        // Without an attached WebView there is no root to remove from, so the custom view,
        // callback and listener are left untouched.
        if (mWebView == null)
        {
            return;
        }

        View rootView = mWebView.getRootView();
        if (rootView != null && rootView instanceof ViewGroup)
        {
            onHideCustomViewDelegate((ViewGroup) rootView);
        }
        else
        {
            Logr.error(TAG, new IllegalStateException("failed to exit full screen mode"));
        }
    }

    public void onHideCustomViewDelegate(@NonNull ViewGroup rootView)
    {
        // The view is removed only if one is showing. Even when nothing is showing, the state is
        // still cleared, the callback is still told the view is hidden, and the listener still
        // receives false.
        if (rootView != null && mCustomView != null)
        {
            if (mCustomViewBackgroundChanged)
            {
                // restore the original background
                mCustomView.setBackground(mCustomViewBackground);
                mCustomViewBackgroundChanged = false;
            }

            rootView.removeView(mCustomView);
        }

        mCustomView = null;
        if (mCallback != null)
        {
            mCallback.onCustomViewHidden();
            // Cleared so that a second hide does not notify the same callback again.
            mCallback = null;
        }

        if (mOnFullScreenChangeListener != null)
        {
            mOnFullScreenChangeListener.onFullScreenChange(false);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        Logr.debug(TAG, "onJsAlert message: " + message);

        // Only logs; the base class decides how the dialog is handled.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
    {
        Logr.debug(TAG, "onJsConfirm message: " + message);

        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
        JsPromptResult result)
    {
        Logr.debug(TAG, "onJsConfirm message: " + message);

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);

        if (mWebViewController != null)
        {
            // newProgress runs from 0 to 100 as the page loads.
            mWebViewController.setProgress(newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback)
    {
        if (mWebView == null)
        {
            Logr.error(TAG,
                new IllegalStateException(
                    "cannot support full screen mode, please attachWebView WebView first"));
            // Returns without storing the view or callback and without notifying the listener.
            return;
        }

        View rootView = mWebView.getRootView();
        if (rootView != null && rootView instanceof ViewGroup)
        {
            onShowCustomViewDelegate((ViewGroup) rootView, view, callback);
        }
        else
        {
            Logr.error(TAG, new IllegalStateException("failed to enter full screen mode"));
        }
    }

    public void onShowCustomViewDelegate(@NonNull ViewGroup rootView, View view,
        CustomViewCallback callback)
    {
        // hide any custom view that is already showing
        if (mCustomView != null)
        {
            // Goes back through the WebView's root, so the old view is removed, its callback is
            // notified and the listener receives false before the new view is stored.
            onHideCustomView();
        }

        mCustomView = view;
        mCallback = callback;

        if (rootView != null)
        {
            // remember the original background and use black while in full screen
            mCustomViewBackground = mCustomView.getBackground();
            mCustomView.setBackgroundColor(Color.BLACK);
            mCustomViewBackgroundChanged = true;

            // The -1 width and height are MATCH_PARENT, so the custom view covers the whole root.
            rootView.addView(mCustomView, -1, -1);
        }

        if (mOnFullScreenChangeListener != null)
        {
            mOnFullScreenChangeListener.onFullScreenChange(true);
        }
    }

    public void setOnFullScreenChangeListener(OnFullScreenChangeListener listener)
    {
        mOnFullScreenChangeListener = listener;
    }

    public void setWebViewController(BbKitWebViewController controller)
    {
        mWebViewController = controller;
    }

    /**
     * FullScreen para callback
     */
    public interface OnFullScreenChangeListener
    {

        /**
         * FullScreen para changed, enable or disable
         *
         * @param enable flag of the change
         */
        void onFullScreenChange(boolean enable);
    }

    /**
     * Adapter of FullScreen selected Activity
     * The following utilities will be processed:
     * 1. Full screen by status and navigation bar
     * 2. Unlock the requested orientation
     * 3. Support accessibility
     */
    public static class OnFullScreenChangeListenerAdapter
        implements BbKitWebChromeClient.OnFullScreenChangeListener
    {
        /**
         * Only one of these is set by a constructor; when fragment is set, the activity is looked
         * up from it on each call.
         */
        public AppCompatActivity activity;
        public Fragment fragment;

        public boolean actionBarWasShowing;
        /**
         * Null means nothing is saved. Exit restores only what enter recorded, and an exit with no
         * prior enter changes none of these.
         */
        public Integer savedRequestedOrientation;
        public Integer savedSystemUiVisibility;
        public Integer savedWindowFlags;
        public Integer savedImportantForAccessibility;

        public OnFullScreenChangeListenerAdapter(@NonNull AppCompatActivity activity)
        {
            this.activity = activity;
        }

        public OnFullScreenChangeListenerAdapter(@NonNull Fragment fragment)
        {
            this.fragment = fragment;
        }

        /**
         * After this call onFullScreenChange returns at once, because no activity can be found.
         */
        public void detachHost()
        {
            activity = null;
            fragment = null;
        }

        @Override
        public void onFullScreenChange(boolean enable)
        {
            AppCompatActivity activity = this.activity;
            if (fragment != null)
            {
                activity = (AppCompatActivity) fragment.getActivity();
            }

            if (activity == null || activity.isDestroyed())
            {
                return;
            }

            // Entering is skipped for a fragment that isn't visible, but exiting always runs so
            // that saved state can be restored.
            if (enable && fragment != null && !fragment.isVisible())
            {
                return;
            }

            Window window = activity.getWindow();
            if (window != null)
            {
                WindowManager.LayoutParams attributes = window.getAttributes();
                View decorView = window.getDecorView();
                if (enable)
                {
                    savedWindowFlags = attributes.flags;
                    // The original flags are saved first so exit can write them all back.
                    // FLAG_FULLSCREEN hides the status bar and FLAG_KEEP_SCREEN_ON keeps the
                    // display on during playback.
                    attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    window.setAttributes(attributes);
                    savedSystemUiVisibility = decorView.getSystemUiVisibility();
                    // Hides the status and navigation bars; with immersive-sticky, a swipe shows
                    // them only for a short time.
                    decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                else
                {
                    if (savedWindowFlags != null)
                    {
                        attributes.flags = savedWindowFlags;
                        window.setAttributes(attributes);
                        savedWindowFlags = null;
                    }
                    if (savedSystemUiVisibility != null)
                    {
                        decorView.setSystemUiVisibility(savedSystemUiVisibility);
                        savedSystemUiVisibility = null;
                    }
                }
            }

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null)
            {
                if (enable)
                {
                    // Saved so that exit shows the bar again only if it was showing before.
                    actionBarWasShowing = actionBar.isShowing();
                    actionBar.hide();
                }
                else
                {
                    if (actionBarWasShowing)
                    {
                        actionBar.show();
                    }
                }
            }

            View view = activity.findViewById(android.R.id.content);
            if (view != null)
            {
                if (enable)
                {
                    // NO_HIDE_DESCENDANTS hides the activity content and all of its children from
                    // accessibility services while full screen is on.
                    savedImportantForAccessibility = view.getImportantForAccessibility();
                    ViewCompat.setImportantForAccessibility(view,
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
                else
                {
                    if (savedImportantForAccessibility != null)
                    {
                        ViewCompat.setImportantForAccessibility(view, savedImportantForAccessibility);
                        savedImportantForAccessibility = null;
                    }
                }
            }

            if (enable)
            {
                int orientation = activity.getRequestedOrientation();
                // An activity locked to portrait has that value saved and is switched to
                // UNSPECIFIED so the video can rotate. If it is already UNSPECIFIED, nothing is
                // saved and nothing is restored on exit.
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                {
                    savedRequestedOrientation = orientation;
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
            else
            {
                if (savedRequestedOrientation != null)
                {
                    activity.setRequestedOrientation(savedRequestedOrientation);
                    savedRequestedOrientation = null;
                }
            }
        }
    }
}
