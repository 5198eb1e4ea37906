/*
 * A WebViewClient that sends links with schemes other than http or https to other apps, shows and
 * hides a controller's progress bar around page loads, stops loading on errors, and lets a
 * separate handler answer HTTP auth requests. shouldOverrideUrlLoading calls isDeepLinkUrl, which
 * handles mailto links, one team-link URL pattern and intent: URIs, and sends any other scheme to
 * a generic view intent. When no app can open a link, onNoAppFoundToOpenLink decides the result;
 * by default it returns false, so the WebView loads the link itself. Page-finished events and
 * fallback loads are reported to the instrumentation library.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.net.URISyntaxException;
import java.util.List;

/**
 * WebViewClient to handle webpage interaction ex. deep link, http auth ...
 * Note: NewRelic WebView instrumentation is added manually, see
 * {@link #onPageFinished(WebView, String)}.
 */
@Instrumented
public class BbKitWebViewClient extends WebViewClient
{
    public static final String TAG = "DeviceUtil";

    private BbKitWebViewController mWebViewController;

    private BbKitWebViewHttpAuthHandler mWebViewHttpAuthHandler;

    /**
     * Detect if the url is the deep link content
     *
     * @param context Context
     * @param url     Detecting url
     * @return is or not the deep link content
     */
    public boolean isDeepLinkUrl(Context context, String url, WebView view)
    {
        // http and https URLs fall through to false so the WebView loads them normally; returning
        // true means the link was handled here.
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url))
        {
            if (MailTo.isMailTo(url))
            {
                MailTo mt = MailTo.parse(url);
                String to = mt.getTo();
                String subject = mt.getSubject();
                String body = mt.getBody();
                String cc = mt.getCc();
                Intent email = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL and EXTRA_CC take String arrays, so each address is wrapped in a
                // one-element array; a missing cc leaves that extra null.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                email.putExtra(Intent.EXTRA_TEXT, body);
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
                // The message/rfc822 MIME type limits resolution to apps that handle email
                // messages.
                email.setType("message/rfc822");

                return startIntent(context, email, url);
            }
            else if (url.contains("msteams://teams.microsoft.com/l/team/"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                return startIntent(context, intent, url);
            }
            // process intent scheme deep links
            else if (url.startsWith("intent"))
            {
                Intent intent;

                try
                {
                    // URI_INTENT_SCHEME parses the intent:...#Intent;...;end form, including its
                    // extras.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // limit the parsed intent to browsable activities resolved by the system
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the system resolves the target from the
                    // action, data and categories. The URI-permission grant flags are removed so
                    // the parsed intent cannot pass on URI access.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));

                }
                catch (URISyntaxException e)
                {
                    Logr.error(TAG, e.getMessage());
                    // An intent URI that can't be parsed returns false, which leaves the URL to
                    // the WebView.
                    return false;
                }

                // If couldn't find App from Intent, fallback to Web Url
                if (IntentUtil.checkIntentSafety(intent, context))
                {
                    if (!(context instanceof Activity))
                    {
                        // An activity started from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ContextCompat.startActivity(context, intent, null);
                    return true;
                }
                else
                {
                    // Try fallback Web Url
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                    if (URLUtil.isHttpUrl(fallbackUrl) || URLUtil.isHttpsUrl(fallbackUrl))
                    {
                        // Reported to the instrumentation before loadUrl so the call is tracked.
                        WebViewInstrumentationCallbacks.loadUrlCalled(view);
                        view.loadUrl(fallbackUrl);
                    }
                    // Returns true even when there is no usable fallback, so the link is consumed
                    // without any navigation.
                    return true;
                }
            }

            // Any other scheme goes to a generic attempt to open it outside the WebView.
            return startActionViewIntent(context, url);
        }

        return false;
    }

    public boolean isForceLoadSslPage()
    {
        return true;
    }

    /**
     * check whether any activity can handle the intent.
     */
    public boolean isIntentAvailable(Context context, Intent intent)
    {
        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT; the result is
        // true when at least one activity resolves.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        int minCount = 0;
        return list.size() > minCount;
    }

    /**
     * Hook for links no app can open: false lets the WebView load the URL, and a subclass can
     * return true to drop it.
     */
    public boolean onNoAppFoundToOpenLink(String url)
    {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // The instrumentation callback runs before super and before the progress bar is hidden.
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);
        super.onPageFinished(view, url);

        if (mWebViewController != null)
        {
            mWebViewController.hideProgressBar();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        if (mWebViewController != null)
        {
            mWebViewController.showProgressBar();
        }

        //collaborate with screenreader
        AccessibilityUtil.announceText(view, view.getContext().getString(R.string.bbkit_web_view_accessibility_loading));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // stop view rendering
        view.stopLoading();

        // hide progress bar
        if (mWebViewController != null)
        {
            mWebViewController.hideProgressBar();
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
    {
        if (mWebViewHttpAuthHandler != null)
        {
            // Note: returning boolean result to confirm the handler has processed this callback
            if (mWebViewHttpAuthHandler.handleHttpAuthRequest(view, handler, host, realm))
            {
                return;
            }
        }

        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    public void setWebViewController(BbKitWebViewController controller)
    {
        mWebViewController = controller;
    }

    public void setWebViewHttpAuthHandler(BbKitWebViewHttpAuthHandler handler)
    {
        mWebViewHttpAuthHandler = handler;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // true tells the WebView not to load the URL itself.
        if (isDeepLinkUrl(view.getContext(), url, view))
        {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * attempt to start an Intent
     *
     * @param context context
     * @param url     url we want to load in an Intent
     */
    public boolean startActionViewIntent(Context context, String url)
    {
        // When this fails, the same onNoAppFoundToOpenLink hook decides the result.
        if (IntentUtil.openWebUrl(context, url))
        {
            return true;
        }
        else
        {
            // No app available to open web url, let it load in a webview
            return onNoAppFoundToOpenLink(url);
        }
    }

    public boolean startIntent(Context context, Intent intent, String url)
    {
        // Starts the activity only when one resolves; otherwise the onNoAppFoundToOpenLink hook
        // decides.
        if (isIntentAvailable(context, intent))
        {
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            ContextCompat.startActivity(context, intent, null);
            return true;
        }
        else
        {
            return onNoAppFoundToOpenLink(url);
        }
    }
}
