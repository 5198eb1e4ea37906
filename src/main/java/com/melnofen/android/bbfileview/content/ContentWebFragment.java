/*
 * Loads a local document into a WebView through a FileProvider content URI, and prints whatever
 * the WebView currently shows. onRenderDocument configures the view, sets cookies for the school
 * base URL and attaches WebFragmentWebViewClient, which reports when loading ends. It then loads
 * the URI, or falls back to about:blank with a logged error and an analytics event when the URI
 * cannot be built. Pause and resume stop and restart the WebView only for non-HTML file types.
 * webView is set in onCreateView and destroyed in onDestroyView, so the other methods need the
 * view to exist.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.FileViewComponentActivity;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.util.ContentCollectionUtil;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.io.File;

@Instrumented
public class ContentWebFragment extends ContentBaseDocumentFragment {
    public WebView webView;

    @Override
    public boolean isPrintable() {
        return true;
    }

    @Override
    public void displayDocumentOutline() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.file_view_content_web_layout, container, false);
        webView = rootView.findViewById(R.id.wv_content);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After this call the WebView cannot be used again; a new one comes only from the next
        // onCreateView.
        webView.destroy();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // HTML files keep running while the fragment is paused; for every other type the WebView
        // is paused and its timers are stopped. pauseTimers affects every WebView in the process,
        // not only this one.
        if (!ContentCollectionUtil.isHtmlFile(mContentData.getFileType(), (FileViewComponentActivity) getActivity())) {
            webView.onPause();
            webView.pauseTimers();
        }

        super.onPause();
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden, and wide viewport
        // is off so the page lays out at the width of the view.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Cookies are set before the load so that requests the document makes to the school base
        // URL carry them.
        BbKitWebViewHelper.setCookiesForWebView(getActivity(), CommonUtil.getSchoolBaseUrl());
        webView.setWebViewClient(new WebFragmentWebViewClient(this));

        try {
            File file = new File(mDocumentLocalPath);
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for this app. getUriForFile throws IllegalArgumentException when the file
            // lies outside the provider's configured paths, and the catch below handles that case.
            Uri fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().getPackageName() + ".fileprovider",
                    file);
            if (fileUri != null) {
                String uriString = fileUri.toString();
                if (!StringUtil.isEmpty(uriString)) {
                    // The instrumentation callback is reported just before each loadUrl call, in
                    // every branch.
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(uriString);
                } else {
                    String msg = "ContentWebFragment: Uri string is empty";
                    Logr.error(msg);
                    AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("ContentWebFragment#renderWebView", "FileProvider.getUriForFile() returned Uri with empty toString()");
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    // Loading about:blank still ends in onPageFinished, so
                    // WebFragmentWebViewClient calls onDocumentLoaded and the loading state ends
                    // even though no document is shown.
                    webView.loadUrl("about:blank");
                }
            } else {
                String msg = "ContentWebFragment: FileProvider returned null Uri";
                Logr.error(msg);
                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("ContentWebFragment#renderWebView", "FileProvider.getUriForFile() returned null Uri");
                WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                webView.loadUrl("about:blank");
            }
        } catch (Exception e) {
            String msg = "ContentWebFragment: Error loading document";
            Logr.error(msg, e);
            AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("ContentWebFragment#renderWebView", "FileProvider.getUriForFile() threw exception: " + e.getMessage());
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl("about:blank");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!ContentCollectionUtil.isHtmlFile(mContentData.getFileType(), (FileViewComponentActivity) getActivity())) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void printDocument() {
        PrintManager printManager = (PrintManager) requireContext().getSystemService(Context.PRINT_SERVICE);
        // For example, app name "App" and local path "/data/x.html" give the job name
        // "App_/data/x.html".
        String jobName = BbAppKitApplication.getInstance().getAppName() + "_" + mDocumentLocalPath;
        // The adapter renders the page the WebView holds at this moment, which is the about:blank
        // fallback if the document failed to load.
        PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, printDocumentAdapter, new PrintAttributes.Builder().build());
    }
}
